package app.capture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.config.SessionConfig;

/** A camera's control: the executor its work runs on and the session configs it applies. */
public class CameraController {
    public final Executor executor;
    public final List<SessionConfig> applied = new ArrayList<>();
    /** The session configuration the camera should run with. */
    public SessionConfig sessionConfig;

    public CameraController(Executor executor) {
        this.executor = executor;
    }

    /** Applies the current session configuration to the open session (records it). */
    public void updateSessionConfig() {
        if (sessionConfig == null) {
            throw new IllegalStateException("No session configuration to apply");
        }
        applied.add(sessionConfig);
    }
}
