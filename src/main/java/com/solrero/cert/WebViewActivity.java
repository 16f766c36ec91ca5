/*
 * Runs a certificate request flow built around reading an electronic ID card (DNIe) over NFC,
 * choosing the starting screen from the "donde" intent extra in onCreate. startNfcReading must run
 * first: it sets up the password dialog, the DocumentSigner and the NFC fragment, whose library
 * callbacks then arrive in order through doNotify, getCanToStore and netConnDone or
 * netConnDownload. getCanToStore fills the static card fields, keyStore and the expiry state that
 * netConnDone reads to either warn about expired certificates or load the request page in the
 * DocumentSigner's WebView with JavaScript bridges. Key pairs are kept Base64-encoded in
 * SharedPreferences under "key" or "key"+index and opened with passKey. continueFlow and
 * verifyKeyPair call each other to walk those stored keys until one matches the card certificate,
 * or hand off to payment when directo is set.
 */
package com.solrero.cert;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.solrero.midni.R;

import de.tsenger.androsmex.data.CANSpecDO;
import de.tsenger.androsmex.mrtd.DG1_Dnie;

import es.gob.fnmt.dniedroid.gui.PasswordUI;
import es.gob.fnmt.dniedroid.gui.SignatureNotification;
import es.gob.fnmt.dniedroid.gui.fragment.NFCCommunicationFragment;
import es.gob.fnmt.dniedroid.gui.fragment.NetworkCommunicationFragment;
import es.gob.fnmt.dniedroid.net.http.HTTPBase;
import es.gob.fnmt.dniedroid.nfc.NFCCommReaderFragment;
import es.gob.jmulticard.card.baseCard.mrtd.MrtdCard;

import androidx.appcompat.app.AppCompatActivity;

import camera.image.ImageHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import app.cert.handlers.DialogDismissListener;
import app.cert.handlers.AnimatorUpdateDispatcher;
import app.cert.handlers.JsErrorBridge;
import app.cert.handlers.SignTextBridge;
import app.cert.handlers.CertWebViewClient2;
import app.cert.handlers.WebViewButtonListener;
import app.cert.handlers.HttpResult;
import app.cert.handlers.WebViewTask;
import app.cert.handlers.DialogChoiceListener;
import app.cert.handlers.DocumentSigner;
import app.cert.handlers.ReadResultHandler;
import app.cert.handlers.ImageScaleListener;
import app.cert.handlers.MultiActionClickListener;

import org.spongycastle.jce.provider.BouncyCastleProvider;

import app.capture.DispatchingHandler;
import app.capture.SolicitudRequestTask;
import app.capture.ResultDispatcher;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import crypto.KeyPairLoader;

/** The type Web view activity. */
public class WebViewActivity extends AppCompatActivity implements NFCCommReaderFragment.NFCCommReaderFragmentListener, NetworkCommunicationFragment.NetCommFragmentListener, SignatureNotification {
    /**
     * Bundle key under which startNfcReading passes true to the NFC fragment, next to the CAN.
     */
    public final String PRELOADED_KEYSTORE_PARAM = "PRELOADKS";
    /**
     * Password used by both KeyPairLoader.load calls to open the stored Base64 key stores.
     */
    private static final String passKey = "KEYSTORE_PASSWORD_PLACEHOLDER";
    /**
     * Card holder data written by getCanToStore and read by netConnDone to fill the form; being
     * static, it outlives this activity instance.
     */
    public static String dniCopy, addressNoDots, surname1, surname2, name, address, town, provinceState, span, nationality, address_copy;
    public static X509Certificate cert;
    public MediaPlayer readingSound, errorSound, connectingSound, approachSound;
    public Dialog myDialog;
    public WebView webView;
    public ProgressDialog progressDialog, progressDialog1;
    public ByteArrayInputStream certStream;
    public String canCode, claves, secretCode;
    public ProgressDialog pd;
    public KeyStore keyStore;
    public Certificate crt;
    public int keyIndex;
    public DocumentSigner webCertManager;
    public HttpResult passwordDialog;
    public NFCCommunicationFragment nfcFragment;
    public NetworkCommunicationFragment networkFragment;
    public BackStackRecord ft, ft2;
    /**
     * Static and not assigned anywhere in this class.
     */
    public static byte[] keyBytes;
    public String errorCode;
    /**
     * compra_d and compra_e mirror the "comprado" flags of the "compra_dni_realizada?" and
     * "compra_standar?" preference files, reloaded on every onResume.
     */
    public boolean compra_d = false, compra_e = false;
    public boolean compraRealizada = false;
    public String matchingCan;
    /**
     * Epoch milliseconds of today and of the certificate expiry day, both cut to midnight by
     * getCanToStore so the comparison is by calendar day.
     */
    public long hoy, fin;
    public boolean expirados = false;
    public String strEndDate;
    public String direccion_copy = "", id_caso, id_solicitud;
    public String strStartDateC;
    /**
     * Chooses the branch of continueFlow. It starts true and is overwritten by verifyKeyPair with
     * the signature check result.
     */
    public boolean directo = true;
    public String dni, surname, postalCode, email, password;
    public static String publicKeyString, errorMessage2, TAG = "WebViewActivity";
    public ProgressDialog keyProgressDialog;


