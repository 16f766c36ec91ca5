// Stand-in for Compose's API-30 soft-keyboard controller (renamed).
package keyboard;

import android.view.View;

public class KeyboardControllerApi30 {
    public View view;

    public KeyboardControllerApi30(View view) {
        this.view = view;
    }
}
