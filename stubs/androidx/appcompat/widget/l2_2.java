// Stand-in for an androidx.appcompat widget callback interface (obfuscated l2_2) the app implements:
// the cascading popup's menu-item hover listener (i = exit, c = enter).
package androidx.appcompat.widget;

public interface l2_2 {
    void i(menu.MenuModel menu, android.view.MenuItem item);

    void c(menu.MenuModel menu, menu.MenuEntry item);
}
