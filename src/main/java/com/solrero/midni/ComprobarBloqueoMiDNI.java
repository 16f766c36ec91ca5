package com.solrero.midni;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;

import androidx.appcompat.app.AppCompatActivity;

import com.gemalto.jp2.JP2Decoder;
import com.solrero.midni.graficos.CanvasView;

import de.tsenger.androsmex.data.CANSpecDO;
import es.gob.fnmt.dniedroid.gui.fragment.NFCCommunicationFragment;
import es.gob.fnmt.dniedroid.nfc.NFCCommReaderFragment;
import es.gob.jmulticard.card.baseCard.mrtd.MrtdCard;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Objects;

/**
 * Checks whether the signing certificate of a DNIe is blocked. Opened with the extras "can" and
 * "contraseña" it reads the card over NFC at once (ComprobarChipMiDNI asks for them first and then
 * reads the same way); when the read ends
 * (onReadFinished) it signs a test value with the "CertFirmaDigital" key on a worker thread: a
 * refusal naming the blocked card marks it BLOQUEADA, any other failure ERROR LEYENDO DNI. Then
 * volcarDatos shows the holder's photo, name, number and the state.
 */
public class ComprobarBloqueoMiDNI extends AppCompatActivity implements NFCCommReaderFragment.NFCCommReaderFragmentListener {
    static final String PRELOADKEYSTORE_ARGUMENT_KEY_STRING = "PRELOADKS";

    String can, password;
    KeyStore keyStore;
    MrtdCard card;
    boolean blocked, readError;
    NFCCommunicationFragment readerFragment;
    ProgressDialog progressDialog;
    CanvasView canvasView;
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        can = getIntent().getStringExtra("can");
        password = getIntent().getStringExtra("contraseña");
        if (can != null) {
            startReading();
        }
    }

    /** Shows the reading screen with the reader fragment waiting for the card. */
    void startReading() {
        setContentView(R.layout.activity_explicaciones);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        findViewById(R.id.layout_info).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.texto_can)).setText("CÓDIGO CAN: " + can);
        findViewById(R.id.dnie_fragment_container).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_explicaciones).setVisibility(View.GONE);
        Bundle args = new Bundle();
        args.putString("CAN", new CANSpecDO(can).a);
        args.putBoolean(PRELOADKEYSTORE_ARGUMENT_KEY_STRING, true);
        readerFragment = new NFCCommunicationFragment();
        readerFragment.setArguments(args);
        readerFragment.setTextColor(getResources().getColor(R.color.colorTexto));
        BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
        transaction.i(R.id.dnie_fragment_container, readerFragment);
        transaction.d();
        transaction.k(false);
    }

    @Override
    public CANSpecDO getCanToStore(KeyStore keyStore, String can, MrtdCard card, String password) {
        this.keyStore = keyStore;
        this.card = card;
        return new CANSpecDO(can);
    }

    @Override
    public void doNotify(NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify notification, String info) {
        runOnUiThread(() -> showReaderState(notification, info));
    }

    /** Shows the reader's progress; when the card is read, the lock check starts. */
    void showReaderState(NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify notification, String info) {
        switch (notification) {
            case ERROR:
                readerFragment.updateInfo(notification, "Error en comunicación. Por favor, separe unos segundos su movil de su DNIe y aproxímelo de nuevo", info);
                break;
            case NFC_TASK_INIT:
                readerFragment.updateInfo(notification, "Comunicando con Dnie", "estableciendo canal seguro...");
                break;
            case NFC_TASK_UPDATE:
                readerFragment.updateInfo(notification, "Comunicando con Dnie", "Leyendo DNIe...");
                break;
            case NFC_TASK_FINISHED:
                runOnUiThread(new ComprobarBloqueoRunnable(this, 1));
                break;
            default:
                break;
        }
    }

    /** The card is read: checks the signing key away from the main thread, then shows the data. */
    public static void onReadFinished(ComprobarBloqueoMiDNI activity) {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Comprobando DNIe...");
        activity.progressDialog.show();
        new Thread(() -> {
            activity.checkSigningKey();
            activity.mainHandler.post(new ComprobarBloqueoRunnable(activity, 0));
        }).start();
    }

    void checkSigningKey() {
        try {
            PrivateKey privateKey = (PrivateKey) keyStore.getKey("CertFirmaDigital", password == null ? null : password.toCharArray());
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(privateKey);
            signature.update("A".getBytes());
            signature.sign();
        } catch (Exception e) {
            // the DNIe library reports a blocked signing certificate with its ".b" (blocked) exception
            if (String.valueOf(e).contains(".b")) {
                blocked = true;
            } else {
                readError = true;
            }
        }
    }

    /** Shows the result screen: photo, name, DNI number and the state of the signing certificate. */
    public void volcarDatos() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        setContentView(R.layout.comprobar_bloqueo_dni);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        canvasView = findViewById(R.id.foto_dni);
        canvasView.setType(CanvasView.TYPE.BITMAP);
        if (card != null && card.getDataGroup2() != null) {
            runOnUiThread(new ResultUpdateRunnable(this instanceof ComprobarChipMiDNI ? 2 : 1, this, new JP2Decoder(card.getDataGroup2().a).decode()));
        }
        if (card != null && card.getDataGroup13() != null) {
            ((EditText) findViewById(R.id.dni)).setText(card.getDataGroup13().d);
            ((EditText) findViewById(R.id.nombre)).setText(card.getDataGroup13().c + " " + card.getDataGroup13().a + " " + card.getDataGroup13().b);
        }
        EditText state = findViewById(R.id.dni_bloqueado);
        if (blocked) {
            state.setText("BLOQUEADA");
            state.setTextColor(getResources().getColor(R.color.colorPrimary));
            findViewById(R.id.cert_ok).setVisibility(View.GONE);
            findViewById(R.id.nota_ok).setVisibility(View.GONE);
            findViewById(R.id.solicitar_certificado).setVisibility(View.GONE);
            findViewById(R.id.nota1).setVisibility(View.VISIBLE);
            findViewById(R.id.nota2).setVisibility(View.VISIBLE);
            findViewById(R.id.boton_mas_informacion).setVisibility(View.VISIBLE);
        } else if (readError) {
            state.setText("ERROR LEYENDO DNI");
            state.setTextColor(getResources().getColor(R.color.colorVerde));
        } else {
            state.setText("OPERATIVA");
            state.setTextColor(getResources().getColor(R.color.colorVerde));
        }
        findViewById(R.id.boton_mas_informacion).setOnClickListener(v -> startActivity(new android.content.Intent(this, Ayuda.class).addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)));
    }

    public static void showPhoto(ComprobarBloqueoMiDNI activity, Bitmap photo) {
        if (photo != null) {
            activity.canvasView.setVisibility(View.VISIBLE);
            activity.canvasView.setBitmap(photo);
            activity.canvasView.invalidate();
        } else {
            activity.canvasView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
