// Stand-in for CameraX's MutableOptionsBundle (renamed).
package config;

public class MutableOptions extends CaptureOptions {
    public static MutableOptions create() {
        return new MutableOptions();
    }

    public void insertOption(OptionKey key, Object value) {
        options.put(key, value);
    }
}
