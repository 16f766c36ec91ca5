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
import app.cert.handlers.StandardPaymentBillingListener;
import app.cert.handlers.DismissDialogListener;
import app.common.BaseActivity;
import app.common.CompositeDelegate;
import billing.BillingConnection;
import billing.BillingResponse;
import billing.ConnectionListener;

/**
 * In-app purchase of the standard-method download (product "certificado_digital_estandar"); a paid
 * purchase opens DescargarCertificadoEstandar.
 */
public class PagoEstandar extends BaseActivity implements PurchasesUpdatedListener {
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
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(PagoEstandar.this, R.style.AppTheme_Material_AlertDialog);
                builder.setTitle("PAGO");
                builder.setMessage("Compra de la descarga del certificado (método estándar).");
                builder.setPositiveButton("CONTINUAR", new DialogActionListener(PagoEstandar.this, 5));
                builder.setNegativeButton("CANCELAR", new DismissDialogListener(2));
                builder.show();
            }

            @Override
            public void onBillingServiceDisconnected() {
                new CompositeDelegate(PagoEstandar.this, 20).onBillingServiceDisconnected();
            }
        });
    }

    @Override
    public void onPurchasesUpdated(n5.d_2 result, List<SkuDetails> purchases) {
        new StandardPaymentBillingListener(this).b(result);
    }
}
