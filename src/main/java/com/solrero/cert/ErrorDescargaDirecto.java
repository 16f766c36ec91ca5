/*
 * Error screen for a failed direct download. It plays the error_descarga sound once and binds
 * ErrorDirectoClickListener to two buttons: code 0 for return and code 1 for support. Back and Up
 * both lead to Inicio.
 */
package com.solrero.cert;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.solrero.midni.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.cert.handlers.ErrorDirectoClickListener;

public class ErrorDescargaDirecto extends AppCompatActivity {
    /**
     * It is called when the back button is pressed.
     */
    @Override
    public final void onBackPressed() {
        // Clears the activities above Inicio so back lands on the existing menu.
        Intent iMenu=new Intent(this, Inicio.class);
        iMenu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(iMenu);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_descarga_directo);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //Cambios para ir atrás
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();

        MediaPlayer mp = MediaPlayer.create(this, R.raw.error_descarga);
        // The method reference releases the player when the sound finishes, freeing the native
        // player.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();

        View botonNo = findViewById(R.id.boton_volver_descargas);
        // Both buttons share one listener class; the integer passed in picks the action.
        botonNo.setOnClickListener(new ErrorDirectoClickListener(this, 0));

        Button botonSoporte = findViewById(R.id.soporte);
        // Code 1 is the support button's action.
        botonSoporte.setOnClickListener(new ErrorDirectoClickListener(this, 1));
    }
    //Cambios para ir atrás
    @Override
    public final boolean onSupportNavigateUp() {
        // Routes Up through the back logic.
        onBackPressed();
        return false;
    }
}
