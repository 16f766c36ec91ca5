// Stand-in for an androidx runnable holder (obfuscated androidx.activity.h_2). Kind 2 is a
// ToolbarActionBar's menu invalidator: it rebuilds the options menu through the window callback
// (create then prepare panel 0), leaving it empty when either refuses.
package androidx.activity;

import android.view.Menu;

import app.common.ToolbarActionBar;

public final class h_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public h_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ToolbarActionBar bar = (ToolbarActionBar) owner;
            Menu menu = bar.getMenuInternal();
            menu.clear();
            if (!bar.windowCallback.onCreatePanelMenu(0, menu) || !bar.windowCallback.onPreparePanel(0, null, menu)) {
                menu.clear();
            }
        }
    }
}
