// Stand-in for androidx.appcompat's MenuPopupHelper (renamed): the overflow popup window.
package menu;

import android.widget.PopupWindow;

public class PopupHelper {
    public PopupWindow popup;

    public PopupHelper(PopupWindow popup) {
        this.popup = popup;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }
}
