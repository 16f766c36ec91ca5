// Stand-in for CameraX's ImageProxy (renamed): a camera frame's planes, size and format; close()
// gives it back.
package imaging;

import java.nio.ByteBuffer;

public interface CameraImage {
    interface Plane {
        ByteBuffer getBuffer();

        int getRowStride();

        int getPixelStride();
    }

    Plane[] getPlanes();

    int getWidth();

    int getHeight();

    void close();
}
