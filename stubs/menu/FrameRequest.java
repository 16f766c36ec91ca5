// Stand-in for androidx.appcompat's ActionMenuView/MenuBuilder item callback (renamed): dispatches a
// menu item and prepares the menu.
package menu;

import android.view.MenuItem;

public interface FrameRequest {
    boolean dispatchMenuItem(MenuModel menu, MenuItem item);

    void onPrepareMenu(MenuModel menu);
}
