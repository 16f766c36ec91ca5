// Stand-in for Stripe's AlertDisplayer (com.stripe.android.view): a.(dialog, which) is its default
// displayer's button handler, which closes the alert.
package com.stripe.android.view;

import android.content.DialogInterface;

public interface AlertDisplayer {

    final class DefaultAlertDisplayer {
        private DefaultAlertDisplayer() {
        }

        public static void a(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
