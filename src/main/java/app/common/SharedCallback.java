package app.common;

import android.view.MenuItem;
import android.widget.Toolbar;

/**
 * A callback holding one target, by kind. Kind 1 is the Toolbar's menu-item listener of a
 * ToolbarActionBar: the click goes to the window callback as a panel-0 menu selection. The
 * no-argument form only carries a target (the model criteria an options holder reads).
 */
public final class SharedCallback implements Toolbar.OnMenuItemClickListener {
    public Object target;
    public final int kind;

    public SharedCallback() {
        this.kind = 0;
    }

    public SharedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (kind == 1) {
            return ((ToolbarActionBar) target).windowCallback.onMenuItemSelected(0, item);
        }
        return false;
    }
}
