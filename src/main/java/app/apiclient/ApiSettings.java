package app.apiclient;

/** The settings an API client is made with; only the defaults are used. */
public final class ApiSettings {
    public static final ApiSettings DEFAULT_SETTINGS = new ApiSettings();

    private ApiSettings() {
    }
}
