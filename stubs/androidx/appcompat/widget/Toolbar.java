// Stand-in for androidx.appcompat's Toolbar: the framework Toolbar, usable in layouts and as a
// support action bar. Fields under the library's short names: a its ActionMenuView (none here),
// P the expanded-action-view presenter, Q and R the presenter and menu callbacks the app installs,
// K the menu item click listener, H the MenuProviders; w() = showOverflowMenu,
// q() = isOverflowMenuShowing.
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
    public final MenuHostHelper H = new MenuHostHelper(this::invalidateMenu);
    private final java.util.ArrayList<android.view.MenuItem> providedItems = new java.util.ArrayList<>();

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Lets every MenuProvider add its items to the menu again. */
    public void invalidateMenu() {
        android.view.Menu menu = getMenu();
        for (android.view.MenuItem item : providedItems) {
            menu.removeItem(item.getItemId());
        }
        providedItems.clear();
        java.util.Set<android.view.MenuItem> before = new java.util.HashSet<>();
        for (int i = 0; i < menu.size(); i++) {
            before.add(menu.getItem(i));
        }
        android.view.MenuInflater inflater = new android.view.MenuInflater(getContext());
        for (androidx.core.view.MenuProvider provider : H.b) {
            provider.onCreateMenu(menu, inflater);
        }
        for (int i = 0; i < menu.size(); i++) {
            if (!before.contains(menu.getItem(i))) {
                providedItems.add(menu.getItem(i));
            }
        }
    }

    /** isOverflowMenuShowing. */
    public boolean q() {
        return isOverflowMenuShowing();
    }

    /** showOverflowMenu. */
    public boolean w() {
        return showOverflowMenu();
    }
}
