package tasks;

import app.camera.FrameProcessor;
import app.camera.ImageAvailableHandler;

import imaging.Camera2Image;

/**
 * Runs on the camera fragment's frame thread: packs a copied camera image as NV21 and hands it to
 * the frame processor, with the autofocus state it arrived under and the time it arrived.
 */
public final class FrameDispatchTask implements Runnable {
    public final ImageAvailableHandler owner;
    public final Camera2Image image;
    public final int afState;
    public final long arrivedAt;
    public final int kind;

    public FrameDispatchTask(ImageAvailableHandler owner, Camera2Image image, int afState, long arrivedAt, int kind) {
        this.owner = owner;
        this.image = image;
        this.afState = afState;
        this.arrivedAt = arrivedAt;
        this.kind = kind;
    }

    @Override
    public void run() {
        new FrameProcessor(owner, afState, null, image.toNv21(), arrivedAt).run();
    }
}
