// Stand-in for androidx.camera's ProcessCameraProvider under its obfuscated name c_2: the process-wide
// instance is f; e holds the CameraX handed to it (app.capture.DispatchingHandler type 11, the step
// ProcessCameraProvider.getInstance runs).
package androidx.camera.lifecycle;

public final class c_2 extends ProcessCameraProvider {
    public static final c_2 f = new c_2();
    public Object e;

    private c_2() {
    }
}
