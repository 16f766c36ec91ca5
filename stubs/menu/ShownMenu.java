// Stand-in for androidx.appcompat's CascadingMenuPopup.CascadingMenuInfo (renamed).
package menu;

public class ShownMenu {
    public final MenuModel menu;

    public ShownMenu(MenuModel menu) {
        this.menu = menu;
    }
}
