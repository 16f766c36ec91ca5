// Stand-in for Kotlin's collections helpers (obfuscated z9.m_2): g is joinToString with its default
// arguments (mask 31: separator ", ", no prefix, postfix or limit) and a transform.
package z9;

import java.util.List;
import java.util.function.Function;

public final class m_2 {
    private m_2() {
    }

    public static String g(List items, CharSequence separator, Function transform, int defaults) {
        CharSequence sep = (defaults & 1) != 0 ? ", " : separator;
        StringBuilder out = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                out.append(sep);
            }
            first = false;
            out.append(transform != null ? (CharSequence) transform.apply(item) : String.valueOf(item));
        }
        return out.toString();
    }
}
