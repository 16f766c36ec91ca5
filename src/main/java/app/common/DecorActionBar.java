package app.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarOverlayLayout;

/**
 * A window-decor action bar: the bar's container and the content under it, the overlay layout
 * holding both, the running show/hide animation and the action mode waiting for the bar to hide.
 */
public class DecorActionBar {
    public boolean contentAnimationsEnabled = true;
    public View contentView;
    public Container containerView;
    public ActionBarOverlayLayout overlayLayout;
    public Object currentShowAnim;
    public ActionMode actionMode;
    public ActionMode.Callback actionModeCallback;

    /** The bar's container view, which is told while a show/hide transition runs. */
    public static class Container extends FrameLayout {
        public boolean transitioning;

        public Container(Context context) {
            super(context);
        }

        public Container(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setTransitioning(boolean transitioning) {
            this.transitioning = transitioning;
        }
    }
}
