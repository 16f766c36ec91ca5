package app.ui;

import android.content.DialogInterface;

/**
 * The negative button of the document list's confirmations: mode 0 the password reset, 1 the
 * new-password notice, 2 the delete question. Each only closes its dialog.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final int mode;

    public CancelListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
