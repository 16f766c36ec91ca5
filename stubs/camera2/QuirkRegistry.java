// Stand-in for CameraX camera2's DeviceQuirks (renamed): the device-wide quirks (none here).
package camera2;

import device.QuirkSet;

public final class QuirkRegistry {
    public static final QuirkSet instance = new QuirkSet();

    private QuirkRegistry() {
    }
}
