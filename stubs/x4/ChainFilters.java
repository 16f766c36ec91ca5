// Stand-in for a renamed chain predicate holder (x4.ChainFilters): IS_ELEMENT keeps ChainElement nodes.
package x4;

import java.util.function.Predicate;

public final class ChainFilters {
    public static final Predicate<Object> IS_ELEMENT = node -> node instanceof ChainElement;

    private ChainFilters() {
    }
}
