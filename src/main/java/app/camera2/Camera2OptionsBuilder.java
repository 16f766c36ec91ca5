package app.camera2;

import app.config.CaptureOptions;
import app.config.MutableOptions;
import app.config.OptionKey;
import app.config.OptionsHolder;

import java.util.Map;

/** Collects the capture-request options (those with a "camera2.captureRequest.option." name). */
public final class Camera2OptionsBuilder {
    private final MutableOptions options = MutableOptions.create();

    public static Camera2OptionsBuilder from(OptionsHolder source) {
        Camera2OptionsBuilder builder = new Camera2OptionsBuilder();
        for (Map.Entry<OptionKey, Object> e : source.values().entrySet()) {
            if (e.getKey().name.startsWith("camera2.captureRequest.option.")) {
                builder.options.insert(e.getKey(), e.getValue());
            }
        }
        return builder;
    }

    public Camera2Options build() {
        return new Camera2Options(CaptureOptions.from(options));
    }
}
