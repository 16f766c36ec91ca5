package com.solrero.cert;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.solrero.midni.R;

import app.cert.handlers.AnimatorUpdateDispatcher;
import app.cert.handlers.MultiActionClickListener;
import app.common.BaseActivity;

/**
 * Entry of the DNIe's 6-digit CAN before the direct request, filled with the CAN its caller hands
 * in "com.solrero.certificado_digital.CAN"; it goes on to WebViewActivity ("donde" = "paso1", CAN in
 * the same extra).
 */
public class CodigoCan extends BaseActivity {
    public android.view.View dnicanImage;
    /** The CAN stored from the last read, if any. */
    public String canCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.codigo_can);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().showHome();
        }
        canCode = getSharedPreferences("codigoCan", Context.MODE_PRIVATE).getString("CAN", null);
        ImageView image = new ImageView(this);
        image.setImageResource(R.mipmap.ic_launcher);
        LinearLayout root = (LinearLayout) findViewById(R.id.toolbar).getParent();
        root.addView(image, 1);
        dnicanImage = image;
        ValueAnimator animator = ValueAnimator.ofFloat(0.9f, 1.0f);
        animator.setDuration(1000);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(this, 0));
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
        EditText edit = findViewById(R.id.editTextCAN);
        // the CAN of the document the caller opened this for, when known
        String given = getIntent().getStringExtra("com.solrero.certificado_digital.CAN");
        if (given != null) {
            edit.setText(given);
        }
        findViewById(R.id.btnDNIe).setOnClickListener(
                new MultiActionClickListener(this, edit, getSharedPreferences("codigoCan", Context.MODE_PRIVATE), 0));
    }

    @Override
    public void onBackPressed() {
        CertScreen.go(this, Inicio.class);
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
