// Stand-in for ML Kit's language-count comparator (renamed): orders map entries by their count.
package text;

import java.util.Comparator;
import java.util.Map;

public final class LanguageCountComparator implements Comparator<Object> {
    public static final LanguageCountComparator INSTANCE = new LanguageCountComparator();

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare((Integer) ((Map.Entry) a).getValue(), (Integer) ((Map.Entry) b).getValue());
    }
}
