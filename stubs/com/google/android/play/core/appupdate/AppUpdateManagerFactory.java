// Stand-in for Play Core's AppUpdateManagerFactory (com.google.android.play.core.appupdate). Reports no
// update available unless a test's own call to setUpdateAvailable(true) says one is.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateManagerFactory {
    static volatile int availability = UpdateAvailability.UPDATE_NOT_AVAILABLE;

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }

    /** Whether the store has a newer version (a test's call). */
    public static void setUpdateAvailable(boolean available) {
        availability = available ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }
}
