package app.common;

/** Joins a text and the string form of a value. */
public final class TextUtil {
    private TextUtil() {
    }

    public static String join(String text, Object value) {
        return text + value;
    }
}
