// Stand-in for Play services' Api.ApiOptions.NoOptions (renamed app.apiclient.NoApiOptions): an API that
// takes no options.
package app.apiclient;

public final class NoApiOptions {
    public static final NoApiOptions INSTANCE = new NoApiOptions();

    private NoApiOptions() {
    }
}
