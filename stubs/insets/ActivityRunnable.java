// Stand-in for androidx.core's WindowInsetsController (API 30+) light-status-bar switch (renamed).
package insets;

import android.view.Window;
import android.view.WindowInsetsController;

public final class ActivityRunnable {
    private ActivityRunnable() {
    }

    public static void apply(Window window, boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        window.getInsetsController().setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
