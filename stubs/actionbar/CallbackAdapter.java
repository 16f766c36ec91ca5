// Stand-in for appcompat's Toolbar menu-item/dismiss callback adapter (renamed): target is the
// Toolbar; onDismiss is the swipe-dismiss callback.
package actionbar;

import android.view.View;

public class CallbackAdapter implements androidx.appcompat.widget.p_2 {
    public Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    public void onDismiss(View view) {
    }
}
