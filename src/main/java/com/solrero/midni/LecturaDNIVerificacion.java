/*
 * Verifies a Spanish electronic ID card over NFC and turns a successful check into a signed PDF
 * receipt. The activity collects the card password, shows explanations, and then starts the reader
 * fragment with the CAN from the launching intent. The card library calls getCanToStore, which
 * reads the data groups and the signing certificate and sets verification flags. Once the network
 * step reports completion, startSign leads to volcarDatos, which shows the holder data and, only
 * when every flag is true, writes two JSON files and schedules the PDF. generatePDF captures the
 * screen into a temporary PDF, and FirmarDoc signs that PDF with the card key, records the result
 * remotely and updates the local contact row.
 */
package com.solrero.midni;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;

import com.solrero.bd.ContactDBHelper;
import com.solrero.bd.ListSolicitudes;
import com.solrero.midni.graficos.CanvasView;
import com.gemalto.jp2.JP2Decoder;
import com.google.firebase.database.DatabaseReference;

import de.tsenger.androsmex.data.CANSpecDO;
import de.tsenger.androsmex.mrtd.DG13;
import de.tsenger.androsmex.mrtd.DG1_Dnie;
import de.tsenger.androsmex.mrtd.DG2;
import de.tsenger.androsmex.mrtd.DG7;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import es.gob.fnmt.dniedroid.gui.PasswordUI;
import es.gob.fnmt.dniedroid.gui.SignatureNotification;
import es.gob.fnmt.dniedroid.gui.fragment.NFCCommunicationFragment;
import es.gob.fnmt.dniedroid.gui.fragment.NetworkCommunicationFragment;
import es.gob.fnmt.dniedroid.nfc.NFCCommReaderFragment;
import es.gob.jmulticard.card.baseCard.mrtd.MrtdCard;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mrtd.EFCOM;
import mrtd.EFSOD;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.cms.SignerInfo;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.json.JSONObject;

import pdf.PdfInput;
import pdf.PdfSignInput;
import pdf.SignedPdfWriter;

import signing.CertificateChainSource;
import signing.DetachedSigner;
import signing.DigestTable;
import signing.SignatureDigest;
import signing.SignatureExtraOptions;
import signing.TimestampSettings;

/**
 * The NFC reader fragment calls getCanToStore and doNotify, and the network fragment calls
 * netConnDownload and netConnDone. Most of the verification state lives in instance fields that
 * these callbacks fill in and volcarDatos reads later, so the order of the callbacks matters.
 */
