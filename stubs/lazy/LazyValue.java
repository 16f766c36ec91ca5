// Stand-in for kotlin.Lazy (renamed lazy.LazyValue): a value made on first use (unsynchronised).
package lazy;

import java.util.function.Supplier;

public class LazyValue {
    private Supplier<?> initializer;
    private Object value;

    public LazyValue(Supplier<?> initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
