// Stand-in for Guava's ImmutableList.asImmutableList (renamed): the first count items as a fixed list.
package vision;

public final class FixedLists {
    private FixedLists() {
    }

    public static FixedList of(int count, Object[] items) {
        return new FixedList(count, items);
    }
}
