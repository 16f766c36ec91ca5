package app.camera2;

import android.hardware.camera2.CaptureRequest;

import app.config.CaptureOptions;
import app.config.OptionKey;

/** Camera2 capture-request options: each CaptureRequest key becomes an option key. */
public class Camera2Options {
    public final CaptureOptions options;

    public Camera2Options(CaptureOptions options) {
        this.options = options;
    }

    public static OptionKey keyFor(CaptureRequest.Key<?> key) {
        return new OptionKey("camera2.captureRequest.option." + key.getName(), key);
    }
}
