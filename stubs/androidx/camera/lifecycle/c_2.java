// Stand-in for androidx.camera's ProcessCameraProvider (obfuscated c_2): the process-wide instance is
// f; e holds the camera provider result handed to it.
package androidx.camera.lifecycle;

public final class c_2 {
    public static final c_2 f = new c_2();
    public Object e;

    private c_2() {
    }
}
