package com.solrero.cert;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;

import com.solrero.midni.R;
import com.solrero.midni.graficos.CanvasView;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;

import de.tsenger.androsmex.data.CANSpecDO;
import de.tsenger.androsmex.mrtd.DG13;
import de.tsenger.androsmex.mrtd.DG2;
import es.gob.fnmt.dniedroid.gui.PasswordUI;
import es.gob.fnmt.dniedroid.gui.SignatureNotification;
import es.gob.fnmt.dniedroid.gui.fragment.NFCCommunicationFragment;
import es.gob.fnmt.dniedroid.nfc.NFCCommReaderFragment;
import es.gob.jmulticard.card.baseCard.mrtd.MrtdCard;

import app.cert.handlers.BlockCheckTask;
import app.common.BaseActivity;

/**
 * Reads the DNIe (CAN in extra "can", password in "contraseña") and checks whether its signing
 * certificate works, is blocked or has expired (BlockCheckTask), showing photo, name and number.
 */
public class ComprobarBloqueoDNIe extends BaseActivity implements SignatureNotification, NFCCommReaderFragment.NFCCommReaderFragmentListener {
    public PrivateKey privateKey;
    public KeyStore keyStore;
    /** The signing key is blocked. */
    public boolean busy;
    /** The signature could not be made. */
    public boolean stopped;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ProgressDialog progressDialog;
    public CanvasView canvasView;
    public DG2 dataGroup2;
    public String dg13First, dg13Second, dg13Third, dg13Fourth;
    /** Expiry of the signing certificate, dd-MM-yyyy. */
    public String certExpiryDate;
    public long lastUpdateTime, startTime;
    public NFCCommunicationFragment nfcFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explicaciones);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        String can = getIntent().getStringExtra("can");
        findViewById(R.id.layout_info).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.texto_can)).setText("CÓDIGO CAN: " + can);
        findViewById(R.id.dnie_fragment_container).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_explicaciones).setVisibility(View.GONE);
        Bundle args = new Bundle();
        args.putString("CAN", new CANSpecDO(can).a);
        args.putBoolean("PRELOADKS", true);
        nfcFragment = new NFCCommunicationFragment();
        nfcFragment.setArguments(args);
        nfcFragment.setTextColor(getResources().getColor(R.color.colorTexto));
        nfcFragment.setSignatureNotification(this);
        BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
        transaction.i(R.id.dnie_fragment_container, nfcFragment);
        transaction.d();
        transaction.k(false);
        // the DNIe library asks for the password when the card signs (BlockCheckTask)
        String password = getIntent().getStringExtra("contraseña");
        PasswordUI.setAppContext(this);
        PasswordUI.setPasswordDialog(retries -> password == null ? new char[0] : password.toCharArray());
    }

    @Override
    public void doNotify(sign_callback_notify notification) {
        // the test signature reports nothing on screen
    }

    @Override
    public void doNotify(NFC_callback_notify notification, String info) {
        // The reader may report from its own thread; the views and dialogs are touched on the UI thread.
        runOnUiThread(() -> {
            switch (notification) {
                case NFC_TASK_INIT:
                case NFC_TASK_UPDATE:
                    nfcFragment.updateInfo(notification, "Comunicando con Dnie", "Leyendo DNIe...");
                    break;
                case ERROR:
                    CertScreen.go(this, ErrorLecturaComprobacion.class);
                    break;
                case NFC_TASK_FINISHED:
                    progressDialog = ProgressDialog.show(this, "Comprobando DNIe", "Por favor, espere.", true);
                    new Thread(new BlockCheckTask(this, 0)).start();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public CANSpecDO getCanToStore(KeyStore keyStore, String can, MrtdCard card, String password) {
        this.keyStore = keyStore;
        try {
            DG13 dg13 = card.getDataGroup13();
            dg13First = dg13.b;
            dg13Second = dg13.c;
            dg13Third = dg13.a;
            dg13Fourth = dg13.d;
            dataGroup2 = card.getDataGroup2();
            X509Certificate cert = (X509Certificate) keyStore.getCertificate("CertFirmaDigital");
            certExpiryDate = new SimpleDateFormat("dd-MM-yyyy").format(cert.getNotAfter());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
