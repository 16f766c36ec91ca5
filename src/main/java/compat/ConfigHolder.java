package compat;

import android.content.Context;

import java.util.concurrent.Executor;

/** The executor that runs tasks on the main thread of a context (what the biometric prompt reports on). */
public final class ConfigHolder {
    private ConfigHolder() {
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
