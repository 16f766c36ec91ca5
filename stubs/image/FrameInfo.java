// Stand-in for CameraX's ImageInfo (renamed): what is known about a frame.
package image;

public interface FrameInfo {
}
