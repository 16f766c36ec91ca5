// Stand-in for the vision module's client version constant (renamed vision.ModuleVersion).
package vision;

public final class ModuleVersion {
    public static int value = 0;

    private ModuleVersion() {
    }
}
