// Stand-in for androidx.appcompat's Toolbar: the framework Toolbar, usable in layouts and as a
// support action bar. Fields under the library's short names: a its ActionMenuView (none here),
// P the expanded-action-view presenter, Q and R the presenter and menu callbacks the app installs,
// K the menu item click listener, H the MenuProviders.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.MenuHostHelper;

public class Toolbar extends android.widget.Toolbar {
    public ActionMenuView a;
    public v3_2 P;
    public Object Q;
    public Object R;
    public x3_2 K;
    public final MenuHostHelper H = new MenuHostHelper();

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
