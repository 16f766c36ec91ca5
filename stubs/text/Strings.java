// Stand-in for Kotlin string-building helpers (renamed).
package text;

public final class Strings {
    private Strings() {
    }

    /** Appends value then suffix to sb and returns the whole text. */
    public static String appendAll(StringBuffer sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
