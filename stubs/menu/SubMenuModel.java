// Stand-in for androidx.appcompat's SubMenuBuilder (renamed): a submenu, its item in the parent.
package menu;

import android.view.MenuItem;

public abstract class SubMenuModel extends MenuModel {
    public MenuItem menuItem;
    public MenuModel parentMenu;

    @Override
    public MenuModel getRootMenu() {
        return parentMenu != null ? parentMenu.getRootMenu() : this;
    }
}
