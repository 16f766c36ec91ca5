package app.config;

import android.util.Range;

/** Frame-rate range options: the unspecified range is (0, 0). */
public final class RangeOptions {
    public static final Range<Integer> DEFAULT_RANGE = new Range<>(0, 0);

    private RangeOptions() {
    }
}
