// Stand-in for CameraX's Quirk (renamed): a device workaround marker.
package quirks;

public interface DeviceQuirk {
}
