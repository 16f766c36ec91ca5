// Stand-in for androidx.profileinstaller's ProfileInstaller (renamed). An app built here ships no
// baseline profile, so writing one only reports "no profile" to the callback on the executor.
package profile;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ProfileWriter {
    /** Result code reported when the app ships no profile to install. */
    public static final int RESULT_NO_PROFILE = 6;

    public static final DiagnosticsListener DEFAULT_CALLBACK = new DiagnosticsListener() {
        @Override
        public void onProfileCompressed() {
        }

        @Override
        public void onResultReceived(int code, Object data) {
        }
    };

    private ProfileWriter() {
    }

    public static void writeProfile(Context context, Executor executor, DiagnosticsListener callback, boolean force) {
        executor.execute(() -> callback.onResultReceived(RESULT_NO_PROFILE, null));
    }
}
