package com.solrero.cert;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.solrero.midni.R;

import java.security.KeyStore;

import de.tsenger.androsmex.data.CANSpecDO;
import es.gob.fnmt.dniedroid.gui.SignatureNotification;
import es.gob.fnmt.dniedroid.gui.fragment.NFCCommunicationFragment;
import es.gob.fnmt.dniedroid.nfc.NFCCommReaderFragment;
import es.gob.jmulticard.card.baseCard.mrtd.MrtdCard;

import app.cert.handlers.ChipCheckClickListener;
import app.common.BaseActivity;
import app.ui.ClickHandler;

/**
 * Checks the DNIe chip: CAN, then the DNIe password, then an NFC read. A good read goes on to the
 * block check (ComprobarBloqueoDNIe), a failed one to ErrorLecturaComprobacion.
 */
public class ComprobarChipDNIe extends BaseActivity implements SignatureNotification, NFCCommReaderFragment.NFCCommReaderFragmentListener {
    /** The DNIe password handed to the block check. */
    public static String password;
    /** The DNIe password as typed (MultiActionClickListener 1). */
    public static String codigoCan;
    public String canCode;
    public final String preloadKs = "PRELOADKS";
    public NfcAdapter nfcAdapter;
    public NFCCommunicationFragment nfcFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.codigo_can);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().showHome();
        }
        EditText can = findViewById(R.id.editTextCAN);
        findViewById(R.id.btnDNIe).setOnClickListener(new ClickHandler(1, this, can));
        CertScreen.addButton(this, "¿DÓNDE ESTÁ EL CÓDIGO CAN?", new ChipCheckClickListener(this, 1));
    }

    @Override
    public void doNotify(sign_callback_notify notification) {
        // signatures are not made here
    }

    @Override
    public void doNotify(NFC_callback_notify notification, String info) {
        // The reader may report from its own thread; the views and dialogs are touched on the UI thread.
        runOnUiThread(() -> {
            switch (notification) {
                case NFC_TASK_INIT:
                    nfcFragment.updateInfo(notification, "Comunicando con Dnie", "estableciendo canal seguro...");
                    break;
                case NFC_TASK_UPDATE:
                    nfcFragment.updateInfo(notification, "Comunicando con Dnie", "Leyendo DNIe...");
                    break;
                case ERROR:
                    CertScreen.go(this, ErrorLecturaComprobacion.class);
                    break;
                case NFC_TASK_FINISHED:
                    password = codigoCan;
                    new ChipCheckClickListener(this, 0).onClick(null);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public CANSpecDO getCanToStore(KeyStore keyStore, String can, MrtdCard card, String pin) {
        getSharedPreferences("codigoCan", Context.MODE_PRIVATE).edit().putString("CAN", can).apply();
        return null;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Inicio.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }
}
