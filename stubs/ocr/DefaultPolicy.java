// Stand-in for Compose's structural equality policy under a project name (ocr.DefaultPolicy).
package ocr;

public final class DefaultPolicy implements SnapshotPolicy {
    public static final DefaultPolicy INSTANCE = new DefaultPolicy();

    private DefaultPolicy() {
    }
}
