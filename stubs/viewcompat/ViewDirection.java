// Stand-in for androidx.core's ViewCompat layout-direction helper (renamed).
package viewcompat;

import android.view.View;

public final class ViewDirection {
    private ViewDirection() {
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