    static {
        // Registers the Bouncy Castle provider once, when the class loads, so the security lookups
        // in this class can also use its algorithms.
        Security.addProvider(new BouncyCastleProvider());
    }

    @Override
    public final void doNotify(sign_callback_notify enumNotification) {
        //Not needed
    }

    @Override
    public final void doNotify(NFC_callback_notify enumNotification, final String errorMessage2) {
        // The NFC fragment reports progress here. nfcFragment must already be set by
        // startNfcReading, because every case that updates the fragment's text dereferences it.
        switch (enumNotification) {
            case NFC_TASK_INIT:
                nfcFragment.updateInfo(enumNotification, "Comunicando con Dnie", "estableciendo canal seguro...");
                Log.v("comunicando", "Inicio comunicación DNIe...");
                break;
            case NFC_TASK_UPDATE:
                nfcFragment.updateInfo(enumNotification, "Comunicando con Dnie", "Leyendo DNIe...");
                Log.v("comunicando", "Leyendo DNIe...");
                // WebViewTask runs on the UI thread because this callback can come from the
                // reading thread. Stopping approachSound here ends the "bring the card closer"
                // prompt once data is flowing.
                runOnUiThread(new WebViewTask(this,0));
                approachSound.stop();
                break;
            case ERROR:
                nfcFragment.updateInfo(enumNotification, "Error en comunicación. Por favor, separe unos segundos su móvil de su DNIe y aproxímelo de nuevo", errorMessage2);
                Log.v("comunicando", "Error en comunicación.");
                runOnUiThread(new WebViewTask(this,1));
                break;
            case NFC_TASK_FINISHED:
                Log.v("comunicando", "Comunicación finalizada");
                // Once reading is done, a NetworkCommunicationFragment is added through a new back
                // stack record on the support fragment manager, with no container and a null tag.
                // The NFC layout is then hidden so the network step replaces the reading screen.
                networkFragment = new NetworkCommunicationFragment();
                FragmentManager fm = getSupportFragmentManager();
                ft2 = new BackStackRecord(fm);
                ft2.b(networkFragment, null);
                ft2.d();
                BackStackRecord transaction = ft2;
                transaction.r = true;
                transaction.k(false);
                findViewById(R.id.layoutNFC).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public final CANSpecDO getCanToStore(KeyStore keyStore, String can, MrtdCard card, String password) {
        // Copies the card data into the static fields and reads the signing certificate stored
        // under the alias "CertFirmaDigital". Any failure is only printed, so fields not reached
        // stay at their previous values. The method always returns null.
        try {
            this.keyStore = keyStore;
            surname1 = card.getDataGroup13().c;//apellido1
            surname2 = card.getDataGroup13().a;//apellido2
            name = card.getDataGroup13().b;//nombre
            dniCopy = card.getDataGroup13().d;//dnicopy
            address = card.getDataGroup13().h;//direccion
            town = card.getDataGroup13().i;//poblacion
            provinceState = card.getDataGroup13().j;//provincia
            DG1_Dnie dataGroup1 = card.getDataGroup1();
            nationality = dataGroup1.d.get(dataGroup1.b);//nacionalidad
            cert = (X509Certificate) keyStore.getCertificate("CertFirmaDigital");
            // Drops every dot from the address into address_copy. For example "C. MAYOR 5" becomes
            // "C MAYOR 5", while the original address is kept for display.
            if (address.contains("\u002E")){
                address_copy = address.replace("\u002E","");
            } else {
                address_copy = address;

            }
            // Today and the expiry are formatted as dd-MM-yyyy and parsed back, which removes the
            // time of day. An expiry at 18:00 today therefore parses to today's midnight, equal to
            // hoy, and counts as expired.
            final Date fechaCaducidad = cert.getNotAfter();
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            strEndDate = dateFormat.format(fechaCaducidad);
            Calendar today = Calendar.getInstance();
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd-MM-yyyy");
            String strStartDate = dateFormat2.format(today.getTime());
            try {
                Date StartDateTemp = new SimpleDateFormat("dd-MM-yyyy").parse(strStartDate);
                Date EndDateTemp = new SimpleDateFormat("dd-MM-yyyy").parse(strEndDate);
                hoy = StartDateTemp.getTime();
                fin = EndDateTemp.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // strEndDate is only set when a certificate was read. Without it the default zero values
        // of fin and hoy must not mark the card expired.
        if((strEndDate != null) && (fin <= hoy)){
            expirados = true;
        }
        this.keyStore = keyStore;
        return null;
    }

    /**
     * Generate keys.
     */
    public final void generateKeys() {
        // Starts key generation: it shows the web layout with layoutWeb hidden and a fresh
        // DocumentSigner on its WebView. It then opens an indeterminate progress dialog that is
        // referenced by both pd and keyProgressDialog, and runs SolicitudRequestTask on a new
        // background thread with its handlers.
        setContentView(R.layout.activity_web);
        WebView webView1 = findViewById(R.id.web_view);
        findViewById(R.id.layoutWeb).setVisibility(View.GONE);
        webCertManager = new DocumentSigner(this, webView1);
        pd = keyProgressDialog = ProgressDialog.show(this, "Generando sus Claves", "Por favor, espere.", true);
        ImageHandler imageHandler = new ImageHandler(this, 16);
        ResultDispatcher resultDispatcher = new ResultDispatcher(14);
        new Thread(new SolicitudRequestTask(webCertManager, resultDispatcher, imageHandler, 14)).start();
    }

    @Override
    public final void netConnDone(boolean result) {
        // Called after the network step. It needs expirados from getCanToStore and, in the
        // non-expired branch, webCertManager and keyStore set earlier in the flow.
        if(expirados){
            final MaterialAlertDialogBuilder TDialog = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
            TDialog.setTitle("¡Importante!");
            TDialog.setMessage("Los certificados de su DNI están CADUCADOS. No se preocupe, tiene solución. Pulse sobre MÁS INFORMACIÓN para ayudarle a reactivar los certificados del chip de su DNI. Fecha de validez: hasta el " + strEndDate);
            // The two dialog buttons share one listener class, told apart by the codes 0 and 1.
            TDialog.setPositiveButton("MÁS INFORMACIÓN", new DialogChoiceListener(this,0));
            TDialog.setNegativeButton("CANCELAR", new DialogChoiceListener(this,1));
            TDialog.show();
        } else {
            setContentView(R.layout.activity_web);
                // Records "no" under "directo" in the "dnie" preferences; netConnDownload writes
                // "si" to the same key.
                SharedPreferences d = getSharedPreferences("dnie", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = d.edit();
                editor1.putString("directo", "no");
                editor1.apply();
            final ImageView nfcImage = findViewById(R.id.nfc_check);
            final TextView texto_cargando = findViewById(R.id.texto_cargando);
            runOnUiThread(new WebViewTask(this, 2));
            // Pulses the NFC check image between 70% and 100% scale and the loading text between
            // 90% and 100%. Each animation takes one second per direction, reverses and repeats
            // forever.
            final ValueAnimator objectAnimator6 = ValueAnimator.ofFloat(0.7f, 1.0f);
            objectAnimator6.setDuration(1000);
            objectAnimator6.addUpdateListener(new ImageScaleListener(nfcImage,5));
            objectAnimator6.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator6.setRepeatMode(ValueAnimator.REVERSE);
            objectAnimator6.start();
            final ValueAnimator texto_alpha = ValueAnimator.ofFloat(0.9f, 1.0f);
            texto_alpha.setDuration(1000);
            texto_alpha.addUpdateListener(new AnimatorUpdateDispatcher(texto_cargando,1));
            texto_alpha.setRepeatCount(ValueAnimator.INFINITE);
            texto_alpha.setRepeatMode(ValueAnimator.REVERSE);
            texto_alpha.start();
            final EditText dni = findViewById(R.id.dni);
            final EditText nac = findViewById(R.id.nacionalidad);
            final EditText nombre = findViewById(R.id.nombre);
            final EditText dir = findViewById(R.id.direccion);
            final EditText pobl = findViewById(R.id.poblacion);
            // Fills the form from the static fields; the name is shown as surname1, surname2 and
            // name joined by spaces.
            dni.setText(dniCopy);
            nac.setText(nationality);
            nombre.setText(surname1 + " " + surname2 + " " + name);
            dir.setText(address);
            pobl.setText(town);
            ReadResultHandler resultHandler = new ReadResultHandler(this);
            DispatchingHandler errorHandler = new DispatchingHandler(this, 15);
            WebView certWebView = webCertManager.webView;
            // The progress bar is looked up through the signer's activity and set to 20 before the
            // request page starts loading.
            webCertManager.progressBar = (ProgressBar) webCertManager.activity.findViewById(R.id.progress);
            webCertManager.progressBar.setProgress(20);
            try {
                // The WebViewClient is installed before loadUrl so the first page's callbacks
                // reach CertWebViewClient2. The two bridges expose "signPipe" and "certPipe" to
                // page scripts, and all of them report to the same ReadResultHandler.
                certWebView.setWebViewClient(new CertWebViewClient2(webCertManager, errorHandler, keyStore, resultHandler));
                certWebView.loadUrl(CertEndpoints.request("/SolicitudWebCert/solicitar.do?ID_CASO=68&APPID=SOLICITUD_WEB&"));
                certWebView.addJavascriptInterface(new SignTextBridge(webCertManager, keyStore, resultHandler), "signPipe");
                certWebView.addJavascriptInterface(new JsErrorBridge(resultHandler), "certPipe");
            } catch (Exception e) {
                // Any failure while wiring the WebView is sent to resultHandler.onError as well as
                // logged.
                resultHandler.onError(e);
                e.printStackTrace();
                Log.v("problemasfnmt", String.valueOf(e));
            }
        }
    }

    @Override
    public final void netConnDownload() {
        // Marks the download path with "si" under "directo" in the "dnie" preferences, then opens
        // the password dialog created in startNfcReading.
        SharedPreferences d = getSharedPreferences("dnie", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = d.edit();
        editor1.putString("directo", "si");
        editor1.apply();
        passwordDialog.showPasswordDialog(-1);
    }

    /**
     * Show download screen.
     */
    public final void showDownloadScreen() {
        // Builds the download screen and prepares the conditions dialog, whose two frames trigger
        // WebViewButtonListener actions 1 and 2. The dialog is only configured here, not shown.
        setContentView(R.layout.actvity_main2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.dialog_condiciones_descarga);
        myDialog.setCancelable(true);
        myDialog.findViewById(R.id.framme).setOnClickListener(new WebViewButtonListener(this, 1));
        myDialog.findViewById(R.id.framme_inferior).setOnClickListener(new WebViewButtonListener(this, 2));
        Objects.requireNonNull(myDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        File Directorio = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Certificados");
        // mkdirs returns false both when creation fails and when the Certificados folder already
        // exists, so this log line is written in either case.
        boolean bol = Directorio.mkdirs();
        if (!bol) {
            Log.e("directorio", "Error: No se creó el directorio Certificados");
        }
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        SharedPreferences dnidata = getSharedPreferences("capturas",Context.MODE_PRIVATE);
        String dni = dnidata.getString("dni_cap",null);
        String last = dnidata.getString("apellido_cap",null);
        // Prefills ID number and surname only when a captured ID number exists in the "capturas"
        // preferences.
        if (dni != null) {
            final EditText dnicaptured = findViewById(R.id.userIdNumber);
            dnicaptured.setText(dni);
            final EditText applastcaptured = findViewById(R.id.userSurname);
            applastcaptured.setText(last);
        }
        //comprobacion de si ya se realizo algún pago
        SharedPreferences compra_reali = getSharedPreferences("compra_dni_realizada?", 0);
        compraRealizada = compra_reali.getBoolean("comprado", false);
        RelativeLayout bot = findViewById(R.id.descargar);
        TextView bot_text = findViewById(R.id.texto_boton);
        // The download button text changes when a previous purchase is flagged, and the button
        // triggers WebViewButtonListener action 3 either way.
        if (compraRealizada) {
            bot_text.setText("  DESCARGAR CERTIFICADO (PAGO REALIZADO)  ");
        }
        bot.setOnClickListener(new WebViewButtonListener(this, 3));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 opens the returned document URI for writing. try-with-resources closes
        // the stream and the file descriptor even if the write throws. Other request codes go to
        // the superclass.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    byte[] data = null;
                    Uri uri = intent.getData();
                    try (ParcelFileDescriptor pfd = this.getApplicationContext().getContentResolver().openFileDescriptor(uri, "w");
                         FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor())) {
                        fileOutputStream.write(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onBackPressed() {
        // Going back always starts Inicio with CLEAR_TOP before the default handling finishes this
        // activity.
        Intent intent = new Intent(this, Inicio.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explicaciones);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Keeps the screen on so it does not turn off while the card is held to the phone.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//mantener la pantalla encendida
        // Creates the four prompt sounds; onDestroy releases any of them that were created.
        readingSound = MediaPlayer.create(this, R.raw.leyendo);
        errorSound = MediaPlayer.create(this, R.raw.error_comunicacion);
        connectingSound = MediaPlayer.create(this, R.raw.conectando);
        approachSound = MediaPlayer.create(this, R.raw.aproxime);
        NfcAdapter.getDefaultAdapter(this);
        ActionBar actionBar = this.getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().showHome();
        /* Condiciones para boton solicitar*/
        String boton_flow = getIntent().getStringExtra("donde");
        // "paso_descarga" shows a progress dialog and starts DescargarCertificadoDirecto; onResume
        // dismisses that dialog when the user returns.
        if (boton_flow.equals("paso_descarga")) {
            setContentView(R.layout.actvity_main2);
            progressDialog1 = new ProgressDialog(this);
            progressDialog1.setIcon(R.mipmap.ic_launcher);
            progressDialog1.setMessage("Descargando Certificado...");
            progressDialog1.show();
            Intent Direct = new Intent(this, DescargarCertificadoDirecto.class);
            Direct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(Direct);
        }
        // Only "reintentar" and "paso3" skip the step 1 screen. Every other value, including
        // "step2" and "paso4", first installs step 1 and is then replaced by the checks below.
        if (boton_flow.equals("reintentar")){
            startNfcReading();
        } else if (boton_flow.equals("paso3")) {
            showDownloadScreen();
        } else {
            setContentView(R.layout.step1);
            Toolbar toolbar1 = findViewById(R.id.toolbar1);
            setSupportActionBar(toolbar1);
            actionBar = this.getSupportActionBar();
            Objects.requireNonNull(actionBar);
            actionBar.setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().showHome();
            View boton_solicitar = findViewById(R.id.boton_solicitar);
            boton_solicitar.setOnClickListener(new WebViewButtonListener(this, 0));
        }
        /* Condiciones version standar */
        if (boton_flow.equals("step2")) {
            showStep2Form();
        }
        if (boton_flow.equals("paso4")) {
            setContentView(R.layout.activity_explicaciones);
            startNfcReading();
        }
    }

    @Override
    protected void onDestroy() {
        // MediaPlayer.create returns null when it cannot create a player, so each player is
        // checked before release.
        MediaPlayer[] players = {readingSound, errorSound, connectingSound, approachSound};
        for (MediaPlayer player : players) {
            if (player != null) {
                player.release();
            }
        }
        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help1, menu);/* Inflar el menu; esto agrega items a la barra si está disponible. */
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The help item opens Videotutoriales; every other item goes to the default handling.
        if (item.getItemId() == R.id.ayuda) {
            Intent videos = new Intent(this, Videotutoriales.class);
            videos.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(videos);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        if (progressDialog1 != null) {
            progressDialog1.dismiss();
        }
        // Reads both purchase flags from the application context. Each set flag shows its own
        // download dialog, so two dialogs appear when both are set.
        SharedPreferences compra = getApplicationContext().getSharedPreferences("compra_dni_realizada?", 0);
        SharedPreferences compra2 = getApplicationContext().getSharedPreferences("compra_standar?", 0);
        compra_d = compra.getBoolean("comprado", false);
        compra_e = compra2.getBoolean("comprado", false);
        if (compra_d) {
            final AlertDialog compradialog = new AlertDialog.Builder(this).create();
            compradialog.setCancelable(true);
            compradialog.setTitle("¡DESCARGA DISPONIBLE!");
            String messazgioTest2 = "Ha realizado el pago pero aún no ha descargado su Certificado Digital (método directo). ¿Desea descargar su Certificado?";
            compradialog.setMessage(messazgioTest2);
            // DialogChoiceListener codes 2 and 3 pick the direct or standard download; the cancel
            // buttons use DialogDismissListener with matching codes 1 and 2.
            compradialog.setButton(Dialog.BUTTON_POSITIVE, "DESCARGAR", new DialogChoiceListener(this, 2));
            compradialog.setButton(Dialog.BUTTON_NEGATIVE, "CANCELAR", new DialogDismissListener(1));
            compradialog.show();
            TextView aceptar = compradialog.getButton(Dialog.BUTTON_POSITIVE);
            // Button styling is applied after show because the dialog's buttons only exist once it
            // has been shown.
            aceptar.setTypeface(aceptar.getTypeface(), Typeface.BOLD);
            aceptar.setTextColor(getResources().getColor(R.color.colorPrimary));
            Button cancelar = compradialog.getButton(Dialog.BUTTON_NEGATIVE);
            cancelar.setTextColor(getResources().getColor(R.color.black));
        }
        if (compra_e) {
            final AlertDialog compradialog = new AlertDialog.Builder(this).create();
            compradialog.setCancelable(true);
            compradialog.setTitle("¡DESCARGA DISPONIBLE!");
            String messazgioTest2 = "Ha realizado el pago pero aún no ha descargado su Certificado Digital (método estandar). ¿Desea descargar su Certificado?";
            compradialog.setMessage(messazgioTest2);
            compradialog.setButton(Dialog.BUTTON_POSITIVE, "DESCARGAR", new DialogChoiceListener(this, 3));
            compradialog.setButton(Dialog.BUTTON_NEGATIVE, "CANCELAR", new DialogDismissListener(2));
            compradialog.show();
            TextView aceptar = compradialog.getButton(Dialog.BUTTON_POSITIVE);
            aceptar.setTypeface(aceptar.getTypeface(), Typeface.BOLD);
            aceptar.setTextColor(getResources().getColor(R.color.colorPrimary));
            Button cancelar = compradialog.getButton(Dialog.BUTTON_NEGATIVE);
            cancelar.setTextColor(getResources().getColor(R.color.black));
        }
        super.onResume();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The action bar's up arrow behaves exactly like the back button.
        onBackPressed();
        return false;
    }

    /**
     * Continue flow.
     */
    public final void continueFlow() {
        //si va directo
        if (directo) {
            // Direct path: saves the current Base64 key store as "claves" in the "keypair"
            // preferences and starts the payment screen. The price is passed both as 899 in
            // hundredths and as the display string "8,99€".
            Context context = getApplicationContext();
            SharedPreferences claves_directo = context.getSharedPreferences("keypair", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = claves_directo.edit();
            editor1.putString("claves", claves);
            editor1.apply();
            //iniciar pago con stripe
            Intent pago = new Intent(getApplicationContext(), PagoStripe_cert.class);
            pago.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pago.putExtra("precio_long", 899L);
            pago.putExtra("articulo", "DIRECTO");
            pago.putExtra("precio", "8,99€");
            startActivity(pago);
        } else {
            //si va por standard
            claves = getPreferences(Context.MODE_PRIVATE).getString("key" + keyIndex, null);//recuperamos  las claves siguiente
            if (claves != null) {
                verifyKeyPair();
            } else {
                // No stored key is left to try: the error screen shows errorCode. progressDialog1
                // must exist here, because this branch dismisses it.
                progressDialog1.dismiss();
                setContentView(R.layout.error_claves);
                Toolbar toolbar = findViewById(R.id.toolbar1);
                setSupportActionBar(toolbar);
                ActionBar actionBar = this.getSupportActionBar();
                Objects.requireNonNull(actionBar);
                actionBar.setDisplayHomeAsUpEnabled(true);
                this.getSupportActionBar().showHome();
                TextView erro_claves = findViewById(R.id.texto_codigo);
                erro_claves.setText(errorCode);
            }
        }
    }

    /**
     * Start nfc reading.
     */
    public final void startNfcReading() {
        setContentView(R.layout.activity_web);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Take default ActionBar object
        ActionBar actionBar = this.getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().showHome();
        // The password dialog is registered with PasswordUI before the NFC fragment is created so
        // the library can prompt through it during reading.
        passwordDialog = new HttpResult(this);
        PasswordUI.setAppContext(this);
        PasswordUI.setPasswordDialog(passwordDialog);
        WebView webView1 = findViewById(R.id.web_view1);
        webCertManager = new DocumentSigner(this, webView1);
        // Reading all preferences
        final SharedPreferences prefs = this.getPreferences(MODE_PRIVATE);
        SharedPreferences contador = getSharedPreferences("contador", Context.MODE_PRIVATE);
        // The "contador" value is the number of keys stored, with 1000000 meaning it was never
        // written. In that case the single entry "key" is used; otherwise the latest, for example
        // a counter of 3 selects "key2".
        int storedIndex = contador.getInt("contador", 1000000);
        if (storedIndex == 1000000) {
            claves = prefs.getString("key", null);
        } else {
            claves = prefs.getString("key" + (storedIndex - 1), null);
        }
        byte[] b2 = Base64.decode(claves, Base64.DEFAULT);
        try {
            // Load failures are only printed, which leaves webCertManager.keyPair unset.
            webCertManager.keyPair = KeyPairLoader.load(new ByteArrayInputStream(b2), passKey.toCharArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The reading screen replaces activity_web. The CAN comes from the intent extra and is
        // shown on screen and passed to the NFC fragment.
        setContentView(R.layout.activity_explicaciones);
        canCode = getIntent().getStringExtra("com.solrero.certificado_digital.CAN");
        findViewById(R.id.layout_info).setVisibility(View.VISIBLE);
        TextView can = findViewById(R.id.texto_can);
        can.setText("CÓDIGO CAN: " + canCode);
        findViewById(R.id.dnie_fragment_container).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_explicaciones).setVisibility(View.GONE);
        // Turns on the HTTP connection trace of the library's HTTP layer for this session.
        HTTPBase.ShowConnectionTrace = true;
        CANSpecDO canSpecDO = new CANSpecDO(canCode);
        Bundle arg = new Bundle();
        arg.putString("CAN", canSpecDO.a);
        arg.putBoolean(PRELOADED_KEYSTORE_PARAM, true);
        // NFC Fragment show
        nfcFragment = new NFCCommunicationFragment();
        nfcFragment.setArguments(arg);
        nfcFragment.setTextColor(getResources().getColor(R.color.colorTexto));
        nfcFragment.setSignatureNotification(this);
        FragmentManager fm = getSupportFragmentManager();
        // Places the NFC fragment in dnie_fragment_container through a new back stack record, then
        // starts the approach prompt sound that doNotify stops once reading begins.
        ft = new BackStackRecord(fm);
        ft.i(R.id.dnie_fragment_container, nfcFragment);
        ft.d();
        ft.k(false);
        approachSound.start();
    }

    /**
     * Show step 2 form.
     */
    public final void showStep2Form() {
        setContentView(R.layout.step2);
        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        ActionBar actionBar2 = this.getSupportActionBar();
        Objects.requireNonNull(actionBar2);
        actionBar2.setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().showHome();
        SharedPreferences d = getSharedPreferences("dnie", Context.MODE_PRIVATE);
        SharedPreferences directo = getSharedPreferences("datos_directo", Context.MODE_PRIVATE);
        SharedPreferences checkcan = getSharedPreferences("codigoCan", Context.MODE_PRIVATE);
        // Prefills postal code and email from the "dnie" preferences only when a postal code and a
        // stored "canigual" value both exist.
        matchingCan = checkcan.getString("canigual", null);
        String postal = d.getString("postal", null);
        String mail = d.getString("mail", null);
        if ((postal != null) && (matchingCan != null)) {
            final EditText postalcode = findViewById(R.id.cp);
            postalcode.setText(postal);
            final EditText email = findViewById(R.id.email);
            email.setText(mail);
        }
        View aceptar_datos_fnmt = findViewById(R.id.btnAcept);
        // The accept button's listener receives the current value of directo and the "dnie"
        // preferences.
        aceptar_datos_fnmt.setOnClickListener(new MultiActionClickListener(this, directo, d));
    }

    /**
     * Verify key pair.
     */
    public final void verifyKeyPair() {
        // Incremented first so that, if this key does not match, continueFlow reads the next
        // index.
        keyIndex++;
        final byte[] b2 = new byte[10000];
        // Signs 10000 random bytes with the stored private key and verifies the signature with the
        // public key of crt. Verification only passes when the two keys form a pair, so crt must
        // be set before this is called.
        ThreadLocalRandom.current().nextBytes(b2);
        PublicKey publicKey = crt.getPublicKey();
        try {
            // Read back the key pair from the stored keystore
            byte[] b3 = Base64.decode(claves, Base64.DEFAULT);
            PrivateKey privKey = KeyPairLoader.load(new ByteArrayInputStream(b3), passKey.toCharArray()).getPrivate();
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initSign(privKey);
            sig.update(b2);
            byte[] b4 = sig.sign();
            // Verify public/private keys
            sig.initVerify(publicKey);
            sig.update(b2);
            // A match sets directo to true and stops the search here. A mismatch calls
            // continueFlow again, which either tries the next key or shows the error screen once
            // none is left.
            directo = sig.verify(b4);
            //si las claves no coinciden se prueba con las siguientes
            if (!directo){
                continueFlow();
            }
        } catch (Exception e) {
            // An exception stops the search without changing directo.
            e.printStackTrace();
        }
    }
}
