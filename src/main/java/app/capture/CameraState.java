package app.capture;

import java.util.ArrayList;
import java.util.List;

import app.config.SessionConfig;

/** A camera's state: whether it is open, its request template, and where requests go. */
public class CameraState {
    public boolean active;
    public int template = 1;
    public final Control control = new Control();

    /** Takes the single requests submitted to the open session. */
    public static class Control {
        public final List<SessionConfig> submitted = new ArrayList<>();

        public void submitRequests(List<SessionConfig> requests) {
            submitted.addAll(requests);
        }
    }
}
