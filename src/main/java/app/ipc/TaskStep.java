package app.ipc;

import cache.FrameCache;

/** A request queued on the messenger client; its completion holds the task the caller waits on. */
public class TaskStep {
    public final Completion completion = new Completion();

    public static final class Completion {
        public final FrameCache task = new FrameCache();
    }
}
