// Stand-in for androidx.core's ViewCompat API-16 helpers (renamed).
package viewcompat;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewApi16 {
    private ViewApi16() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
