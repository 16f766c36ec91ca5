// Stand-in for Compose's base soft-keyboard controller (renamed).
package compat;

import android.view.View;

public class KeyboardControllerBase {
    public final View view;

    public KeyboardControllerBase(View view) {
        this.view = view;
    }
}
