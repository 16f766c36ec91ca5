// Stand-in for Kotlin's array copyInto helpers (renamed): copy a range of an int array into another.
package arrays;

public final class ArrayCopies {
    private ArrayCopies() {
    }

    /** Copies src[start, end) to dest from destOffset; overlapping ranges are safe. */
    public static int[] copyRange(int destOffset, int start, int[] src, int[] dest, int end) {
        System.arraycopy(src, start, dest, destOffset, end - start);
        return dest;
    }

    /** The default-argument form: copies src[0, end) to the start of dest. */
    public static int[] copyRangeWithDefaults(int[] src, int[] dest, int end, int mask) {
        return copyRange(0, 0, src, dest, end);
    }
}
