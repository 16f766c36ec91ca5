package app.cert.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.solrero.cert.WebViewActivity;
import com.solrero.midni.PasswordDirecto;
import com.solrero.midni.R;

import java.util.Objects;

/**
 * Keeps the DNI password that was typed, in memory. On non-empty input it switches the activity to
 * the explanation layout.
 */
public final class PasscodeClickListener implements View.OnClickListener
{
    public final WebViewActivity activity;
    public final EditText passwordInput;
    public final SharedPreferences passcapPrefs;
    public final SharedPreferences passPrefs;


    public PasscodeClickListener(final WebViewActivity activity,
            final EditText passwordInput,
            final SharedPreferences passcapPrefs,
            final SharedPreferences passPrefs)
    {
        this.activity = activity;
        this.passwordInput = passwordInput;
        this.passcapPrefs = passcapPrefs;
        this.passPrefs = passPrefs;
    }



    @Override public final void onClick(final View view)
    {
        @SuppressWarnings("unused")
        final String trace = WebViewActivity.surname1;

        final WebViewActivity wva = this.activity;

        wva.password = this.passwordInput.getText().toString();
        // The password is kept in memory only (never in preferences), on every click, so an empty
        // entry replaces any earlier value.
        PasswordDirecto.password = wva.password;

        if (!wva.password.isEmpty())
        {
            // setContentView replaces the whole layout, so the toolbar and the lectura_dni button
            // must be looked up after this call.
            wva.setContentView(R.layout.activity_explicaciones); // SI TODO OK: PASA A LA SIGUIENTE PANTALLA DE VENTANA EXPLICACION OK

            // BOTON ATRAS EN BARRA DE PANTALLA ACTIVA
            wva.setSupportActionBar((Toolbar) wva.findViewById(R.id.toolbar));
            final ActionBar supportActionBar = wva.getSupportActionBar();
            // requireNonNull throws NullPointerException here if no support action bar was
            // installed from the toolbar.
            Objects.requireNonNull(supportActionBar).setDisplayHomeAsUpEnabled(true);
            wva.getSupportActionBar().showHome();

            ((Button) (wva.findViewById(R.id.lectura_dni))).setOnClickListener(new WebViewButtonListener(wva, 6));
        }

        else
        {
            Toast.makeText(wva, "Debe escribir la contraseña de DNI para continuar", Toast.LENGTH_SHORT).show();
        }
    }
}
