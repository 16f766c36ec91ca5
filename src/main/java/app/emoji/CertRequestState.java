package app.emoji;


/**
 * Four values and a duration read from fields 2 to 6.
 */
public final class CertRequestState {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final long duration;

    public CertRequestState(int first, int second, int third, int fourth, long duration) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.duration = duration;
    }
}
