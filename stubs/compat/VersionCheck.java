// Stand-in for androidx.core's BuildCompat check (renamed): whether the platform keeps per-app
// locales itself (API 33+).
package compat;

import android.os.Build;

public final class VersionCheck {
    private VersionCheck() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
