// Stand-in for androidx.core's ViewCompat API-20 helpers (renamed).
package viewcompat;

import android.view.View;

public final class ViewApi20 {
    private ViewApi20() {
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
