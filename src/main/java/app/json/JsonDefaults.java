package app.json;

/**
 * The default formatting rules: every string is quoted, and escaped as a JSON string literal
 * requires (quote, backslash, and control characters as short escapes or backslash-u).
 */
final class JsonDefaults {
    static final QuoteChecker QUOTE_CHECKER = str -> true;

    static final StringEscaper ESCAPER = (sb, str) -> {
        for (int index = 0; index < str.length(); index++) {
            char c = str.charAt(index);
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04X", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
    };

    private JsonDefaults() {
    }
}
