// Stand-in for androidx.appcompat's ActionMenuPresenter (obfuscated m_2): shows a Toolbar's overflow
// menu. c is the menu it presents, e its callback, t the overflow popup; d() hides the overflow
// (true when it was showing), h() tells whether it shows.
package androidx.appcompat.widget;

public class m_2 {
    public Object c;
    public Object e;
    public Object t;
    boolean overflowShowing;

    /** hideOverflowMenu. */
    public boolean d() {
        boolean was = overflowShowing;
        overflowShowing = false;
        return was;
    }

    /** isOverflowMenuShowing. */
    public boolean h() {
        return overflowShowing;
    }
}
