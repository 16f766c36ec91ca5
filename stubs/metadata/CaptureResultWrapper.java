// Stand-in for CameraX's camera2 image info (renamed): frame info carrying the capture result.
package metadata;

import camerastate.CaptureResult;
import image.FrameInfo;

public class CaptureResultWrapper implements FrameInfo {
    public final CaptureResult result;

    public CaptureResultWrapper(CaptureResult result) {
        this.result = result;
    }
}
