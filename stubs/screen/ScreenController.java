// Stand-in for a renamed screen controller (screen.ScreenController) holding the status view.
package screen;

import android.view.View;

public class ScreenController {
    public View statusView;

    public ScreenController(View statusView) {
        this.statusView = statusView;
    }
}
