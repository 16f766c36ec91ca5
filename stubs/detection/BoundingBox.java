// Stand-in for ZXing's PDF417 bounding box (renamed): the start and end points of the left and right edges.
package detection;

import camera.CameraController;

public class BoundingBox {
    public CameraController leftStart;
    public CameraController leftEnd;
    public CameraController rightStart;
    public CameraController rightEnd;
}
