package app.liveness;

import android.hardware.camera2.CaptureRequest;

import app.camera2.Camera2Options;
import app.config.SessionConfig;
import app.config.SessionConfigBuilder;

/** Builds the single request that turns the flash off, from the current repeating config. */
public final class FlashRequests {
    private FlashRequests() {
    }

    public static SessionConfig createFlashOffRequest(SessionConfig repeating) {
        SessionConfigBuilder builder = new SessionConfigBuilder();
        builder.template = repeating.template;
        builder.addOptions(repeating.options);
        builder.options.insert(Camera2Options.keyFor(CaptureRequest.FLASH_MODE), CaptureRequest.FLASH_MODE_OFF);
        return builder.build();
    }
}
