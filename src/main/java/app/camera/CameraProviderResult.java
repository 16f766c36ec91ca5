package app.camera;

/** The camera provider a lifecycle-bound camera setup resolves to. */
public class CameraProviderResult {
    public final Object provider;

    public CameraProviderResult(Object provider) {
        this.provider = provider;
    }
}
