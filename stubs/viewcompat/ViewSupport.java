// Stand-in for androidx.core's ViewCompat (renamed): the per-view animator map and the pane-title
// setter (View.setAccessibilityPaneTitle, API 28+).
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewSupport() {
    }

    public static void setPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }
}
