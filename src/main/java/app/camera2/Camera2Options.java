package app.camera2;

import android.hardware.camera2.CaptureRequest;

import java.util.Map;

import app.config.OptionKey;
import app.config.OptionsHolder;

/**
 * Camera2 capture-request options over other options (value): each CaptureRequest key becomes an
 * option key; the template and session callback have their own keys.
 */
public class Camera2Options implements OptionsHolder {
    public static final OptionKey TEMPLATE_KEY = new OptionKey("camera2.captureRequest.templateType", null);
    public static final OptionKey CALLBACK_KEY = new OptionKey("camera2.cameraCaptureSession.captureCallback", null);

    public final OptionsHolder value;

    public Camera2Options(OptionsHolder value) {
        this.value = value;
    }

    public static OptionKey keyFor(CaptureRequest.Key<?> key) {
        return new OptionKey("camera2.captureRequest.option." + key.getName(), key);
    }

    @Override
    public Map<OptionKey, Object> values() {
        return value.values();
    }
}
