package app.ui;

import android.content.Intent;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import com.solrero.bd.ListSolicitudes;
import com.solrero.midni.AreaPrivada;

/** The biometric prompt's answer for a verified document: success opens its private area, an error is shown. */
public final class FrameCache extends BiometricPrompt.AuthenticationCallback {
    public final int solicitudId;
    public final ListSolicitudes listSolicitudes;
    public final String dni;

    public FrameCache(int solicitudId, ListSolicitudes listSolicitudes, String dni) {
        this.solicitudId = solicitudId;
        this.listSolicitudes = listSolicitudes;
        this.dni = dni;
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        Intent intent = new Intent(this.listSolicitudes.getApplicationContext(), AreaPrivada.class);
        intent.putExtra("id", this.solicitudId);
        intent.putExtra("dni", this.dni);
        intent.putExtra("login", true);
        this.listSolicitudes.startActivity(intent);
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        Toast.makeText(this.listSolicitudes, errString, Toast.LENGTH_SHORT).show();
    }
}
