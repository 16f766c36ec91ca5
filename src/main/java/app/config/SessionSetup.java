package app.config;

/** What a capture session was opened with: the repeating request's config. */
public class SessionSetup {
    public final SessionConfig repeatingConfig;

    public SessionSetup(SessionConfig repeatingConfig) {
        this.repeatingConfig = repeatingConfig;
    }
}
