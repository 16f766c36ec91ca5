package app.config;

import java.util.Map;

/** The options of a use case's session, among them the stored capture config. */
public class SessionOptions extends CaptureOptions {
    public static final OptionKey CAPTURE_CONFIG_KEY = new OptionKey("camerax.core.useCase.defaultCaptureConfig", null);

    public SessionOptions(Map<OptionKey, Object> values) {
        super(values);
    }
}
