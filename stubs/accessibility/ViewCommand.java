// Stand-in for a view command (renamed): the swipe-dismiss accessibility action.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean swipeDismiss(View view);
}
