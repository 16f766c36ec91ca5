package com.solrero.midni;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

/**
 * Checks the QR code of a digital identity pass (the "Verificar código QR" card of Splash). The
 * pass that AreaPrivada saves to the wallet carries as its QR the Base64 of a JSON object with
 * "dni", "nombre", "validez" and "mayor_edad". The camera view decodes while the screen is resumed
 * (the camera permission is asked for first) and each scanned text goes to {@link #comprobarCodigo},
 * which shows those four fields, or says the code is not valid.
 */
public class ComprobacionWallet extends AppCompatActivity {
    DecoratedBarcodeView barcodeView;
    TextView resultado;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitle("Verificar código QR");
        content.addView(toolbar);
        barcodeView = new DecoratedBarcodeView(this);
        content.addView(barcodeView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        resultado = new TextView(this);
        resultado.setPadding(32, 32, 32, 32);
        resultado.setText("Escanee el código QR de la identidad digital");
        content.addView(resultado);
        setContentView(content);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        barcodeView.decodeContinuous(result -> comprobarCodigo(result.getText()));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    /** Shows the data of a scanned pass QR; returns false (and says so) when it is not one. */
    public boolean comprobarCodigo(String codigo) {
        try {
            JSONObject datos = new JSONObject(new String(Base64.decode(codigo, Base64.DEFAULT), StandardCharsets.UTF_8));
            resultado.setText("DNI: " + datos.getString("dni")
                    + "\nNOMBRE: " + datos.getString("nombre")
                    + "\nVÁLIDO HASTA: " + datos.getString("validez")
                    + "\nMAYOR DE EDAD: " + datos.getString("mayor_edad"));
            return true;
        } catch (Exception e) {
            resultado.setText("CÓDIGO QR NO VÁLIDO");
            return false;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
