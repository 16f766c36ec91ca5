// Stand-in for a renamed view-drag helper (drag.DragHelper, as ViewDragHelper): continueSettling()
// advances the settling scroll and tells whether it is still moving.
package drag;

import android.content.Context;
import android.widget.OverScroller;

public class DragHelper {
    public final OverScroller scroller;

    public DragHelper(Context context) {
        this.scroller = new OverScroller(context);
    }

    public boolean continueSettling() {
        return scroller.computeScrollOffset() && !scroller.isFinished();
    }
}
