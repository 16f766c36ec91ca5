// Stand-in for CameraX's DeviceQuirks (renamed): the quirks of this device (none under test).
package quirks;

public final class QuirkRegistry {
    public static final QuirkSet quirks = new QuirkSet();

    private QuirkRegistry() {
    }
}
