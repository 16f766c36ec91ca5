// Stand-in for androidx.appcompat's ActionMenuView: the action-item strip of a Toolbar, usable in
// XML. t is its ActionMenuPresenter, u and v the presenter and menu callbacks the app installs, A its
// item click listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public ActionMenuPresenter t;
    public Object u;
    public Object v;
    public p_2 A;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
