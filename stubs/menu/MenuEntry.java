// Stand-in for androidx.appcompat's MenuItemImpl as the cascading popup sees it (renamed).
package menu;

public interface MenuEntry extends CollapsibleActionItem {
}
