package app.capture;

/**
 * Helpers left over from Kotlin's int-coded enums and string templates: the codes of an enum with
 * n entries are 1..n, and a code's ordinal is one less.
 */
public abstract class StringUtils2 {

    /** The codes of an n-entry enum, 1 to n in order. */
    public static int[] values(int n) {
        int[] codes = new int[n];
        for (int i = 0; i < n; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    /** The ordinal of an enum code: code 1 is ordinal 0. */
    public static int ordinal(int code) {
        if (code == 0) {
            throw null;
        }
        return code - 1;
    }

    /** Joins the string forms of the parts, as a string template would ("null" for null). */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
