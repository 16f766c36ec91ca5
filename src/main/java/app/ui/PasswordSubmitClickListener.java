/*
 * Submits the two password dialogs of ListSolicitudes, and the constructor used decides the mode.
 * Mode 0 validates a new password and its repetition, stores a salted PBKDF2 string under
 * pass_area_segura, sets pass_establecida and offers to continue. Mode 1 rebuilds the hash of the
 * typed password using the stored value. On a match it opens AreaPrivada with the request id and
 * the document key. Both modes rely on pbkdf2, and mode 1 splits pbkdf2's salt:hash output at ':'
 * to reuse the salt.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solrero.bd.ListSolicitudes;
import com.solrero.midni.AreaPrivada;
import com.solrero.midni.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class PasswordSubmitClickListener implements View.OnClickListener {
    public final int mode;
    public final ListSolicitudes listSolicitudes;
    public final EditText passwordField;
    /**
     * Holds the document alias in mode 0 and the stored password hash in mode 1.
     */
    public final String dniOrHash;
    public final int solicitudId;
    /**
     * An EditText for the repeated password in mode 0 and a String alias in mode 1; onClick casts
     * it according to mode.
     */
    public final Object repeatFieldOrDni;

    public PasswordSubmitClickListener(ListSolicitudes listSolicitudes, String dni, EditText passwordField, EditText repeatField, int solicitudId) {
        this.mode = 0;
        this.listSolicitudes = listSolicitudes;
        this.dniOrHash = dni;
        this.passwordField = passwordField;
        this.repeatFieldOrDni = repeatField;
        this.solicitudId = solicitudId;
    }

    // Mode 0 stores a new password; mode 1 checks the entered password against the stored hash.
    @Override
    public final void onClick(View view) {
        if (this.mode == 0) {
            EditText repeatField = (EditText) this.repeatFieldOrDni;
            SharedPreferences sharedPreferences = this.listSolicitudes.getSharedPreferences(this.dniOrHash, Context.MODE_PRIVATE);
            String password = this.passwordField.getText().toString();
            String repeatedPassword = repeatField.getText().toString();
            // length counts characters of any kind, so for example "abc123" passes the minimum of
            // 6.
            int length = this.passwordField.length();
            // Checks run in order and stop at the first failure, each with its own toast: empty,
            // shorter than 6, empty repetition, then mismatch.
            if (password.isEmpty()) {
                Toast.makeText(this.listSolicitudes, "EL CAMPO CONTRASEÑA NO PUEDE ESTAR VACÍO", Toast.LENGTH_SHORT).show();
                return;
            }
            if (length < 6) {
                Toast.makeText(this.listSolicitudes, "DEBE TENER AL MENOS 6 DÍGITOS", Toast.LENGTH_SHORT).show();
                return;
            }
            if (repeatedPassword.isEmpty()) {
                Toast.makeText(this.listSolicitudes, "EL CAMPO REPETIR CONTRASEÑA NO PUEDE ESTAR VACÍO", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!password.equals(repeatedPassword)) {
                Toast.makeText(this.listSolicitudes, "LAS CONTRASEÑAS NO COINCIDEN", Toast.LENGTH_SHORT).show();
                return;
            }
            this.listSolicitudes.setPasswordDialog.dismiss();
            // A null stored value makes pbkdf2 draw a fresh 16-byte salt, so setting the same
            // password twice produces different strings.
            String passwordHash = pbkdf2(password, null);
            sharedPreferences.edit().putString("pass_area_segura", passwordHash).apply();
            // pass_establecida is the key ListItemClickListener reads as passwordSet, so the next
            // tap on this document goes to the access-password dialog.
            sharedPreferences.edit().putBoolean("pass_establecida", true).apply();
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.listSolicitudes, R.style.AppTheme_Material_AlertDialog);
            builder.setTitle("¡NUEVA CONTRASEÑA ESTABLECIDA!");
            builder.setMessage("Se ha establecido su nueva contraseña para acceder a su DNI.\n\nPor favor, guarde su contraseña en un lugar seguro.");
            builder.setPositiveButton("ACCEDER", new ConfirmListener(this.listSolicitudes, this.solicitudId, this.dniOrHash, 1));
            builder.setNegativeButton("CANCELAR", new CancelListener(1));
            builder.show();
            return;
        }
        String dni = (String) this.repeatFieldOrDni;
        String password = this.passwordField.getText().toString();
        // A hash stored before salted hashes (hex SHA-1, without ':') is still checked as it was made.
        String passwordHash = this.dniOrHash.contains(":") ? pbkdf2(password, this.dniOrHash) : ListSolicitudes.hash_sha1(password.getBytes());
        if (password.isEmpty()) {
            Toast.makeText(this.listSolicitudes, "EL CAMPO CONTRASEÑA NO PUEDE ESTAR VACÍO", Toast.LENGTH_SHORT).show();
            return;
        }
        // Matching is exact string equality on the whole salt:hash text, or on the hex digest for
        // older values, so the stored string has to come back unchanged.
        if (!passwordHash.equals(this.dniOrHash)) {
            Toast.makeText(this.listSolicitudes, "LA CONTRASEÑA ES INCORRECTA", Toast.LENGTH_SHORT).show();
            return;
        }
        this.listSolicitudes.accessPasswordDialog.dismiss();
        // Only a matching password reaches this point. The extras carry the request id, the alias
        // taken from repeatFieldOrDni, and a login flag.
        Intent intent = new Intent(this.listSolicitudes.getApplicationContext(), (Class<?>) AreaPrivada.class);
        intent.putExtra("id", this.solicitudId);
        intent.putExtra("dni", dni);
        intent.putExtra("login", true);
        this.listSolicitudes.startActivity(intent);
    }

    /**
     * "salt:hash" (Base64) of the password by PBKDF2 (HMAC-SHA1, the one Android has from API 10);
     * the salt is a new random one when stored is null, else the one at the front of stored.
     */
    static String pbkdf2(String password, String stored) {
        try {
            // A new salt is always 16 bytes. A stored salt replaces this array with whatever
            // length it decodes to.
            byte[] salt = new byte[16];
            if (stored == null) {
                new SecureRandom().nextBytes(salt);
            } else {
                // Everything before the first ':' is the salt. stored must contain ':', because
                // otherwise indexOf returns -1 and substring throws; mode 1 checks for ':' before
                // calling.
                salt = Base64.decode(stored.substring(0, stored.indexOf(':')), Base64.NO_WRAP);
            }
            // 310000 iterations and a 160-bit key, the full SHA-1 size, so the hash part is 20
            // bytes. For example, a 16-byte salt encodes to 24 Base64 characters and the hash to
            // 28, giving 53 characters in total.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 310000, 160)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A missing algorithm or a bad key spec becomes an unchecked exception, so callers
            // don't handle it and the click fails.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The mode 1 constructor takes its parameters in a different order from mode 0's: storedHash
     * goes into dniOrHash and dni goes into repeatFieldOrDni.
     */
    public PasswordSubmitClickListener(ListSolicitudes listSolicitudes, EditText passwordField, String storedHash, int solicitudId, String dni) {
        this.mode = 1;
        this.listSolicitudes = listSolicitudes;
        this.passwordField = passwordField;
        this.dniOrHash = storedHash;
        this.solicitudId = solicitudId;
        this.repeatFieldOrDni = dni;
    }
}
