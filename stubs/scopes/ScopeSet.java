// Stand-in for a Compose identity set (renamed): the scopes that refer to one value, compared by identity.
package scopes;

import java.util.ArrayList;

public class ScopeSet {
    private final ArrayList<Object> items = new ArrayList<>();
    public int size;

    public boolean add(Object item) {
        for (Object o : items) {
            if (o == item) {
                return false;
            }
        }
        items.add(item);
        size = items.size();
        return true;
    }

    public boolean remove(Object item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == item) {
                items.remove(i);
                size = items.size();
                return true;
            }
        }
        return false;
    }

    public void clear() {
        items.clear();
        size = 0;
    }
}
