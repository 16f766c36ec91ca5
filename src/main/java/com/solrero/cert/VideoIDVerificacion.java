package com.solrero.cert;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.solrero.midni.R;

import java.util.Objects;

import app.cert.handlers.DialogActionListener;
import app.cert.handlers.VideoIdVerificationClickListener2;
import app.common.BaseActivity;

/**
 * Step 2 of the video-identification method: request code, DNI, surname and mobile phone go into
 * the FNMT onboarding form, then the SMS code, then the capture page (CustomVideoID).
 */
public class VideoIDVerificacion extends BaseActivity {
    /** The request code typed (VideoIdVerificationClickListener2 fills these in this order). */
    public String userDni;
    /** The DNI typed. */
    public String userSurname;
    /** The surname typed. */
    public String requestCode;
    /** The mobile phone typed. */
    public String userName;
    /** The capture address built from the capture key. */
    public String userPhone;
    public Dialog dialog;
    public WebView webView;
    public boolean restartOnDismiss;
    public boolean loaded;
    public String infoMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_id_verificacion);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        LinearLayout form = findViewById(R.id.frame_solicitar);
        EditText code = field(form, "Código de solicitud (9 dígitos)", InputType.TYPE_CLASS_NUMBER);
        EditText dni = field(form, "DNI", InputType.TYPE_CLASS_TEXT);
        EditText surname = field(form, "Primer apellido", InputType.TYPE_CLASS_TEXT);
        EditText phone = field(form, "Teléfono móvil", InputType.TYPE_CLASS_PHONE);
        CertScreen.button(form, "CONTINUAR", new VideoIdVerificationClickListener2(this, code, dni, surname, phone));
    }

    private static EditText field(LinearLayout form, String hint, int type) {
        EditText edit = new EditText(form.getContext());
        edit.setHint(hint);
        edit.setInputType(type);
        form.addView(edit);
        return edit;
    }

    /** Shows infoMessage, the page's error; after the SMS step its button starts over. */
    public final void showInfoDialog() {
        restartOnDismiss = loaded;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
        builder.setTitle("¡AVISO!");
        builder.setMessage(infoMessage);
        builder.setPositiveButton("ACEPTAR", new DialogActionListener(this, 8));
        builder.show();
    }

    @Override
    public void onBackPressed() {
        CertScreen.go(this, Inicio3.class);
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
