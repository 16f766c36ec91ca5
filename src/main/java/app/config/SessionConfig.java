package app.config;

import android.util.Range;

import java.util.List;

/**
 * One capture request of a session: its surfaces, options, template, frame-rate range, callbacks,
 * whether it is enabled, its tags and the result it reprocesses (if any).
 */
public class SessionConfig {
    public static final OptionKey OPTION_KEY = new OptionKey("camerax.core.captureConfig.rotation", null);

    public final List surfaces;
    public final OptionsHolder options;
    public final int template;
    public final Range range;
    public final List callbacks;
    public final boolean enabled;
    public final OptionsMap tags;
    public final Object cameraCaptureResult;

    public SessionConfig(List surfaces, OptionsHolder options, int template, Range range, List callbacks, boolean enabled, OptionsMap tags, Object cameraCaptureResult) {
        this.surfaces = surfaces;
        this.options = options;
        this.template = template;
        this.range = range;
        this.callbacks = callbacks;
        this.enabled = enabled;
        this.tags = tags;
        this.cameraCaptureResult = cameraCaptureResult;
    }
}
