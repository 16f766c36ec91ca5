// Stand-in for CameraX's CameraCaptureResult (renamed): the capture result a frame came with.
package metadata;

public class CaptureMetadata {
}
