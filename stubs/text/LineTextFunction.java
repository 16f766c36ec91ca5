// Stand-in for ML Kit's line-to-text function (renamed).
package text;

import java.util.function.Function;

import result.TextLine;

public final class LineTextFunction implements Function<Object, Object> {
    public static final LineTextFunction INSTANCE = new LineTextFunction();

    @Override
    public Object apply(Object line) {
        return ((TextLine) line).text;
    }
}
