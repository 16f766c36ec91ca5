package app.cert.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solrero.midni.PasswordDirecto;
import com.solrero.midni.R;

import app.ui.PasswordVisibilityListener;

/**
 * Runnable that builds and shows the DNIe password dialog.
 *
 * <p>When the stored preference {@code "directo"} is {@code "si"}, the password kept in memory
 * ({@link PasswordDirecto#password}) is written into {@link #result} and {@link #lock} is notified
 * without showing the dialog. Otherwise "Aceptar" / "Cancelar" buttons are attached and the dialog
 * is shown; the button listeners write the result and notify {@link #lock}.
 */
public final class PasswordDialogTask implements Runnable {

    /**
     * Every field is fixed at construction. The same lock and result objects are shared with the
     * button listeners created in run().
     */
    public final LayoutInflater inflater;
    public final AlertDialog.Builder dialogBuilder;
    public final StringBuilder result;
    public final HttpResult lock;
    public final HttpResult host;

    public PasswordDialogTask(HttpResult host, final LayoutInflater inflater, final HttpResult lock, final StringBuilder result, final AlertDialog.Builder dialogBuilder) {
        this.host = host;
        this.inflater = inflater;
        this.lock = lock;
        this.result = result;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public final void run() {
        HttpResult host = this.host;
        final LayoutInflater inflater = this.inflater;
        final HttpResult lock = this.lock;
        final StringBuilder result = this.result;
        final AlertDialog.Builder dialogBuilder = this.dialogBuilder;
        try {
            final View view = inflater.inflate(R.layout.passwordentry, null);
            final EditText passwordField = view.findViewById(R.id.password_edit20);
            final CheckBox showCheckbox = view.findViewById(R.id.checkBoxShow);
            SharedPreferences sp = host.context.getSharedPreferences("dnie", Context.MODE_PRIVATE);
            final String userEnteredPassword = PasswordDirecto.password;
            host.directFlag = sp.getString("directo", null);
            // Only the stored value "si" skips the dialog. Any other stored value shows the
            // dialog.
            if ("si".equals(host.directFlag)) {
                // Direct mode: hand over the kept password without asking
                synchronized (lock) {
                    // The buffer is cleared first so that it holds only this password, even when
                    // the same StringBuilder is reused between prompts.
                    result.delete(0, result.length());
                    result.append(userEnteredPassword);
                    // notifyAll must run while holding the monitor of lock. A thread waiting on
                    // lock reads result after it wakes.
                    lock.notifyAll();
                }
            }
            else {
                // Each button listener fills result and notifies lock itself, so either button
                // releases the waiting thread.
                dialogBuilder.setPositiveButton("Aceptar", new PasswordConfirmListener(lock, result, passwordField));
                dialogBuilder.setNegativeButton("Cancelar", new com.stripe.android.view.c_2(2, lock, result));
            }
            // The visibility toggle is attached in both modes, but in direct mode the view is
            // never shown.
            showCheckbox.setOnCheckedChangeListener(new PasswordVisibilityListener(passwordField, showCheckbox, 2));
            // The dialog is not cancelable, so Back or an outside tap cannot close it. Only a
            // button closes it, and both buttons release the waiting thread.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setView(view);
            // The builder is configured in both modes, but the dialog is only created and shown
            // when direct mode is off.
            if ( ! "si".equals(host.directFlag) ) {
                synchronized (lock) {
                    final AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();
                }
            }
        }
        catch (Exception ex) {
            // Failures are logged and lock is notified so the waiting thread is released. Nothing
            // in this method writes result on this path.
            Log.e("MyPasswordFragment", "Excepción en diálogo de contraseña" + ex.getMessage());
            synchronized (lock) {
                lock.notifyAll();
            }
        }
        catch (Error error) {
            Log.e("MyPasswordFragment", "Error en diálogo de contraseña" + error.getMessage());
        }
    }
}
