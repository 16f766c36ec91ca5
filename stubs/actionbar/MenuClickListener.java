// Stand-in for appcompat's ToolbarActionBar menu-click listener (renamed): the action bar it serves.
package actionbar;

public class MenuClickListener implements androidx.appcompat.widget.x3_2 {
    public Object actionBar;

    public MenuClickListener(Object actionBar) {
        this.actionBar = actionBar;
    }
}
