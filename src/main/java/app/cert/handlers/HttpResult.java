package app.cert.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import es.gob.fnmt.dniedroid.gui.PasswordUI;

/**
 * The DNIe password prompt handed to the DNIe library: {@link #showPasswordDialog(int)} shows the
 * password dialog on the main thread (or takes the kept password when the direct flow is on) and
 * waits, on this object, for the answer.
 */
public final class HttpResult implements PasswordUI.PasswordDialog {
    public final Context context;
    /** The "dnie/directo" preference read when the dialog was last asked for. */
    public String directFlag;

    public HttpResult(Context context) {
        this.context = context;
    }

    /**
     * Asks for the DNIe password. retries is the number of tries the card has left, or -1 when
     * unknown. Returns the password typed (empty when cancelled).
     */
    public char[] showPasswordDialog(int retries) {
        final StringBuilder result = new StringBuilder();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Contraseña del DNIe");
        if (retries >= 0) {
            builder.setMessage("Intentos restantes: " + retries);
        }
        PasswordDialogTask task = new PasswordDialogTask(this, LayoutInflater.from(context), this, result, builder);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The main thread cannot wait for its own dialog: only a kept password answers here.
            task.run();
            return result.toString().toCharArray();
        }
        synchronized (this) {
            new Handler(Looper.getMainLooper()).post(task);
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return result.toString().toCharArray();
    }
}
