package com.solrero.cert;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.solrero.midni.R;

import app.cert.handlers.Inicio3ClickListener;
import app.cert.handlers.MultiActionClickListener;
import app.common.BaseActivity;
import app.common.ClickDispatcher;

/**
 * Hub of the video-identification method: request (step 1), video identification (step 2, once a
 * request was made here), download (step 3), the tutorial and the downloaded certificates. A
 * notice opens the screen until "no volver a mostrar" is ticked.
 */
public class Inicio3 extends BaseActivity {
    public static int DEFAULT_VALUE;
    public static int state;
    public boolean videoRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout body = CertScreen.open(this, "Video identificación");
        CertScreen.button(body, "PASO 1: SOLICITAR CERTIFICADO", new Inicio3ClickListener(this, 0));
        CertScreen.button(body, "PASO 2: VIDEO IDENTIFICACIÓN", new ClickDispatcher(this, 2));
        CertScreen.button(body, "PASO 3: DESCARGAR CERTIFICADO", new Inicio3ClickListener(this, 1));
        CertScreen.button(body, "TUTORIAL", new Inicio3ClickListener(this, 2));
        CertScreen.button(body, "CERTIFICADOS DESCARGADOS", new Inicio3ClickListener(this, 3));
        CertScreen.pulse(body, 3);
        if (getSharedPreferences("check_aviso", Context.MODE_PRIVATE).getBoolean("aviso_dismiss", true)) {
            CheckBox dontShow = new CheckBox(this);
            dontShow.setText("No volver a mostrar");
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
            builder.setTitle("¡Importante!");
            builder.setMessage("La video identificación se realiza tras la solicitud (paso 1), con su DNI y su móvil a mano.");
            builder.setView(dontShow);
            AlertDialog notice = builder.create();
            notice.setButton(AlertDialog.BUTTON_POSITIVE, "ACEPTAR", (d, w) -> { });
            notice.show();
            notice.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new MultiActionClickListener(this, dontShow, notice, 2));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        videoRequested = getSharedPreferences("solicitud_ok", Context.MODE_PRIVATE).getBoolean("solicitud_video_id", false);
    }

    @Override
    public void onBackPressed() {
        CertScreen.go(this, SeleccionMetodo.class);
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help1, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ayuda) {
            CertScreen.go(this, Videotutoriales.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
