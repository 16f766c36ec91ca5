// Stand-in for androidx.appcompat's MenuItemHoverListener, which the app implements: the cascading
// popup's menu-item hover listener.
package androidx.appcompat.widget;

public interface MenuItemHoverListener {
    void onItemHoverExit(menu.MenuModel menu, android.view.MenuItem item);

    void onItemHoverEnter(menu.MenuModel menu, menu.MenuEntry item);
}
