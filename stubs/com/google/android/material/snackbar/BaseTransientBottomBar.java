// Stand-in for Material Components' BaseTransientBottomBar (obfuscated k9.j_2 in the app): a bar
// shown over the bottom of a screen; a(event) = dispatchDismiss takes it off the screen, recording
// why (1 = its action was clicked).
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    public static final int DISMISS_EVENT_ACTION = 1;

    protected final View view;
    private int dismissEvent = -1;

    protected BaseTransientBottomBar(View view) {
        this.view = view;
    }

    /** dispatchDismiss. */
    public void a(int event) {
        dismissEvent = event;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
