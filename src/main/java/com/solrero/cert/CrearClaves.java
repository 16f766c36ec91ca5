package com.solrero.cert;

import android.app.ProgressDialog;
import android.os.Bundle;

import app.cert.handlers.DataCallback;
import app.cert.handlers.KeyStoreGenerator;
import app.common.BaseActivity;

/**
 * Generates the key pair of a direct request, then (pdf.Wrapper as its callback) keeps it and goes
 * on to the request form of WebViewActivity.
 */
public class CrearClaves extends BaseActivity {
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CertScreen.open(this, "Generando claves");
        progressDialog = ProgressDialog.show(this, "Generando sus Claves", "Por favor, espere.", true);
        final DataCallback callback = new pdf.Wrapper(this, 0);
        new Thread(() -> {
            try {
                byte[] keyStore = KeyStoreGenerator.generateKeyStore();
                runOnUiThread(() -> callback.onData(keyStore));
            } catch (Exception e) {
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    callback.onError(e);
                });
            }
        }).start();
    }
}
