// Stand-in for CameraX's ImageProxy (renamed): a camera frame that must be closed.
package image;

public interface ImageFrame {
    FrameInfo getFrameInfo();

    void close();
}
