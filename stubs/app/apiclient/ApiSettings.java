// Stand-in for Play services' GoogleApi.Settings (renamed app.apiclient.ApiSettings): how an API client
// talks to Play services; only the default is used.
package app.apiclient;

public final class ApiSettings {
    public static final ApiSettings DEFAULT_SETTINGS = new ApiSettings();

    private ApiSettings() {
    }
}
