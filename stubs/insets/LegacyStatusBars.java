// Stand-in for androidx.core's pre-API-30 light-status-bar switch (renamed): the decor view's UI flag.
package insets;

import android.view.View;
import android.view.Window;

public final class LegacyStatusBars {
    private LegacyStatusBars() {
    }

    @SuppressWarnings("deprecation")
    public static void apply(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(light ? flags | flag : flags & ~flag);
    }
}
