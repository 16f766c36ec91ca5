// Stand-in for the DNIe library's PasswordUI (es.gob.fnmt.dniedroid.gui): where the app registers the
// context and the dialog that asks the DNIe PIN. The stand-in keeps them; it signs nothing, so it
// never asks.
package es.gob.fnmt.dniedroid.gui;

import android.content.Context;

public final class PasswordUI {
    private static Context appContext;
    private static Object passwordDialog;

    private PasswordUI() {
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static void setPasswordDialog(Object dialog) {
        passwordDialog = dialog;
    }
}
