package com.solrero.midni;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrero.bd.ListSolicitudes;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells the user that the signing certificate of the DNIe has expired (extra fechaValidez, the
 * date it ran out, dd-MM-yyyy), so the document can't be verified until it is renewed. ACEPTAR and
 * back return to the list of documents.
 */
public class ErrorCertificadoVencido extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fechaValidez = getIntent().getStringExtra("fechaValidez");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText("¡CERTIFICADO CADUCADO!");
        title.setTextSize(20);
        layout.addView(title);
        TextView message = new TextView(this);
        message.setText("Los certificados de su DNIe caducaron el " + (fechaValidez == null ? "" : fechaValidez)
                + ". Renueve los certificados de su DNIe para poder verificarlo.");
        layout.addView(message);
        Button accept = new Button(this);
        accept.setText("ACEPTAR");
        accept.setOnClickListener(v -> onBackPressed());
        layout.addView(accept);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ListSolicitudes.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
