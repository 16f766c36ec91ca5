package app.capture;

/** A still-capture pipeline: its camera and the result of the precapture it started. */
public class CameraHolder {
    public final Camera camera;
    public final Result result = new Result();

    public CameraHolder(Camera camera) {
        this.camera = camera;
    }

    /** A camera with its state and torch control. */
    public static class Camera {
        public final CameraState state = new CameraState();
        public final TorchControl torchControl = new TorchControl();
    }

    /** Whether the AE precapture was triggered. */
    public static class Result {
        public boolean triggered;
    }

    /** Turns the torch on or off, completing the completer when done. */
    public static class TorchControl {
        public boolean torchOn;

        public void setTorch(app.futures.TaskContext completer, boolean on) {
            torchOn = on;
            completer.set(null);
        }
    }
}
