// Stand-in for androidx.appcompat's ToolbarWidgetWrapper (obfuscated z3_2): holds a Toolbar (a) and
// the action bar display options (b: 2 show home, 4 home as up, 8 show title, 16 show custom);
// g tells the title was set explicitly, h is the title, k the window callback. a(View) sets the
// custom view, b(int) applies new display options to the Toolbar.
package androidx.appcompat.widget;

import android.view.View;
import android.view.Window;

public class z3_2 {
    public final Toolbar a;
    public int b;
    public boolean g;
    public CharSequence h;
    public Window.Callback k;
    private View customView;

    public z3_2(Toolbar toolbar, boolean style) {
        this.a = toolbar;
        this.h = toolbar.getTitle();
        this.g = h != null;
        this.b = 8 | (toolbar.getNavigationIcon() != null ? 4 : 0);
    }

    /** setCustomView. */
    public void a(View view) {
        if (customView != null && (b & 16) != 0) {
            a.removeView(customView);
        }
        customView = view;
        if (view != null && (b & 16) != 0) {
            a.addView(view);
        }
    }

    /** setDisplayOptions. */
    public void b(int options) {
        int changed = b ^ options;
        b = options;
        if ((changed & 8) != 0) {
            a.setTitle((options & 8) != 0 ? h : null);
        }
        if ((changed & 16) != 0 && customView != null) {
            if ((options & 16) != 0) {
                a.addView(customView);
            } else {
                a.removeView(customView);
            }
        }
        if ((changed & 4) != 0 && (options & 4) == 0) {
            a.setNavigationIcon(null);
        }
    }
}
