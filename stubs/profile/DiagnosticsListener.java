// Stand-in for androidx.profileinstaller's DiagnosticsCallback (renamed).
package profile;

public interface DiagnosticsListener {
    void onProfileCompressed();

    void onResultReceived(int code, Object data);
}
