/*
 * Receives images from the ImageReader and admits one at a time, using camera.previewEnabled as a
 * gate. An accepted frame has its planes copied into a Camera2Image. The Image is then closed, and
 * a FrameDispatchTask is posted to frameHandler with the current autofocus trigger state. Frames
 * that arrive while the gate is closed are closed and dropped.
 */
package app.camera;

import app.cert.handlers.DeferredActionRunnable;
import app.emoji.Logger2;

import android.media.Image;
import android.media.ImageReader;

import imaging.Camera2Image;

import java.nio.ByteBuffer;

import tasks.FrameDispatchTask;

public final class ImageAvailableHandler implements ImageReader.OnImageAvailableListener {

    public final Camera2Fragment camera;

    public ImageAvailableHandler(Camera2Fragment viewDelegate) {

        this.camera = viewDelegate;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        
        Logger2.debug("Received new image");
        long timerNotify = System.currentTimeMillis();
        Logger2.debug("Performance: onImageAvailable duration between frame = " + (timerNotify - this.camera.lastFrameTime));
        this.camera.lastFrameTime = System.currentTimeMillis();

        // acquireNextImage can return null when no image is pending.
        Image image = imageReader.acquireNextImage();
        if (image == null) {
            Logger2.debug("Image object is null");
            return;
        }

        if (!this.camera.previewEnabled) {
            Logger2.debug("onImageAvailable is busy, skip Image frame");
            // Dropped images must still be closed, or the reader runs out of buffers.
            image.close();
            
        } else {
            // The first accepted frame posts a DeferredActionRunnable to the main thread once, and
            // isCapturing prevents repeats.
            if (!this.camera.isCapturing) {
                this.camera.isCapturing = true;
                this.camera.mainHandler.post(new DeferredActionRunnable(this, 16));
            }

            // The gate closes here and reopens only after the frame has been processed.
            this.camera.previewEnabled = false;
            int width = image.getWidth();
            int height = image.getHeight();
            int ySize = width * height;
            // A quarter-size chroma plane, for example 640x480 gives ySize 307200 and uvSize
            // 76800.
            int uvSize = ySize / 2 / 2;

            ByteBuffer yPlane = Camera2Image.copyBuffer(image.getPlanes()[0].getBuffer());
            // The planes are copied so the data stays valid after image.close() below, and the
            // chroma comes from plane index 2.
            ByteBuffer uvPlane = Camera2Image.copyBuffer(image.getPlanes()[2].getBuffer());

            // vPxStride receives plane 0's row stride, and the other two values come from plane 2.
            int vPxStride = image.getPlanes()[0].getRowStride();
            int vRowStride = image.getPlanes()[2].getRowStride();
            int vPStride = image.getPlanes()[2].getPixelStride();

            Camera2Image image2 = new Camera2Image(width, height, ySize, uvSize, vPxStride, vRowStride, vPStride, yPlane, uvPlane);
            image.close();

            long pTime = System.currentTimeMillis() - timerNotify;
            Logger2.debug(String.format("Performance: Getting camera frame to Camera2Image object: %1$d ms", pTime));
            // The autofocus trigger state is taken now, so the dispatched frame carries the state
            // at arrival.
            int afState = this.camera.afTriggerState;

            this.camera.frameHandler.post(new FrameDispatchTask(this, image2, afState, timerNotify, 1));
        }
    }
}
