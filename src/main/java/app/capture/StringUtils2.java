package app.capture;

/**
 * Helpers the decompiled enum-like int codes use: the codes of a set of n constants are 1..n
 * (values), their ordinal is the code less one; concat joins the string forms of its parts.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static int[] values(int n) {
        int[] codes = new int[n];
        for (int i = 0; i < n; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    public static int ordinal(int code) {
        return code - 1;
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
