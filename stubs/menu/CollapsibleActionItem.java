// Stand-in for androidx.appcompat's menu item implementation (renamed): the item whose expanded
// action view the Toolbar collapse button closes.
package menu;

public interface CollapsibleActionItem {
    boolean collapseActionView();
}
