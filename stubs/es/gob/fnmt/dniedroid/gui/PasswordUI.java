// Stand-in for the DNIe library's PasswordUI (es.gob.fnmt.dniedroid.gui): where the app registers the
// context and the dialog that asks the DNIe password. The library asks that dialog when the card
// must sign and no password came with the key (see nfc.DnieKeyStore).
package es.gob.fnmt.dniedroid.gui;

import android.content.Context;

public final class PasswordUI {
    /** The app's prompt for the DNIe password; retries is the tries the card has left, -1 unknown. */
    public interface PasswordDialog {
        char[] showPasswordDialog(int retries);
    }

    private static Context appContext;
    private static PasswordDialog passwordDialog;

    private PasswordUI() {
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static void setPasswordDialog(PasswordDialog dialog) {
        passwordDialog = dialog;
    }

    /** The password the registered dialog answers (empty when none is registered). */
    public static char[] askPassword(int retries) {
        return passwordDialog == null ? new char[0] : passwordDialog.showPasswordDialog(retries);
    }
}
