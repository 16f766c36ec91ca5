// Stand-in for CameraX's IncorrectJpegMetadataQuirk (renamed): JPEGs that carry bytes before SOI.
package quirks;

public class JpegMetadataQuirk implements DeviceQuirk {
}
