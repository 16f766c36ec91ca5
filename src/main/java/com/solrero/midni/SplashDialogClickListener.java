/*
 * Routes a dialog button press on Splash to one of five static handlers chosen by mode, passing
 * along the dialog and the pressed button code.
 */
package com.solrero.midni;

import android.content.DialogInterface;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Splash owner;

    public SplashDialogClickListener(Splash owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int choice) {
        // Mode 0 calls invokeOpenPlayStore, 1 calls invokeRequestStorageAndRead, 2 calls
        // invokePermissionDeniedWarning, 3 calls invokeRequestStorageAndNotify, and any other mode
        // calls invokeDeniedPermissionToast.
        switch (this.mode) {
            case 0:
                Splash.invokeOpenPlayStore(owner, dialog, choice);
                break;
            case 1:
                Splash.invokeRequestStorageAndRead(owner, dialog, choice);
                break;
            case 2:
                Splash.invokePermissionDeniedWarning(owner, dialog, choice);
                break;
            case 3:
                Splash.invokeRequestStorageAndNotify(owner, dialog, choice);
                break;
            default:
                Splash.invokeDeniedPermissionToast(owner, dialog, choice);
                break;
        }
    }
}
