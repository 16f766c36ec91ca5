// Stand-in for CameraX's TargetConfig (renamed): the target class and name options.
package targets;

import config.OptionKey;

public final class TargetConfig {
    public static final OptionKey OPTION_TARGET_CLASS = new OptionKey("camerax.core.target.class");
    public static final OptionKey OPTION_TARGET_NAME = new OptionKey("camerax.core.target.name");

    private TargetConfig() {
    }
}
