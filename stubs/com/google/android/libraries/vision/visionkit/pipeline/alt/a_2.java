// Stand-in for VisionKit's native pipeline interface (obfuscated
// com.google.android.libraries.vision.visionkit.pipeline.alt.a_2): set up, run frames through, and
// tear down a native pipeline, each identified by handles.
package com.google.android.libraries.vision.visionkit.pipeline.alt;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface a_2 {
    void close(long pipeline, long frameManager, long frameBufferCallback, long resultsCallback);

    void dispose();

    long initialize(byte[] config, long frameBufferCallback, long frameManager, long resultsCallback, long context);

    long initializeFrameBufferReleaseCallback(long frameManager);

    long initializeFrameManager();

    long initializeResultsCallback();

    byte[] process(long pipeline, long timestamp, long frameId, byte[] data, int width, int height, int format, int rotation);

    byte[] processBitmap(long pipeline, long timestamp, Bitmap bitmap, int width, int height, int format, int rotation);

    byte[] processYuvFrame(long pipeline, long timestamp, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height,
            int yStride, int uvStride, int uvPixelStride, int rotation);

    void start(long pipeline);

    boolean stop(long pipeline);

    void waitUntilIdle(long pipeline);
}
