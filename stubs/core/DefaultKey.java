// Stand-in for a renamed singleton key object (core.DefaultKey) used as a remember key.
package core;

public final class DefaultKey {
    public static final DefaultKey INSTANCE = new DefaultKey();

    private DefaultKey() {
    }
}
