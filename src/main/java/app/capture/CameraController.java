package app.capture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.config.SessionConfig;

/** A camera's control: the executor its work runs on and the session configs it applies. */
public class CameraController {
    public final Executor executor;
    public final List<SessionConfig> applied = new ArrayList<>();

    public CameraController(Executor executor) {
        this.executor = executor;
    }

    /** Applies the current session configuration (records it). */
    public void updateSessionConfig(SessionConfig config) {
        applied.add(config);
    }
}
