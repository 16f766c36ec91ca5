// Stand-in for an obfuscated Stripe dialog-button listener (com.stripe.android.view.c_2) that the app uses as
// the "cancel" button of its password prompt: mode 2 empties the shared answer and wakes the thread
// waiting on the lock (no password given).
package com.stripe.android.view;

import android.content.DialogInterface;

public final class c_2 implements DialogInterface.OnClickListener {
    private final int mode;
    private final Object lock;
    private final StringBuilder result;

    public c_2(int mode, Object lock, StringBuilder result) {
        this.mode = mode;
        this.lock = lock;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mode == 2) {
            synchronized (lock) {
                result.delete(0, result.length());
                lock.notifyAll();
            }
        }
        dialog.dismiss();
    }
}
