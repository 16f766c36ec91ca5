package app.capture;

/** The torch-as-flash stage of a capture: it turns the camera's torch on. */
public class ExposureStage {
    public final CameraHolder.Camera camera;

    public ExposureStage(CameraHolder.Camera camera) {
        this.camera = camera;
    }
}
