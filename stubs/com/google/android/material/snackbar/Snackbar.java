// Stand-in for Material Components' Snackbar (obfuscated k9.l_2 in the app): a BaseTransientBottomBar
// with a message and an action.
package com.google.android.material.snackbar;

import android.view.View;

public class Snackbar extends BaseTransientBottomBar<Snackbar> {
    protected Snackbar(View view) {
        super(view);
    }
}
