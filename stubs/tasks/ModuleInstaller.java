// Stand-in for Play services' OptionalModuleUtils (renamed): asks for a module download. No store or
// Play services is reachable here, so the request is only logged.
package tasks;

import android.content.Context;
import android.util.Log;

public final class ModuleInstaller {
    private ModuleInstaller() {
    }

    public static void requestDownload(Context context) {
        Log.d("ModuleInstaller", "Module download requested; no Play services here.");
    }
}
