// Stand-in for androidx.appcompat's MenuBuilder (renamed): a Menu with a root menu it closes.
package menu;

import android.view.Menu;

public abstract class MenuModel implements Menu {
    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        close();
    }
}
