// Stand-in for androidx.camera.core's CameraSelector under its real name: the same selector as the
// renamed camera.FrameCache (lens facing 1 = back).
package androidx.camera.core;

public final class CameraSelector extends camera.FrameCache {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(1);

    private CameraSelector(int lensFacing) {
        super(lensFacing);
    }
}
