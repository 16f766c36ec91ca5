package app.capture;

import java.util.ArrayList;
import java.util.List;

import app.config.SessionConfig;
import app.config.SessionSetup;

/** An open capture session: its lock, setup, device quirks and the single requests submitted. */
public class CaptureSessionImpl {
    public final Object lock = new Object();
    public SessionSetup sessionSetup;
    public final Object quirks = new Object();
    public final List<SessionConfig> submitted = new ArrayList<>();

    public void submitRequests(List<SessionConfig> requests) {
        synchronized (lock) {
            submitted.addAll(requests);
        }
    }
}
