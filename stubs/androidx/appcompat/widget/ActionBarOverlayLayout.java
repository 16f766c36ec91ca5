// Stand-in for androidx.appcompat's ActionBarOverlayLayout: the layout that holds a window's action
// bar over its content; usable in XML.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    public ActionBarOverlayLayout(Context context) {
        super(context);
    }

    public ActionBarOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
