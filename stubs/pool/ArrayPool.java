// Stand-in for Glide's array pool (renamed pool.ArrayPool): keeps the arrays handed back, for reuse.
package pool;

import java.util.ArrayList;
import java.util.List;

public class ArrayPool {
    public final List<Object> arrays = new ArrayList<>();

    public void put(Object array) {
        arrays.add(array);
    }
}
