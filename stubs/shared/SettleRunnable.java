// Stand-in for a renamed sheet-settling tracker (shared.SettleRunnable): posts its step on the
// sheet's view while the sheet settles towards targetState.
package shared;

import android.view.View;

public class SettleRunnable {
    public boolean posted;
    public Object behavior;
    public int targetState;
    public View view;
    public Runnable step;

    public void settleTo(int state) {
        targetState = state;
        if (!posted && view != null && step != null) {
            view.postOnAnimation(step);
            posted = true;
        }
    }
}
