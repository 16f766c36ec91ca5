package app.liveness;

import app.emoji.Logger2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z3_2;

import java.util.concurrent.CountDownLatch;

/**
 * Driver for the java side of face detection component
 */
public final class DetectionWorker {
    public final FrameCache frameCache;
    public final DetectionCallback callback;
    /**
     * The handler is bound to the main looper, so posted callbacks run on the UI thread.
     */
    public final Handler handler;
    public volatile boolean paused;
    public ProcessingStage stage;
    public int targetSector;
    /**
     * An AbortTask creates the latch only while detection is paused. Once it has been counted
     * down, further counts do nothing. It is set and counted down under this worker's lock.
     */
    public CountDownLatch resumeLatch;
    /**
     * This holds the time of the last pause or resume. Each call logs the time since the other
     * one.
     */
    public long lastTimeMillis;

    public DetectionWorker(Context context, DetectionCallback callback) {
        FrameCache cache = new FrameCache();
        // The config is passed on before any field is set. If that call throws, no worker is
        // built.
        String config = z3_2.m(context);

        s4_2.b(config);

        paused = false;
        lastTimeMillis = System.currentTimeMillis();
        frameCache = cache;
        stage = ProcessingStage.eFL_ProcessingStage_Normal;
        targetSector = 0;
        handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
    }

    public final void pauseDetection() {
        Logger2.log("Pause face detection module");
        Logger2.log(String.format("Core sleep time %s ms", System.currentTimeMillis() - lastTimeMillis));
        lastTimeMillis = System.currentTimeMillis();
        paused = true;
    }

    public final void resumeDetection() {
        Logger2.log("Resume face detection module");
        Logger2.log("Public resume face detector module");
        Logger2.log(String.format("Performance: Full process time %s ms", System.currentTimeMillis() - lastTimeMillis));
        lastTimeMillis = System.currentTimeMillis();
        // Under the lock AbortTask holds while it checks paused and makes the latch.
        synchronized (this) {
            paused = false;
            // Releases an AbortTask that is waiting for the current frame to finish.
            if (resumeLatch != null) resumeLatch.countDown();
        }
    }

    /** Readies the worker for a new session: frames are taken again and nothing is in flight. */
    public final void resetDetector() {
        frameCache.busy = false;
        frameCache.detecting = false;
        paused = false;
        lastTimeMillis = System.currentTimeMillis();
    }
}
