/*
 * Screen shown when reading the DNI fails. It plays the error_lectura sound once and wires three
 * buttons to ErrorScreenListener with codes 0, 1 and 2 (retry, check DNI, technical support). The
 * help menu opens Videotutoriales, and back or Up returns to Inicio.
 */
package com.solrero.cert;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.solrero.midni.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.cert.handlers.ErrorScreenListener;

public class ErrorLectura extends AppCompatActivity {

    /**
     * It is called when the back button is pressed.
     */
    @Override
    public final void onBackPressed() {
        // CLEAR_TOP returns to the existing Inicio and drops the screens above it.
        Intent iMenu = new Intent(this, Inicio.class);
        iMenu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(iMenu);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_lectura_dni);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //Cambios para ir atrás
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();

        // Uses the reading-error sound instead of the download-error sound the other error screens
        // play.
        MediaPlayer mp = MediaPlayer.create(this, R.raw.error_lectura);
        // Releases the player when the sound ends.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();

        Button boton_reintentar = findViewById(R.id.boton_reintentar);
        // One listener class serves all three buttons; code 0 goes with the retry button.
        boton_reintentar.setOnClickListener(new ErrorScreenListener(this, 0));

        Button boton_comprobar_dni = findViewById(R.id.boton_comprobar_dni);
        // Code 1 goes with the check-DNI button.
        boton_comprobar_dni.setOnClickListener(new ErrorScreenListener(this, 1));

        Button boton_soporte_tecnico = findViewById(R.id.boton_soporte_tecnico);
        // Code 2 goes with the technical-support button.
        boton_soporte_tecnico.setOnClickListener(new ErrorScreenListener(this, 2));
    }

    //Help tutorial
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that carries the "ayuda" item.
        getMenuInflater().inflate(R.menu.menu_help1, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.ayuda) {
            // The help item opens the tutorials with CLEAR_TOP and consumes the event by returning
            // true.
            Intent iAyuda = new Intent(this, Videotutoriales.class);
            iAyuda.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(iAyuda);
            return true;
        }
        // Other items fall back to the default handling.
        return super.onOptionsItemSelected(item);
    }
    //Cambios para ir atrás
    @Override
    public final boolean onSupportNavigateUp() {
        // Up reuses the back navigation.
        onBackPressed();
        return false;
    }
}
