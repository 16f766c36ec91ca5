/*
 * Holds a date and time in six short fields and prints them as year/month/day hour:minute:second.
 */
package info.version;

public final class Timestamp {

    public short day;
    public short hour;
    public short minute;
    public short month;
    public short second;
    public short year;

    /**
     * Numbers print as they are, with no zero padding, so month 3 and minute 5 appear as "3" and
     * "5".
     */
    @Override
    public final String toString() {
        return new StringBuffer()
                .append(String.valueOf(this.year))
                .append("/")
                .append(String.valueOf(this.month))
                .append("/")
                .append(String.valueOf(this.day))
                .append(" ")
                .append(String.valueOf(this.hour))
                .append(":")
                .append(String.valueOf(this.minute))
                .append(":")
                .append(String.valueOf(this.second))
                .toString();
    }
}
