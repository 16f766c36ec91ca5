package app.liveness;

/**
 * The frame gate of a detection worker: busy while the core works on a frame (later frames are
 * dropped), detecting set once the capture stops taking frames.
 */
public final class FrameCache {
    public volatile boolean busy;
    public volatile boolean detecting;
}
