// Stand-in for Play Core's AppUpdateManager (com.google.android.play.core.appupdate): the store is not
// asked; the update state is the one AppUpdateManagerFactory holds (no update unless a test set one).
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class AppUpdateManager {

    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        TaskCompletionSource<AppUpdateInfo> source = new TaskCompletionSource<>();
        source.setResult(new AppUpdateInfo(AppUpdateManagerFactory.availability));
        return source.getTask();
    }
}
