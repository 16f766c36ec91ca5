package app.frame;

/**
 * What a video recording reports to when its file is done: first, the attempt number; second, the
 * capture screen; third, the transaction id the video belongs to.
 */
public final class FrameCallback {
    public final int first;
    public final Object second;
    public final Object third;

    public FrameCallback(int first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
