// Stand-in for Kotlin's sequence filter (renamed wh.Sequences): the items of a sequence that pass a test.
package wh;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class Sequences {
    private Sequences() {
    }

    public static <T> Iterable<T> generate(Iterable<T> items, Predicate<? super T> keep) {
        List<T> kept = new ArrayList<>();
        for (T item : items) {
            if (keep.test(item)) {
                kept.add(item);
            }
        }
        return kept;
    }
}
