/*
 * Screen shown when the chip check fails to read. It shows no sound and one retry button handled
 * by MultiActionClickListener2 with code 3. It offers the help menu, and back or Up closes it and
 * goes to ComprobarChipDNIe.
 */
package com.solrero.cert;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.solrero.midni.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.cert.handlers.MultiActionClickListener2;

public class ErrorLecturaComprobacion extends AppCompatActivity {

    /**
     * It is called when the back button is pressed. It closes this activity with finish() and
     * returns to ComprobarChipDNIe.
     */
    @Override
    public final void onBackPressed() {
        // finish() comes first, so this screen is gone before ComprobarChipDNIe is started.
        finish();

        // CLEAR_TOP reuses an existing ComprobarChipDNIe and removes any activities above it.
        Intent iMenu = new Intent(this, ComprobarChipDNIe.class);
        iMenu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(iMenu);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_lectura_comprobacion);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //Cambios para ir atrás
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();

        Button boton_reintentar = findViewById(R.id.boton_reintentar);
        // The retry button passes code 3, unlike ErrorComprobacionDirecto, which uses code 2 with
        // the same listener class.
        boton_reintentar.setOnClickListener(new MultiActionClickListener2(this, 3));
    }

    //Help tutorial
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds the help menu item.
        getMenuInflater().inflate(R.menu.menu_help1, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.ayuda) {
            // "ayuda" opens the tutorial videos; returning true marks the item as handled.
            Intent iAyuda = new Intent(this, Videotutoriales.class);
            iAyuda.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(iAyuda);
            return true;
        }
        // Unhandled items go to the superclass.
        return super.onOptionsItemSelected(item);
    }
    //Cambios para ir atrás
    @Override
    public final boolean onSupportNavigateUp() {
        // Up triggers the same finish-and-return as back.
        onBackPressed();
        return false;
    }
}
