/*
 * Forwards a view click to one of four static handlers of ComprobarChipMiDNI, chosen by the mode
 * fixed at construction. Each handler receives the stored screen instance and the clicked view.
 */
package com.solrero.midni;

import android.view.View;

public final class ComprobarChipClickListener implements View.OnClickListener {
    public final int mode;
    public final ComprobarChipMiDNI owner;

    public ComprobarChipClickListener(ComprobarChipMiDNI owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ComprobarChipMiDNI.onReadClick(owner, v);
                break;
            case 1:
                ComprobarChipMiDNI.onHelpClick(owner, v);
                break;
            case 2:
                ComprobarChipMiDNI.onBackClick(owner, v);
                break;
            // Any mode other than 0, 1 or 2 reaches the info handler.
            default:
                ComprobarChipMiDNI.onInfoClick(owner, v);
                break;
        }
    }
}
