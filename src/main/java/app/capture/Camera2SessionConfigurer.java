/*
 * Copies a session's stored capture settings into a session-config builder, then lets
 * camera2-specific options read from the same SessionOptions override them. When a capture config
 * is stored under CAPTURE_CONFIG_KEY, its callbacks, template and options become the base.
 * Otherwise the template falls back to -1 and the options to CaptureOptions.EMPTY. The camera2
 * template, callback and options are applied last.
 */
package app.capture;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;
import android.util.Range;

import app.camera2.Camera2Options;
import app.camera2.Camera2OptionsBuilder;
import app.config.CaptureOptions;
import app.config.ConfigUnpacker;
import app.config.MutableOptions;
import app.config.MutableOptionsMap;
import app.config.OptionKey;
import app.config.OptionsHolder;
import app.config.OptionsMap;
import app.config.RangeOptions;
import app.config.SessionConfig;
import app.config.SessionConfigBuilder;
import app.config.SessionOptions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Camera2SessionConfigurer implements ConfigUnpacker {
    /**
     * Shared instance; the class has no instance fields, so one object can serve every caller.
     */
    public static final Camera2SessionConfigurer INSTANCE = new Camera2SessionConfigurer();

    @Override
    public void unpack(SessionOptions sessionOptions, SessionConfigBuilder builder) {
        // Null when no capture config was stored, in which case the defaults set on the next lines
        // stand.
        SessionConfig sessionConfig = (SessionConfig) sessionOptions.retrieve(SessionOptions.CAPTURE_CONFIG_KEY, null);
        OptionsHolder optionsHolder = CaptureOptions.EMPTY;
        OptionKey optionKey = SessionConfig.OPTION_KEY;
        HashSet hashSet = new HashSet();
        MutableOptions mutableOptions = MutableOptions.create();
        // Fallback template, used only when neither the stored config nor the camera2 options
        // supply one.
        int i = -1;
        Range range = RangeOptions.DEFAULT_RANGE;
        ArrayList arrayList3 = new ArrayList();
        OptionsMap tagMap = MutableOptionsMap.create();
        ArrayList arrayList4 = new ArrayList(hashSet);
        CaptureOptions captureOptions = CaptureOptions.from(mutableOptions);
        ArrayList arrayList5 = new ArrayList(arrayList3);
        OptionsMap optionsMap = OptionsMap.EMPTY;
        ArrayMap arrayMap = new ArrayMap();
        Map entries = tagMap.entries;
        for (String str : (Set<String>) entries.keySet()) {
            arrayMap.put(str, entries.get(str));
        }
        SessionConfig sessionConfig2 = new SessionConfig(arrayList4, captureOptions, -1, range, arrayList5, false, new OptionsMap(arrayMap), null);
        if (sessionConfig != null) {
            builder.addCallbacks((List) sessionConfig.callbacks);
            i = sessionConfig.template;
            optionsHolder = sessionConfig.options;
        }
        // Base options come from the stored config, or from CaptureOptions.EMPTY when none was
        // stored; camera2 options are merged on top at the end.
        builder.options = MutableOptions.copyOf(optionsHolder);
        Camera2Options camera2Options = new Camera2Options(sessionOptions);
        // The camera2 TEMPLATE_KEY wins over the stored template. For example, a stored template 1
        // with no TEMPLATE_KEY gives 1, and when neither is present the result is -1.
        builder.template = (Integer) ((OptionsHolder) camera2Options.value).retrieve(Camera2Options.TEMPLATE_KEY, Integer.valueOf(i));
        CaptureCallbackImpl captureCallbackImpl = new CaptureCallbackImpl();
        // A fresh CaptureCallbackImpl is the default when CALLBACK_KEY is unset; either way the
        // callback is wrapped and added after any stored callbacks.
        builder.addCallback(new CaptureCallbackWrapper((CameraCaptureSession.CaptureCallback) ((OptionsHolder) camera2Options.value).retrieve(Camera2Options.CALLBACK_KEY, captureCallbackImpl)));
        // Added last, so these camera2 options are applied after the base options set above.
        builder.addOptions(Camera2OptionsBuilder.from((OptionsHolder) camera2Options.value).build());
    }
}