public class LecturaDNIVerificacion extends AppCompatActivity implements NFCCommReaderFragment.NFCCommReaderFragmentListener, NetworkCommunicationFragment.NetCommFragmentListener, SignatureNotification {
    /**
     * CAN typed for this card, taken from the "CAN" intent extra; cargarNFC shows it and passes it
     * to the reader fragment.
     */
    String CodigoCan;
    private PasswordDirecto myPasswordDialogDirecto;
    private DatabaseReference mDatabase;
    static {
        // Runs once when the class loads, before any digest or ASN.1 work below.
        // Security.addProvider adds BouncyCastle at the lowest priority and does nothing further
        // if it is already installed.
        Security.addProvider(new BouncyCastleProvider()); //Add security provider
    }
    String emisorCNP,emisorPais,emisorTitular;
    String sujetoCNP,sujetoPais,sujetoTitular;
    // Huella SHA-1 de un certificado en hexadecimal
    private String hashSHA1(X509Certificate certificate){
        try {
            // The digest covers the full DER encoding, so two certificates give the same
            // fingerprint only when they are byte-identical. Any failure is rethrown unchecked;
            // inside getCanToStore it ends in that method's catch and clears datosSODVerificados.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.update(certificate.getEncoded());
            return org.bouncycastle.util.encoders.Hex.toHexString(md.digest());
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    /**
     * Produces lowercase hex, two characters per byte, so the output is twice as long as the
     * input. The mask turns each byte into 0..255: byte -1 becomes 255 and prints "ff", and byte
     * 10 prints "0a" because of the zero padding. A null array throws.
     */
    public static String bin2hex(byte[] data) {
        final StringBuilder hex = new StringBuilder(2*data.length);
        for(byte b : data){
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * Returns a 40-character lowercase hex SHA-1 of the raw bytes. getCanToStore uses it for the
     * computed data-group hashes, which are compared as strings with the stored hashes from the
     * security object. FirmarDoc also uses it for the key of the remote record.
     */
    public static String hash_sha1(byte[] contenido){
        try {
            final MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(contenido);
            byte[] check = sha1.digest();
            return bin2hex(check);
        }catch(NoSuchAlgorithmException  e){
            throw new RuntimeException(e);
        }
    }

    String desdePais,hastaPais;
    String desdeCNP,hastaCNP;
    String desdeTitular,hastaTitular;
    String numeroSerieCertCNP,numeroSerieCertPais,nserieCertTitular;
    NFCCommunicationFragment _readerFragment = null;
    String PRELOADKEYSTORE_ARGUMENT_KEY_STRING = "PRELOADKS";
    private CanvasView _photo = null;
    private CanvasView _firma = null;
    Certificate[] chain;
    String cn_titular,sn_titular;
    String huellaCertCNP,huellaCertPais,huellaTitular;
    byte[] firmabytes;
    String dg1_almacenado, dg1_calculado;
    String dg2_almacenado, dg2_calculado;
    String dg7_almacenado, dg7_calculado;
    String dg13_almacenado, dg13_calculado;

    /**
     * Checks the security object's signature: the signed attribute bytes are verified with
     * SHA256withRSA against the CNP certificate's public key. Any exception, such as a non-RSA key
     * or malformed input, is printed and treated as a failed check rather than thrown.
     */
    private boolean verficarDatosSOD(X509Certificate x509Cert,byte[] data,byte[] sign) {
        boolean result;
        try {
            final Signature sig = Signature.getInstance("SHA256WithRSA");
            sig.initVerify(x509Cert.getPublicKey());
            sig.update(data);
            result = sig.verify(sign);
            return result;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }
    // funcion para verificar los certificados del CNP y del Pais
    private boolean verificarCertificado(X509Certificate x509Cert,PublicKey publicKey){
        try {
            // verify throws when the signature does not match the key or the algorithm is
            // unavailable. For the country certificate, the key it is checked with is its own, so
            // success only shows that it is consistently self-signed.
            x509Cert.verify(publicKey);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        return true;
    }
    /**
     * These seven flags start false and are set only in getCanToStore. volcarDatos writes its
     * files and continues to the PDF only when every one of them is true.
     */
    boolean certCNPVerificado=false;
    boolean certPaisVerificado=false;
    boolean datosSODVerificados=false;

    boolean coincidenciaDG1 = false;
    boolean coincidenciaDG2 = false;
    boolean coincidenciaDG7 = false;
    boolean coincidenciaDG13 = false;
    String hashFirma,hashDatosFirmados;

    /**
     * Static, so the name and surnames outlive this instance and are shared by every instance of
     * the activity.
     */
    static String nombre;
    static String apellidos;
    String numeroDNI;
    String sexo;
    String nacionalidad;
    String fecha_nacimiento;
    String fecha_validez;
    String domicilio;
    String poblacion_provincia;
    String nacido_en;
    String numero_soporte;
    /**
     * Holds the last photo that showPhoto displayed. It is static, so it stays set after the
     * activity is gone.
     */
    public static Bitmap fotografia;
    String versionLDS;

    byte[] fotobytes ;

    String password;
    /**
     * Rebuilds the password screen and connects its three controls. The submit button's listener
     * leads to submitPassword, which must succeed before the explanations screen and the NFC step
     * appear.
     */
    public void getPassword(){
        setContentView(R.layout.password_dni_midni);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();

        CheckBox checkBox = findViewById(R.id.checkBoxShow_directo);
        EditText editText = findViewById(R.id.password_edit20);
        checkBox.setOnCheckedChangeListener(new CheckBoxToggleListener(editText, checkBox, 2));
        findViewById(R.id.btnSumitPass).setOnClickListener(new DismissListener(this, editText, 3));
        findViewById(R.id.btnInfoPass).setOnClickListener(new LecturaVerifClickListener(this,0));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Each call to this method registers one more dispatcher callback that finishes the
        // activity.
        getOnBackPressedDispatcher().addCallback(this, (new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                Log.v("botonatras", "se ha pulsado boton atras");
            }
        }));
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow is handled as a back press; the false result tells the support
        // library that it did not handle the navigation itself.
        onBackPressed();
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_dni_midni);
        Intent intent = getIntent();
        CodigoCan = intent.getStringExtra("CAN");
        // If the extra is missing, 1000 is used. This value later selects the row of the "contact"
        // table that FirmarDoc marks as verified.
        id_documento = intent.getIntExtra("id_documento",1000);
        numeroDNI = intent.getStringExtra("numero_dni");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_SECURE keeps the window contents out of screenshots and the recent-apps thumbnail
        // while personal data is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Preferences file "datos". getCanToStore reads the holder data through a separate local
        // preferences object named after the ID number instead.
        preferences = getSharedPreferences("datos", MODE_PRIVATE);
        mDatabase = com.google.firebase.database.FirebaseDatabase.getInstance().getReference();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        getPassword();
    }

    @SuppressLint("SetTextI18n")
    private void cargarNFC(){
        // Reads the CAN from the field, so the value from the launching intent must already be
        // set, which onCreate does.
        String can = CodigoCan;

        View view_info = findViewById(R.id.layout_info);
        view_info.setVisibility(View.VISIBLE);

        TextView texto_can = findViewById(R.id.texto_can);
        String texto_case = "CÓDIGO CAN: ";
        String texto_mostrar = texto_case+can;
        texto_can.setText(texto_mostrar);

        View viewNFC = findViewById(R.id.dnie_fragment_container);
        viewNFC.setVisibility(View.VISIBLE);

        View view_explicaciones = findViewById(R.id.layout_explicaciones);
        view_explicaciones.setVisibility(View.GONE);

        // The reader fragment receives a value from this CANSpecDO under the "CAN" key, not the
        // raw string. The preload flag is set to true so the library prepares the card keystore
        // that getCanToStore later receives.
        CANSpecDO cans = new CANSpecDO(can);
        // ESCUCHA NFC.
        Bundle args = new Bundle();
        args.putString("CAN", cans.a);
        args.putBoolean(PRELOADKEYSTORE_ARGUMENT_KEY_STRING, true);
        _readerFragment = new NFCCommunicationFragment();
        _readerFragment.setArguments(args);
        _readerFragment.setTextColor(getResources().getColor(R.color.colorTexto));
        // The activity also receives signature notifications; the overload of doNotify for them is
        // empty.
        _readerFragment.setSignatureNotification(this);

        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.BackStackRecord ft = new androidx.fragment.app.BackStackRecord(fm);
        ft.i(R.id.dnie_fragment_container, _readerFragment);
        ft.d();
        ft.k(false);
        // A new PasswordDirecto is stored here and handed to the static PasswordUI together with
        // this context, so password prompts from the card library go to this dialog.
        // netConnDownload reads it back through getMyPasswordDialog.
        PasswordDirecto passwordDialog = new PasswordDirecto(this, true);
        setMyPasswordDialog(passwordDialog);
        PasswordUI.setAppContext(this);
        PasswordUI.setPasswordDialog(getMyPasswordDialog());
    }

    /**
     * When isChecked is true, the text is shown in clear; otherwise it is masked. The checkbox
     * label is rewritten on every change, and buttonView is not used.
     */
    private static void togglePasswordVisibility(EditText editText, CheckBox checkBox, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Mostrar contraseña
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            checkBox.setText("Mostrar contraseña");
        } else {
            // Ocultar contraseña
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            checkBox.setText("Ocultar contraseña");
        }
    }

    // Static entry points used by the listener and runnable classes
    public static void onShowPasswordChanged(EditText editText, CheckBox checkBox, CompoundButton buttonView, boolean isChecked) {
        togglePasswordVisibility(editText, checkBox, buttonView, isChecked);
    }

    public static void onSubmitPassClick(LecturaDNIVerificacion activity, EditText editText, View v) {
        activity.submitPassword(editText, v);
    }

    public static void onInfoPassClick(LecturaDNIVerificacion activity, View v) {
        activity.showPasswordHelp(v);
    }

    public static void onLecturaDniClick(LecturaDNIVerificacion activity, View v) {
        activity.startNfcReading(v);
    }

    public static void onPhotoDecoded(LecturaDNIVerificacion activity, Bitmap photo) {
        activity.showPhoto(photo);
    }

    public static void onSignatureDecoded(LecturaDNIVerificacion activity, Bitmap photo) {
        activity.showSignature(photo);
    }

    public static void onSecurityJsonSaved(LecturaDNIVerificacion activity) {
        activity.generatePdfSafely();
    }

    public static void onNfcNotify(LecturaDNIVerificacion activity, NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify notification, String info) {
        activity.handleNfcNotify(notification, info);
    }

    public static void onCloseErrorClick(LecturaDNIVerificacion activity, Dialog dialog, View v) {
        activity.closeErrorDialog(dialog, v);
    }

    public static void onRetryClick(LecturaDNIVerificacion activity, Dialog dialog, View v) {
        activity.retryReading(dialog, v);
    }

    public static void onComprobarClick(LecturaDNIVerificacion activity, View v) {
        activity.openComprobarChip(v);
    }

    public static void onBloqueadoInfoClick(LecturaDNIVerificacion activity, DialogInterface dialogInterface, int which) {
        activity.openAyudaBloqueado(dialogInterface, which);
    }

    public static void onBloqueado1InfoClick(LecturaDNIVerificacion activity, DialogInterface dialogInterface, int which) {
        activity.openAyudaBloqueado1(dialogInterface, which);
    }

    @SuppressLint("SetTextI18n")
    public void explicaciones(){
        // Replaces the whole layout, so views from the password screen are no longer reachable
        // through findViewById after this call.
        setContentView(R.layout.activity_explicaciones);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        final Button lectura_dni = findViewById(R.id.lectura_dni);

        lectura_dni.setOnClickListener(new LecturaVerifClickListener(this,2));
    }

    public static File myDir1;
    File temp;
    Bitmap bmp, scaledbmp;
    ExecutorService _executor;
    @SuppressLint("SetTextI18n")
    private void generatePDF() throws IOException {
        // A new single-thread executor is created on every call. The follow-up work runs off the
        // UI thread, after the PDF file has been written.
        _executor = Executors.newSingleThreadExecutor();
        ScrollView _scroll = findViewById(R.id.scrollDNI);

        // The drawing cache is enabled only long enough to copy it into a standalone bitmap. The
        // copy is needed because the cache is released when caching is disabled again.
        _scroll.setDrawingCacheEnabled(true);
        bmp = Bitmap.createBitmap(_scroll.getDrawingCache());
        _scroll.setDrawingCacheEnabled(false);

        int w = bmp.getWidth();
        int h = bmp.getHeight();
        // Scaling to the same width and height produces a plain copy; the page below uses those
        // same dimensions.
        scaledbmp = Bitmap.createScaledBitmap(bmp, w, h, false);

        PdfDocument documento_documento = new PdfDocument();
        Paint paint = new Paint();

        // The page is exactly the size of the captured bitmap, with each pixel mapped to one PDF
        // point and page number 1. The bitmap is drawn at the origin with no margins.
        PdfDocument.PageInfo mypageinfo = new PdfDocument.PageInfo.Builder(w, h, 1).create();
        PdfDocument.Page pagina = documento_documento.startPage(mypageinfo);
        Canvas canvas = pagina.getCanvas();
        canvas.drawBitmap(scaledbmp, 0, 0, paint);

        documento_documento.finishPage(pagina);

        // Temporary unsigned PDF in the app files directory, named after the ID number. FirmarDoc
        // reads it from the temp field, so that field has to be set before signing starts.
        temp = new File(getFilesDir(), "JustificanteTemp "+numeroDNI+".pdf");
        FileOutputStream out;
        try {
            out = new FileOutputStream(temp);
            try {
                documento_documento.writeTo(out);
            } finally {
                out.close();
            }

        } catch (Exception e) {

            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Algo ha salido mal: " + e, Toast.LENGTH_LONG).show();
        }
        // Closed whether or not the write succeeded. On failure a toast is shown, but the
        // follow-up task is still scheduled below.
        documento_documento.close();

        // shutdown lets the already queued task run and then stops the thread; no further tasks
        // are accepted.
        _executor.execute(new LecturaVerifRunnable(this,1));
        _executor.shutdown();
    }

    int id_documento;
    /** The time-stamp server the signed receipt asks; tests point it at 127.0.0.1. */
    static String timestampServer = "http://timestamp.digicert.com";
    /**
     * Signs the temporary PDF with the card's signing key and chain, writes the signed copy to the
     * private "myDNI" directory, and clears the per-holder authentication preferences. It then
     * writes a record keyed by the ID number's hash and, once that write is reported done, marks
     * the local contact row as verified. privateKey, chain, temp and progreso must already be set
     * by getCertificadoDNI, generatePDF and netConnDone.
     */
    public void FirmarDoc(){
        PrivateKey private_key = privateKey;
        File dir = new ContextWrapper(this).getDir("myDNI", Context.MODE_PRIVATE);
        File file = new File(dir, "Justificante "+numeroDNI+".pdf");
        // Static path in the files directory under the signed receipt's file name; it is not the
        // file that fout writes below.
        myDir1 = new File(getApplicationContext().getFilesDir(), "Justificante "+numeroDNI+".pdf");
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs an empty VM policy, which turns off every StrictMode VM check for the whole
        // process from this point on.
        StrictMode.setVmPolicy(builder.build());

        FileOutputStream fout = null;
        InputStream inputSignature = null;
        try {
            inputSignature = new FileInputStream(temp); //flujo de presentacion entrada de datos
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(); //flujo de salida de datos
            byte[] buf = new byte[4096];

            int nRead;
            // Copies the whole temporary PDF into memory in 4096-byte chunks, because PdfInput
            // takes a byte array and not a stream.
            while ((nRead = inputSignature.read(buf)) != -1) //lee el documento
            {
                buffer.write(buf, 0, nRead);
            }
            inputSignature.close();
            byte[] pdfBytes = buffer.toByteArray();
            // Opened with append=false, so an earlier receipt for the same ID number is
            // overwritten.
            fout = new FileOutputStream(file, false);
            PdfInput pdf2obj;
            pdf2obj = new PdfInput(pdfBytes);

            PdfSignInput prepareByteArrayToSignInput = (PdfSignInput) SignedPdfWriter.open(pdf2obj, fout).signInput;

            // The timestamp request uses no credentials and a SHA-256 message imprint. A failure
            // during signing ends in the catch below, which chooses an error screen.
            TimestampSettings timeStampObject = new TimestampSettings();
            timeStampObject.url = timestampServer;
            timeStampObject.username = null;
            timeStampObject.password = null;
            timeStampObject.digestAlgorithm = "SHA-256";
            SignatureExtraOptions miSignatureExtraOptions = new SignatureExtraOptions();
            CertificateChainSource vChain = new CertificateChainSource(chain);
            ArrayList param = new ArrayList<>();
            param.add(vChain);
            SignatureDigest paramCustomSignature = new SignatureDigest();

            com.google.firebase.messaging.q_2 cs = new com.google.firebase.messaging.q_2();
            cs.b = private_key;
            cs.d = null;
            // The OID for SHA-256 is looked up in the digest table. If the table has no name for
            // that OID, the OID string itself is used.
            String digestAlgorithOID = DigestTable.getOid("SHA-256");
            String digestAlgorithmUri = DigestTable.namesByOid.get(digestAlgorithOID);
            if(digestAlgorithmUri == null) {
                digestAlgorithmUri = digestAlgorithOID;
            }
            cs.a = digestAlgorithmUri;
            String algorithm = private_key.getAlgorithm();
            cs.c = algorithm;
            // Key algorithm names that start with "EC" are replaced by "ECDSA"; any other name,
            // such as "RSA", is passed on unchanged.
            if(algorithm.startsWith("EC")) {
                cs.c = "ECDSA";
            }

            // The signing call receives both the raw chain array and the list that wraps it in a
            // CertificateChainSource.
            DetachedSigner.sign(prepareByteArrayToSignInput,paramCustomSignature, cs, chain, param, miSignatureExtraOptions, timeStampObject);

            byte[] buffer2 = new byte[(int) temp.length()];
            BufferedInputStream ios = null;
            try {
                ios = new BufferedInputStream(new FileInputStream(temp));
                ios.read(buffer2, 0, buffer2.length);
                ios.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The signed output is flushed and closed before the progress dialog is dismissed, so
            // the file is complete once the dialog disappears.
            fout.flush();
            fout.close();
            progreso.dismiss();
            // Per-holder preferences file named after the ID number. All four authentication
            // choices are set back to false, so the next use starts without a chosen method or
            // password.
            SharedPreferences seleccion_metodo = getSharedPreferences(numeroDNI, Context.MODE_PRIVATE);
            seleccion_metodo.edit().putBoolean("eleccion_autenticacion_definida",false).apply();
            seleccion_metodo.edit().putBoolean("pass_establecida",false).apply();
            seleccion_metodo.edit().putBoolean("seleccion_pass",false).apply();
            seleccion_metodo.edit().putBoolean("seleccion_biometria",false).apply();

            // Dashes are removed before hashing, so "12-34" and "1234" give the same record key.
            // getBytes uses the platform default charset.
            String hash_dni =  hash_sha1(numeroDNI.replaceAll("-","").getBytes());
            DatabaseReference DataRef = mDatabase.a("MI_DNI");
            HashMap<String, String> map = new HashMap<>();

            map.put("hash_dni",hash_dni);
            map.put("dni",numeroDNI);
            // Spaces become dashes in the stored name and validity, so a value such as "A B" is
            // stored as "A-B".
            map.put("nombre",nombre_completo.replaceAll(" ","-"));
            map.put("validez",fecha_validez.replaceAll(" ","-"));

            // The remote write completes asynchronously. The database update and the jump to the
            // list run later in this listener, only on the branch that logs a successful write,
            // and after FirmarDoc has already returned.
            DataRef.a(hash_dni).c(map).b(task -> {
                if(task.m()){
                    Log.d("databasereal","Data successfully written.");
                    ContactDBHelper mDBHelper = new ContactDBHelper(this.getApplicationContext());
                    int id_casero_doc = id_documento;
                    String nombre = nombre_completo;
                    String dni = numeroDNI;

                    SQLiteDatabase db1 = mDBHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("name", nombre);
                    values.put("dni", dni);
                    values.put("verificado", "DOCUMENTO VERIFICADO");

                    String selection1 = "id = ?";
                    String[] selectionArgs1 = {String.valueOf(id_casero_doc)};

                    // Only the row whose id equals id_documento is changed. If no row has that id,
                    // nothing is updated and the returned count of 0 is ignored.
                    db1.update("contact",values,selection1,selectionArgs1);
                    db1.close();
                    Intent listado = new Intent(this, ListSolicitudes.class);
                    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                    // ListSolicitudes. The extra "mostrar_leido_v" is set to true for the list.
                    listado.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    listado.putExtra("mostrar_leido_v",true);
                    startActivity(listado);
                }else{
                    Throwable x = task.h();
                    Objects.requireNonNull(x);
                    String message = x.getMessage();
                    Objects.requireNonNull(message);
                    Log.d("databasereal",message);
                }

            });

        } catch (Exception e) {
            Log.v("Errores",String.valueOf(e));
            try {
                // Both streams may still be open if the exception came before they were closed on
                // the normal path. Errors while closing them are ignored, so the error screen
                // below is still chosen.
                if (inputSignature != null) inputSignature.close();
                if (fout != null) fout.close();
            } catch (IOException ignored) {
            }
            progreso.dismiss();
            String error = String.valueOf(e);
            // The branches are matched against the exception's toString text in this order. The
            // first string also ends in ".b", so it must be tested before the pattern on the next
            // branch: "es.gob.jmulticard.card.f.b: msg" leads to runnable index 2, not 3. Text
            // that matches none of the branches leads to index 5.
            if(error.contains("es.gob.jmulticard.card.f.b")){
                this.runOnUiThread(new LecturaVerifRunnable(this,2));
            }else if(error.matches("(?s).*\\.b(:.*)?")){ // the library's exception class b, not any ".b" (org.bouncycastle…)
                runOnUiThread(new LecturaVerifRunnable(this,3));
            }else if(error.contains("AuthenticationModeLocked")){
                runOnUiThread(new LecturaVerifRunnable(this,4));
            }else{
                runOnUiThread(new LecturaVerifRunnable(this,5));
            }

            e.printStackTrace();
        }
    }

    /**
     * Lets a runnable start PDF generation without handling IOException; failures are only
     * printed.
     */
    private void generatePdfSafely() {
        try {
            generatePDF();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    public void crearJsonSeguridad(){
        JSONObject jsonseguridad;
        jsonseguridad = new JSONObject();
        try {
            // Each data group is stored as a pair: "A" holds the hash stored in the security
            // object and "C" the hash computed from the data read. Both are lowercase hex strings
            // from getCanToStore.
            jsonseguridad.put("DG1A", dg1_almacenado);
            jsonseguridad.put("DG1C", dg1_calculado);
            jsonseguridad.put("DG2A", dg2_almacenado);
            jsonseguridad.put("DG2C", dg2_calculado);
            jsonseguridad.put("DG7A", dg7_almacenado);
            jsonseguridad.put("DG7C", dg7_calculado);
            jsonseguridad.put("DG13A", dg13_almacenado);
            jsonseguridad.put("DG13C", dg13_calculado);
            jsonseguridad.put("sujetoCNP", sujetoCNP);
            jsonseguridad.put("emisorPais", emisorPais);
            jsonseguridad.put("ac", sn_titular);

            String nombreFichero = numeroDNI+"_seguridad.json";
            File jsonFile = new File(getFilesDir(), nombreFichero);
            // Written to "<ID number>_seguridad.json" in the files directory, replacing any
            // earlier file. A failure becomes an unchecked exception that is not caught in this
            // method.
            BufferedWriter bufferedWriterWR = new BufferedWriter(new FileWriter(jsonFile));
            bufferedWriterWR.write(jsonseguridad.toString());
            bufferedWriterWR.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // After a delay of 2000 ms, a LecturaVerifRunnable with index 0 runs on the looper of the
        // thread that called this method. new Handler() throws if that thread has no looper.
        new Handler().postDelayed(new LecturaVerifRunnable(this,0), 2000);
    }

    SharedPreferences preferences;

    public void dialog_bloqueado(){
        // Hides the scrollDNI view before showing a dialog that cannot be cancelled. Its only
        // button leads to openAyudaBloqueado.
        findViewById(R.id.scrollDNI).setVisibility(View.GONE);
        MaterialAlertDialogBuilder builder1 = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
        builder1.setTitle("¡SU DNI ESTÁ BLOQUEADO!");
        builder1.setCancelable(false);
        builder1.setMessage("Si ha introducido más de 3 veces una contraseña incorrecta su DNI está BLOQUEADO. No se preocupe, TIENE SOLUCIÓN. Pulse sobre: MÁS INFORMACIÓN.");
        builder1.setPositiveButton("MÁS INFORMACIÓN", new LecturaVerifDialogClickListener(this,0));
        builder1.show();
    }

    private void openAyudaBloqueado(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing Ayuda activity and removes the activities
        // above it.
        Intent intentAyuda = new Intent(getApplicationContext(), Ayuda.class);
        intentAyuda.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentAyuda);
    }

    @SuppressLint("SetTextI18n")
    public void dialog_bloqueado1(){
        // This variant hides visor_dni instead of scrollDNI. It styles its own white-on-primary
        // TextView with 30/30/20/30 padding and places it in the dialog built below.
        findViewById(R.id.visor_dni).setVisibility(View.GONE);
        TextView mensaje = new TextView(this);
        mensaje.setText("¡SU DNI ESTÁ BLOQUEADO!");
        int padding = 30;
        mensaje.setPadding(padding, padding, padding - 10, padding);
        mensaje.setTextSize(18);
        mensaje.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mensaje.setTextColor(Color.WHITE);


        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        AlertDialog get_email = builder2.create();
        get_email.f_3.C = mensaje;
        get_email.setCancelable(false);
        get_email.setMessage("Si ha introducido más de 3 veces una contraseña incorrecta su DNI está BLOQUEADO. No se preocupe, TIENE SOLUCIÓN. Pulse sobre: MÁS INFORMACIÓN.");
        get_email.setButton(Dialog.BUTTON_POSITIVE,"MÁS INFORMACIÓN",new LecturaVerifDialogClickListener(this,1));
        get_email.show();

        // The button is only available after show() has been called, so the bold typeface is
        // applied afterwards.
        TextView botonMasInfo = get_email.getButton(Dialog.BUTTON_POSITIVE);
        botonMasInfo.setTypeface(botonMasInfo.getTypeface(), Typeface.BOLD);
    }

    private void openAyudaBloqueado1(DialogInterface dialogInterface, int which) {
        Intent intentAyuda = new Intent(this, Ayuda.class);
        intentAyuda.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentAyuda);
    }

    KeyStore keyStore1;
    PrivateKey privateKey;
    /**
     * Both the chain and the key are read under the "CertFirmaDigital" alias with a null password.
     * On a keystore error the failure is only printed, chain or privateKey can stay null, and
     * volcarDatos still runs.
     */
    public void getCertificadoDNI(KeyStore keyStore) {
        keyStore1 = keyStore;
        try {
            chain = (keyStore1.getCertificateChain("CertFirmaDigital"));
            privateKey = (PrivateKey) keyStore1.getKey("CertFirmaDigital", null);
        } catch (KeyStoreException | UnrecoverableKeyException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        volcarDatos();

    }
    KeyStore keyStoreDNIe;
    @Override
    public CANSpecDO getCanToStore(KeyStore keyStore, String can, MrtdCard nfcCard, String password_chip) {
        try {
            // Kept in a field so that startSign can pass the same keystore to getCertificadoDNI
            // when the network step finishes.
            keyStoreDNIe = keyStore;
            dg1 = nfcCard.getDataGroup1();
            dg2 = nfcCard.getDataGroup2();
            dg7 = nfcCard.getDataGroup7();
            dg13 = nfcCard.getDataGroup13();

            certFirma = (X509Certificate) keyStore.getCertificate("CertFirmaDigital");

            Date expDate_firma = certFirma.getNotAfter();
            SimpleDateFormat formatterFechaDNI = new SimpleDateFormat("dd-MM-yyyy");
            // The expiry is formatted as dd-MM-yyyy and today's date is put through the same
            // format. Parsing both back gives midnight of each day, so times of day do not count
            // and a certificate that expires today is already treated as expired by the <= test
            // below.
            fehcaValidezCertFirma = formatterFechaDNI.format(expDate_firma);

            Calendar instance = Calendar.getInstance();
            Date hoy = instance.getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            String now = formatter.format(hoy);
            try {
                SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");
                Date fechaActual = fmt.parse(now);
                Date fechaCaducidadDNIpase = fmt.parse(fehcaValidezCertFirma);
                fecha_ahora = fechaActual.getTime();
                fecha_dni = fechaCaducidadDNIpase.getTime();

            }catch (ParseException e){
                e.printStackTrace();
            }
            // When the signing certificate has expired, the expiry screen is started and finish()
            // is requested. This method keeps running, so the verification fields below are still
            // filled in.
            if(fecha_dni<=fecha_ahora){
                Intent dni_caducado = new Intent(this,ErrorCertificadoVencido.class);
                dni_caducado.putExtra("fechaValidez",fehcaValidezCertFirma);
                startActivity(dni_caducado);
                finish();
            }

            EFSOD efsod = nfcCard.getEFSOD();
            EFCOM efcom = nfcCard.getEFCOM();
            // certificado del CNP
            ASN1Sequence asn1Sequence_certPais = (ASN1Sequence) nfcCard.getEFSOD().signedData.getCertificates().getObjectAt(0);
            ASN1Object asn1Object_certPais = org.bouncycastle.asn1.x509.Certificate.getInstance(asn1Sequence_certPais);
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            InputStream certCNP = new ByteArrayInputStream(asn1Object_certPais.getEncoded());
            X509Certificate x509Cert = (X509Certificate) certFactory.generateCertificate(certCNP);

            // certificado del Pais extraído de archivo
            AssetManager assetManager = this.getAssets();
            // The country root certificate comes from the app assets, not from the card. The CNP
            // certificate must verify against this certificate's public key.
            InputStream ins = assetManager.open("cert_spain.cer");
            CertificateFactory factory2 = CertificateFactory.getInstance("X.509");
            X509Certificate spain_certificado = (X509Certificate) factory2.generateCertificate(ins);
            ins.close();

            // This local object replaces the "datos" field for the rest of the method. It reads
            // the preferences file named after the ID number from the intent, and numeroDNI itself
            // is then replaced by the stored "dni" value, which is "" when absent.
            SharedPreferences preferences = getSharedPreferences(numeroDNI, MODE_PRIVATE);
            nombre = preferences.getString("nombre", "");
            apellidos = preferences.getString("apellidos", "");
            numeroDNI = preferences.getString("dni", "");
            sexo = preferences.getString("sexo", "");
            nacionalidad = preferences.getString("nacionalidad", "");
            fecha_nacimiento = preferences.getString("fecha_nacimiento", "");
            fecha_validez = preferences.getString("fecha_validez", "");
            domicilio = preferences.getString("domicilio", "");
            poblacion_provincia = preferences.getString("poblacion_provincia", "");
            nacido_en = preferences.getString("nacido_en", "");
            numero_soporte = preferences.getString("numero_soporte", "");
            String foto = preferences.getString("fotob_64", "");
            String firma = preferences.getString("firmab_64", "");

            cn_titular = String.valueOf(certFirma.getIssuerDN());
            sn_titular = String.valueOf(certFirma.getSubjectDN());
            versionLDS = efcom.getLdsVersion();

            numeroSerieCertCNP = String.valueOf(x509Cert.getSerialNumber());
            numeroSerieCertPais = String.valueOf(spain_certificado.getSerialNumber());
            nserieCertTitular = String.valueOf(certFirma.getSerialNumber());
            // verificaion de los certificados del Pais (CSCA) y del CNP
            certPaisVerificado = verificarCertificado(spain_certificado, spain_certificado.getPublicKey());
            certCNPVerificado = verificarCertificado(x509Cert, spain_certificado.getPublicKey());

            // Datos a los que se les ha hecho la prueba de integridad con el SOD
            byte[] datos = efsod.getSignedBytes();
            // When the security object has no signer info yet, the first entry of the signer infos
            // is used. The encrypted digest taken from it is the signature that verficarDatosSOD
            // checks.
            if (efsod.signerInfo == null) {
                efsod.signerInfo = SignerInfo.getInstance((ASN1Sequence) efsod.signedData.getSignerInfos().getObjectAt(0));
            }

            ASN1OctetString octets = (ASN1OctetString) efsod.signerInfo.getEncryptedDigest().getLoadedObject();

            datosSODVerificados = verficarDatosSOD(x509Cert, datos, octets.getOctets());  // funcion para verificar datos (firma y SOD)
            hashDatosFirmados = bin2hex(efsod.getSignedBytes());     // datos firmados del SOD en hexadecimal

            huellaCertPais = hashSHA1(spain_certificado);   // huella del Pais
            huellaCertCNP = hashSHA1(x509Cert);     // huella del CNP
            huellaTitular = hashSHA1(certFirma);

            emisorCNP = String.valueOf(x509Cert.getIssuerDN());
            sujetoCNP = String.valueOf(x509Cert.getSubjectDN());
            desdeCNP = String.valueOf(x509Cert.getNotBefore());
            hastaCNP = String.valueOf(x509Cert.getNotAfter());

            emisorPais = String.valueOf(spain_certificado.getIssuerDN());
            sujetoPais = String.valueOf(spain_certificado.getSubjectDN());
            desdePais = String.valueOf(spain_certificado.getNotBefore());
            hastaPais = String.valueOf(spain_certificado.getNotAfter());

            emisorTitular = String.valueOf(certFirma.getIssuerDN());
            sujetoTitular = String.valueOf(certFirma.getSubjectDN());
            desdeTitular = String.valueOf(certFirma.getNotBefore());
            hastaTitular = String.valueOf(certFirma.getNotAfter());

            String version = efcom.getLdsVersion();
            // Every '0' character is removed from the LDS version: "0107" would become "17".
            String v = version.replaceAll("0", "");
            versionLDS = v;

            Map hashes = (Map) efsod.getSecurityObject().dataGroupHashes;

            byte[] dg_1 = (byte[]) hashes.get("DG_1");
            // With assertions off, a missing hash makes bin2hex throw on the null array. The catch
            // below then clears datosSODVerificados, so volcarDatos reports a failed check.
            assert dg_1 != null;
            dg1_almacenado = bin2hex(dg_1);
            dg1_calculado = hash_sha1(dg1.a);

            byte[] dg_2 = (byte[]) hashes.get("DG_2");
            assert dg_2 != null;
            dg2_almacenado = bin2hex(dg_2);
            dg2_calculado = hash_sha1(dg2.b);


            byte[] dg_7 = (byte[]) hashes.get("DG_7");
            assert dg_7 != null;
            dg7_almacenado = bin2hex(dg_7);
            dg7_calculado = hash_sha1(dg7.b);

            byte[] dg_13 = (byte[]) hashes.get("DG_13");
            assert dg_13 != null;
            dg13_almacenado = bin2hex(dg_13);
            dg13_calculado = hash_sha1(dg13.o);

            // A data group counts as matching only when its stored hash and its computed hash are
            // equal hex strings. SHA-1 is used for every computed value, so a stored hash made
            // with another algorithm never matches.
            if (Objects.equals(dg1_almacenado, dg1_calculado)){
                coincidenciaDG1 = true;
            }
            if (Objects.equals(dg2_almacenado, dg2_calculado)){
                coincidenciaDG2 = true;
            }
            if (Objects.equals(dg7_almacenado, dg7_calculado)){
                coincidenciaDG7 = true;
            }
            // DG13 holds the holder's data: the stored data shown must be this card's holder's
            if (Objects.equals(dg13_almacenado, dg13_calculado) && numeroDNI.equals(dg13.d)){
                coincidenciaDG13 = true;
            }


            preferences.edit().putString("dni", numeroDNI).apply();
            // These keys combine the full name with a suffix, so each holder gets separate
            // "nombre", "dni" and "fecha" entries in this file.
            preferences.edit().putString(nombre+" "+apellidos+"nombre", nombre+" "+apellidos).apply();
            preferences.edit().putString(nombre+" "+apellidos+"dni", numeroDNI).apply();
            preferences.edit().putString(nombre+" "+apellidos+"fecha", fecha_nacimiento).apply();
            preferences.edit().putString("hash_firma", hashDatosFirmados).apply();

            // The photo and signature are decoded from Base64 strings stored in preferences, not
            // read from the card. An empty stored string decodes to an empty array, which
            // volcarDatos then tries to decode as JPEG 2000.
            fotobytes = Base64.decode(foto.getBytes(), Base64.DEFAULT);
            firmabytes = Base64.decode(firma.getBytes(), Base64.DEFAULT);


        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading or checking clears the SOD flag, so volcarDatos shows the
            // integrity error instead of writing files. The other flags keep whatever value they
            // had reached.
            datosSODVerificados = false;
        }
        // Always returns null, whether or not the checks passed.
        return null;
    }

    Dialog progreso;
    String fehcaValidezCertFirma;
    long fecha_ahora,fecha_dni;
    DG1_Dnie dg1;
    DG2 dg2;
    DG7 dg7;
    DG13 dg13;
    public static X509Certificate certFirma;
    AlertDialog get_email;

    /**
     * Dialog that cannot be cancelled, with three actions: close goes to Splash, retry returns to
     * the explanations screen, and check opens the chip-check activity.
     */
    public void dialogErrorLectura(){
        Dialog dialog_errorfirma = new Dialog(LecturaDNIVerificacion.this);
        Objects.requireNonNull(dialog_errorfirma.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_errorfirma.setContentView(R.layout.dialog_error);
        dialog_errorfirma.setCancelable(false);
        TextView click_close_dialog = dialog_errorfirma.findViewById(R.id.boton_close);
        click_close_dialog.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        click_close_dialog.setOnClickListener(new LecturaVerifDialogButtonListener(this,dialog_errorfirma,0));
        View boton_reintentar = dialog_errorfirma.findViewById(R.id.boton_reintentar);
        boton_reintentar.setOnClickListener(new LecturaVerifDialogButtonListener(this,dialog_errorfirma,1));

        View boton_comprobar = dialog_errorfirma.findViewById(R.id.boton_comprobar);
        boton_comprobar.setOnClickListener(new LecturaVerifClickListener(this,1));
        dialog_errorfirma.show();
    }

    private void closeErrorDialog(Dialog dialog, View v) {
        dialog.dismiss();
        startActivity(new Intent(getApplicationContext(), Splash.class));
    }

    private void retryReading(Dialog dialog, View v) {
        dialog.dismiss();
        explicaciones();
    }

    private void openComprobarChip(View v) {
        Intent comprobar = new Intent(getApplicationContext(), ComprobarChipMiDNI.class);
        comprobar.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(comprobar);
    }

    public PasswordDirecto getMyPasswordDialog() {
        return this.myPasswordDialogDirecto;
    }

    public void setMyPasswordDialog(PasswordDirecto passwordDialog){
        myPasswordDialogDirecto = passwordDialog;
    }

    /**
     * An empty password only shows a toast and stays on this screen. Otherwise the text goes into
     * PasswordDirecto's static field before the explanations screen opens.
     */
    private void submitPassword(EditText editText, View v) {
        password = editText.getText().toString();

        if(password.isEmpty()){

            Toast.makeText(this,"Debe escribir la contraseña de DNI para continuar", Toast.LENGTH_SHORT).show();

        }else{
            PasswordDirecto.password = password; // kept in memory for the read, never stored
            explicaciones();

        }
    }

    private void showPasswordHelp(View v) {
        Intent intentAyuda = new Intent(this, Ayuda.class);
        startActivity(intentAyuda);
    }
    private void startNfcReading(View v) {
        cargarNFC();
    }

    @Override
    public void netConnDownload() {
        SharedPreferences directo = getSharedPreferences("dnie",MODE_PRIVATE);
        directo.edit().putString("directo","si").apply();
        getMyPasswordDialog().showPasswordDialog(-1);

    }
    @SuppressLint("SetTextI18n")
    @Override
    public void netConnDone(boolean success) {
        SharedPreferences directo = getSharedPreferences("dnie",MODE_PRIVATE);
        directo.edit().putString("directo","no").apply();
        startSign();

        progreso = new Dialog(LecturaDNIVerificacion.this);
        Objects.requireNonNull(progreso.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progreso.setContentView(R.layout.dialog_verificando);
        if (!progreso.isShowing()) {
            progreso.show();
        }

    }

    private void startSign() {
        getCertificadoDNI(keyStoreDNIe);
    }

    /**
     * A null photo hides the view instead of drawing. The PNG compression writes into a local
     * stream that is then discarded.
     */
    private void showPhoto(Bitmap photo) {
        if(photo != null) {
            _photo.setVisibility(View.VISIBLE);
            _photo.setBitmap(photo);
            fotografia= photo;
            ByteArrayOutputStream stream_iafoto = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.PNG,100,stream_iafoto);
            _photo.invalidate();
        } else {
            _photo.setVisibility(View.GONE);
        }
    }

    /**
     * runOnUiThread runs the task at once when already on the UI thread and posts it otherwise.
     * Index 0 selects the photo path and index 1 the signature path.
     */
    private void updateInfo(final Bitmap photo) {

        runOnUiThread(new LecturaVerifBitmapRunnable(this,photo,0));
    }
    private void showSignature(Bitmap photo) {
        if(photo != null) {
            _firma.setVisibility(View.VISIBLE);
            _firma.setBitmap(photo);
            ByteArrayOutputStream stream_iafoto = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.PNG,100,stream_iafoto);
            _firma.invalidate();
        } else {
            _firma.setVisibility(View.GONE);
        }
    }

    private void updateInfoFirma(final Bitmap photo) {

        runOnUiThread(new LecturaVerifBitmapRunnable(this,photo,1));
    }

    @SuppressLint("SetTextI18n")
    public void volcarDatos(){
        // Replaces the layout with the results screen, so _photo and _firma have to be looked up
        // again here before the bitmaps are set on them.
        setContentView(R.layout.datos_dni_v);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();

        _photo = findViewById(R.id.foto_v);
        _photo.setType(CanvasView.TYPE.BITMAP);
        _firma = findViewById(R.id.firma_v);
        _firma.setType(CanvasView.TYPE.BITMAP);

        JP2Decoder decoder = new JP2Decoder(fotobytes);
        // Decoding only happens when bytes are present; with null bytes the view is hidden later
        // by showPhoto or showSignature.
        Bitmap bitmap = fotobytes == null ? null : decoder.a();

        JP2Decoder decoder_firma = new JP2Decoder(firmabytes);
        Bitmap bitmap_firma = firmabytes == null ? null : decoder_firma.a();

        updateInfo(bitmap);
        updateInfoFirma(bitmap_firma);
        // Built with one space between the parts. FirmarDoc later stores it remotely with that
        // space turned into a dash.
        nombre_completo = nombre+" "+apellidos;
        TextView _tv_dni_v = findViewById(R.id.dni_v);
        TextView _tv_dni_p = findViewById(R.id.dni_p);
        TextView _tv_nombre_v = findViewById(R.id.nombre_v);
        TextView _tv_apellidos_v = findViewById(R.id.apellidos_v);
        TextView _tv_sexo_v = findViewById(R.id.sexo_v);
        TextView _tv_nacionalidad_v = findViewById(R.id.nacionalidad_v);
        TextView _tv_fecha_nacimiento_v = findViewById(R.id.nacimiento_v);
        TextView _tv_fecha_validez_v = findViewById(R.id.validez_v);
        TextView _tv_domicilio_v = findViewById(R.id.domicilio_v);
        TextView _tv_poblacion_v = findViewById(R.id.poblacion_v);
        TextView _tv_lugar_nacimiento_v = findViewById(R.id.lugar_nacimiento_v);
        TextView _tv_cn_titular = findViewById(R.id.cn_titular);
        TextView _tv_sn_titular = findViewById(R.id.sn_titular);
        TextView _tv_cn_cnp = findViewById(R.id.cn_cnp);
        TextView _tv_sn_cnp = findViewById(R.id.sn_cnp);

        _tv_dni_v.setText(numeroDNI);
        _tv_dni_p.setText(numeroDNI);
        _tv_nombre_v.setText(nombre);
        _tv_apellidos_v.setText(apellidos);
        _tv_sexo_v.setText(sexo);
        _tv_nacionalidad_v.setText(nacionalidad);
        _tv_fecha_nacimiento_v.setText(fecha_nacimiento);
        _tv_fecha_validez_v.setText(fecha_validez);
        _tv_domicilio_v.setText(domicilio);
        _tv_poblacion_v.setText(poblacion_provincia);
        _tv_lugar_nacimiento_v.setText(nacido_en);
        _tv_cn_titular.setText("Emisor: "+cn_titular);
        _tv_sn_titular.setText("Sujeto: "+sn_titular);
        _tv_cn_cnp.setText("Emisor: "+emisorCNP);
        _tv_sn_cnp.setText("Sujeto: "+sujetoCNP);

        // All seven checks must pass: the country certificate, the CNP certificate, the SOD
        // signature and the four data-group hashes. Only then is "<ID number>.json" written and
        // crearJsonSeguridad called, which leads on to the PDF. Otherwise only a toast is shown
        // and nothing is saved.
        if (certPaisVerificado && certCNPVerificado && datosSODVerificados && coincidenciaDG1 && coincidenciaDG2 && coincidenciaDG7 && coincidenciaDG13){
            String foto64_ = Base64.encodeToString(fotobytes, Base64.DEFAULT);
            String firma64_ = Base64.encodeToString(firmabytes, Base64.DEFAULT);
            JSONObject jsonInfoDNI;
            jsonInfoDNI = new JSONObject();
            try {
                jsonInfoDNI.put("foto64", foto64_);
                jsonInfoDNI.put("firma64", firma64_);
                jsonInfoDNI.put("nombre_v", nombre);
                jsonInfoDNI.put("apellidos", apellidos);
                jsonInfoDNI.put("numeroDNI", numeroDNI);
                jsonInfoDNI.put("nombreCompleto", nombre_completo);
                jsonInfoDNI.put("sexo", sexo);
                jsonInfoDNI.put("nacionalidad", nacionalidad);
                jsonInfoDNI.put("fechaNacimiento", fecha_nacimiento);
                jsonInfoDNI.put("fechaValidez", fecha_validez);
                jsonInfoDNI.put("domicilio", domicilio);
                jsonInfoDNI.put("poblacionProvicia", poblacion_provincia);
                jsonInfoDNI.put("nacidoPoblacionProvincia", nacido_en);
                jsonInfoDNI.put("sn_titular", sn_titular);
                jsonInfoDNI.put("cn_titular", cn_titular);
                jsonInfoDNI.put("cn_cnp", emisorCNP);
                jsonInfoDNI.put("sn_cnp", sujetoCNP);

                String nombreFichero = numeroDNI+".json";
                File jsonFile = new File(getFilesDir(), nombreFichero);
                // Overwrites any earlier file for the same ID number. Write errors become an
                // unchecked exception, and the security JSON is not written.
                BufferedWriter bufferedWriterWR = new BufferedWriter(new FileWriter(jsonFile));
                bufferedWriterWR.write(jsonInfoDNI.toString());
                bufferedWriterWR.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            crearJsonSeguridad();
        }else{
            Toast.makeText(getApplicationContext(), "NO SE HA PODIDO VERIFICAR LA INTEGRIDAD DE LOS DATOS.", Toast.LENGTH_LONG).show();

        }

    }

    String nombre_completo;

    /**
     * Started when the NFC task finishes. The network fragment then calls back netConnDownload or
     * netConnDone, which continue the flow.
     */
    private void startCommunication() {
        NetworkCommunicationFragment communicationFragment = new NetworkCommunicationFragment();
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.BackStackRecord ft = new androidx.fragment.app.BackStackRecord(fm);
        ft.b(communicationFragment, null);
        ft.d();
        ft.k(false);
    }

    @Override
    public void doNotify(final NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify notification, final String info) {
        // The card library calls this from its own thread, so the fragment update is moved onto
        // the UI thread.
        runOnUiThread(new NfcCallbackRunnable(this, notification, info,2));
    }
    private void handleNfcNotify(NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify notification, String info) {
        switch (notification) {
            case ERROR:
                _readerFragment.updateInfo(notification,"Error en comunicación. Por favor, separe unos segundos su movil de su DNIe y aproxímelo de nuevo", info);
                Log.v("comunicando","Error en comunicación.");
                break;
            case NFC_TASK_UPDATE:
                _readerFragment.updateInfo(notification,"Comunicando con Dnie", "Leyendo DNIe...");
                Log.v("comunicando","Leyendo DNIe...");
                break;
            case NFC_TASK_INIT:
                _readerFragment.updateInfo(notification,"Comunicando con Dnie", "estableciendo canal seguro...");
                Log.v("comunicando","Inicio comunicación DNIe...");
                break;
            case NFC_TASK_FINISHED:
                Log.v("comunicando","Comunicación finalizada");
                // After the card read, the network step starts and the NFC layout is hidden. The
                // reader fragment gets no further text for this notification.
                startCommunication();
                findViewById(R.id.layoutNFC).setVisibility(View.GONE);
                break;
            // The final-task notifications change nothing on screen.
            case FINAL_TASK_INIT:
                break;
            case FINAL_TASK_DONE:
                break;
            // Any other notification passes the library's own info text through to the reader
            // fragment.
            default:
                _readerFragment.updateInfo(notification,"Comunicando con Dnie", info);
                break;
        }
    }
    @Override
    public void doNotify(SignatureNotification.sign_callback_notify notification) {

    }

}
