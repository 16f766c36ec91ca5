// Stand-in for androidx.appcompat's ActionMenuPresenter: shows a Toolbar's overflow menu. mMenu is
// the menu it presents, mCallback its callback, mOverflowPopup the overflow popup.
package androidx.appcompat.widget;

public class ActionMenuPresenter {
    public Object mMenu;
    public Object mCallback;
    public Object mOverflowPopup;
    boolean overflowShowing;

    /** Hides the overflow menu: true when it was showing. */
    public boolean hideOverflowMenu() {
        boolean was = overflowShowing;
        overflowShowing = false;
        return was;
    }

    public boolean isOverflowMenuShowing() {
        return overflowShowing;
    }
}
