// Stand-in for Tink's Keyset proto (renamed): its keys.
package keyset;

import java.util.ArrayList;
import java.util.List;

public class Keyset {
    private final List<KeyEntry> keys = new ArrayList<>();

    public static void addKey(Keyset keyset, KeyEntry key) {
        keyset.keys.add(key);
    }

    public int getKeyCount() {
        return keys.size();
    }

    public List<KeyEntry> getKeyList() {
        return keys;
    }
}
