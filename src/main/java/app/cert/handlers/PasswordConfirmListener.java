package app.cert.handlers;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Listener of the "Aceptar" button of the password dialog built by
 * {@link PasswordDialogTask}. Copies the typed password into {@link #result}
 * and notifies {@link #lock} so the waiting thread can proceed.
 */
public final class PasswordConfirmListener implements DialogInterface.OnClickListener {

    public final HttpResult lock;
    public final StringBuilder result;
    public final EditText input;

    public PasswordConfirmListener(HttpResult lock, StringBuilder result, EditText input) {
        this.lock = lock;
        this.result = result;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This follows the same protocol as the direct branch of PasswordDialogTask: clear, write,
        // then notifyAll under lock's monitor. A waiter that reads under the same lock therefore
        // sees the whole password.
        synchronized (lock) {
            result.delete(0, result.length());
            result.append(input.getText().toString());
            lock.notifyAll();
        }
    }
}
