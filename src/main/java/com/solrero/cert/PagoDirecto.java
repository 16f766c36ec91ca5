package com.solrero.cert;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.solrero.midni.R;

import java.util.List;

import app.cert.handlers.DialogActionListener;
import app.cert.handlers.DirectPaymentBillingListener;
import app.cert.handlers.DismissDialogListener;
import app.common.BaseActivity;
import billing.BillingConnection;
import billing.BillingResponse;
import billing.ConnectionListener;

/**
 * In-app purchase of the direct-method download (product "certificado_digital_directo"); a paid
 * purchase opens DescargarCertificadoDirecto.
 */
public class PagoDirecto extends BaseActivity implements PurchasesUpdatedListener {
    public static int DEFAULT_VALUE;
    public BillingConnection billingClient;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pago_productos);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        billingClient = new BillingConnection(this, this);
        billingClient.startConnection(new ConnectionListener() {
            @Override
            public void onBillingSetupFinished(BillingResponse result) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(PagoDirecto.this, R.style.AppTheme_Material_AlertDialog);
                builder.setTitle("PAGO");
                builder.setMessage("Compra de la descarga del certificado (método directo).");
                builder.setPositiveButton("CONTINUAR", new DialogActionListener(PagoDirecto.this, 4));
                builder.setNegativeButton("CANCELAR", new DismissDialogListener(2));
                builder.show();
            }

            @Override
            public void onBillingServiceDisconnected() {
                billingClient = new BillingConnection(PagoDirecto.this, PagoDirecto.this);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(n5.d_2 result, List<SkuDetails> purchases) {
        new DirectPaymentBillingListener(this).b(result);
    }
}
