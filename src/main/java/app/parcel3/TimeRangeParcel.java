package app.parcel3;


/**
 * Two values, an optional start and end time, and an extra value, fields 1 to 5.
 */
public final class TimeRangeParcel {
    public final int firstValue;
    public final int secondValue;
    public final Long startTime;
    public final Long endTime;
    public final int extra;

    public TimeRangeParcel(int firstValue, int secondValue, Long startTime, Long endTime, int extra) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.startTime = startTime;
        this.endTime = endTime;
        this.extra = extra;
    }
}
