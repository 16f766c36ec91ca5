// Stand-in for a string-join helper (renamed).
package strings;

public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
