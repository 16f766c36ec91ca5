// Stand-in for ML Kit's block-to-text function (renamed).
package text;

import java.util.function.Function;

import result.TextBlock;

public final class BlockTextFunction implements Function<Object, Object> {
    public static final BlockTextFunction INSTANCE = new BlockTextFunction();

    @Override
    public Object apply(Object block) {
        return ((TextBlock) block).text;
    }
}
