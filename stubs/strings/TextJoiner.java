// Stand-in for a string-join helper (renamed); an instance made with a separator is Guava's Joiner.
package strings;

public final class TextJoiner {
    private final String separator;

    private TextJoiner() {
        this("");
    }

    public TextJoiner(String separator) {
        this.separator = separator;
    }

    /** The items' texts with the separator between them. */
    public String join(Iterable<?> items) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                sb.append(separator);
            }
            first = false;
            sb.append(item);
        }
        return sb.toString();
    }

    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
