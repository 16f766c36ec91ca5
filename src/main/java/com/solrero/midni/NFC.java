package com.solrero.midni;

import static android.content.ContentValues.TAG;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.solrero.bd.ContactDBHelper;
import com.solrero.bd.ListSolicitudes;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.X509Certificate;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.sf.scuba.smartcards.CardFileInputStream;
import net.sf.scuba.smartcards.CardService;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.x509.Certificate;
import org.jmrtd.BACKey;
import org.jmrtd.BACKeySpec;
import org.jmrtd.PassportService;
import org.jmrtd.lds.AbstractImageInfo;
import org.jmrtd.lds.CardAccessFile;
import org.jmrtd.lds.ChipAuthenticationPublicKeyInfo;
import org.jmrtd.lds.PACEInfo;
import org.jmrtd.lds.SODFile;
import org.jmrtd.lds.SecurityInfo;
import org.jmrtd.lds.icao.DG14File;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.DG2File;
import org.jmrtd.lds.icao.DG7File;
import org.jmrtd.lds.icao.MRZInfo;
import org.jmrtd.lds.iso19794.FaceImageInfo;
import org.jmrtd.lds.iso19794.FaceInfo;
import org.json.JSONObject;

public class NFC extends AppCompatActivity {


    NfcAdapter _myNfcAdapter;
    static {
        Security.insertProviderAt(new org.spongycastle.jce.provider.BouncyCastleProvider(), 1);
    }
    String base64PH;
    String basefirma64PH;
    X509Certificate certificadoDNI;
    String nombre;
    View animatorDNI;

    String apellidos;
    String numeroDNI;
    String sexo,nacionalidad;
    String fecha_nacimiento,fecha_validez;
    String domicilio, poblacion_provincia;
    String sn_titular, cn_titular;
    String emisorCNP,sujetoCNP;
    boolean mrz_ok;
    String nSoporte;
    String fechaNacimiento;
    String fechaExpiracion;
    String doctipo;
    InputStream dg13in1;
    String oid = SecurityInfo.ID_CA_ECDH_3DES_CBC_CBC;
    int contador =0;
    boolean esNIE = false;
    private final Handler animHandler = new Handler();
    String serial_number, public_key_algorithm, valido_hasta, valido_desde, iusser, subjet, thumbprint;


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (tag != null && Arrays.asList(tag.getTechList()).contains(IsoDep.class.getName())) {
                String soporte = nSoporte;
                String expiracion = fechaExpiracion;
                String nacimiento = fechaNacimiento;
                if (soporte != null && !soporte.isEmpty() && expiracion != null && !expiracion.isEmpty()
                        && nacimiento != null && !nacimiento.isEmpty()) {
                    BACKeySpec bacKey = new BACKey(soporte, nacimiento, expiracion);
                    new ReadTask(IsoDep.get(tag), bacKey).execute();
                    findViewById(R.id.texto).setVisibility(View.GONE);
                    findViewById(R.id.imagen_dni).setVisibility(View.GONE);
                    findViewById(R.id.imagen_dni_color).setVisibility(View.VISIBLE);
                    findViewById(R.id.layout_leyendo).setVisibility(View.VISIBLE);
                } else {
                    // faltan datos MRZ para la clave
                    mrz_ok = false;
                    dialogErrorLectura();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        nSoporte = i.getStringExtra("numerosoporte");
        this.fechaNacimiento = i.getStringExtra("nacimiento");
        this.fechaExpiracion = i.getStringExtra("expriracion");
        this.doctipo = i.getStringExtra("doctipo");
        if (this.doctipo.equals("passport")){
            setContentView(R.layout.activity_nfc_passport);
        }else{
            setContentView(R.layout.activity_nfc);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        animatorDNI = findViewById(R.id.imagen_dni);
        animator(animatorDNI);


    }


    @Override
    public void onPause() {
        super.onPause();
        // Stop listening for intents
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onDestroy() {
        animHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(this);
        if (nfc != null) {
            Intent nfcIntent = new Intent(getApplicationContext(), getClass());
            nfcIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfcIntent, PendingIntent.FLAG_MUTABLE);
            String[][] nfcTechList = new String[][] { new String[] { IsoDep.class.getName() } };
            nfc.enableForegroundDispatch(this, pendingIntent, null, nfcTechList);
        }
    }

    /**
     * Función crear Json Seguridad
     **/
    @SuppressLint("SetTextI18n")
    public void crearJsonSeguridad(){

        serial_number = certificadoDNI.getSerialNumber().toString();
        public_key_algorithm = certificadoDNI.getSigAlgName();
        try {
            thumbprint = getThumbprint(certificadoDNI);
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            throw new RuntimeException(e);
        }
        iusser = certificadoDNI.getIssuerDN().toString();
        subjet = certificadoDNI.getSubjectDN().toString();
        valido_desde = certificadoDNI.getNotBefore().toString();
        valido_hasta = certificadoDNI.getNotAfter().toString();

        JSONObject obj = new JSONObject();
        try {
            obj.put("serial_number", serial_number);
            obj.put("public_key_algorithm", public_key_algorithm);
            obj.put("thumbprint", thumbprint);
            obj.put("iusser", iusser);
            obj.put("subjet", subjet);
            obj.put("valido_desde", valido_desde);
            obj.put("valido_hasta", valido_hasta);

            File file = new File(getFilesDir(), numeroDNI+"_seguridad_new.json");
            Writer output = new BufferedWriter(new FileWriter(file));
            output.write(obj.toString());
            output.close();
            new Handler().postDelayed(NFC::noOp, 2000);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    private static String getThumbprint(X509Certificate cert) throws NoSuchAlgorithmException, CertificateEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        byte[] publicKey = md.digest(cert.getEncoded());
        return bin2hex(publicKey).toLowerCase();
    }

    public static String bin2hex(byte[] data) {
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }
    public static boolean isNumeric(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class ReadTask extends AsyncTask<Void, Void, Exception> {

        private final IsoDep isoDep;

        private final BACKeySpec bacKey;
        private boolean chipAuthSucceeded = false;
        private boolean passiveAuthSuccess = false;
        private Bitmap bitmap;
        private Bitmap bitmapfirma;
        private String imageBase64;
        private DG1File dg1File;
        private DG2File dg2File;
        private DG7File dg7File;
        private SODFile sodFile;
        private DG14File dg14File;

        private byte[] dg14Encoded;

        public ReadTask(IsoDep isoDep, BACKeySpec bacKey) {
            this.isoDep = isoDep;
            this.bacKey = bacKey;
        }

        @Override
        public Exception doInBackground(Void... params) {
            CardService cardService = null;
            PassportService service = null;
            try {

                isoDep.setTimeout(10000);
                cardService = CardService.getInstance(isoDep);
                cardService.open();

                service = new PassportService(cardService, PassportService.NORMAL_MAX_TRANCEIVE_LENGTH, PassportService.DEFAULT_MAX_BLOCKSIZE, false, false);
                service.open();

                boolean paceSucceeded = false;
                try {
                    CardAccessFile cardAccessFile = new CardAccessFile(service.getInputStream(PassportService.EF_CARD_ACCESS));


                    for (SecurityInfo securityInfo : cardAccessFile.getSecurityInfos()) {
                        if (securityInfo instanceof PACEInfo) {
                            PACEInfo paceInfo = (PACEInfo) securityInfo;
                            service.doPACE(bacKey, paceInfo.getObjectIdentifier(), PACEInfo.toParameterSpec(paceInfo.getParameterId()), null);
                            paceSucceeded = true;
                        }
                    }
                } catch (Exception e) {
                    Log.w("errores2", e);
                }
                service.sendSelectApplet(paceSucceeded);

                if (!paceSucceeded) {
                    try {
                        service.getInputStream(PassportService.EF_COM).read();
                    } catch (Exception e) {
                        service.doBAC(bacKey);
                    }
                }

                CardFileInputStream dg1In = service.getInputStream(PassportService.EF_DG1);
                dg1File = new DG1File(dg1In);

                CardFileInputStream dg2In = service.getInputStream(PassportService.EF_DG2);
                dg2File = new DG2File(dg2In);

                CardFileInputStream sodIn = service.getInputStream(PassportService.EF_SOD);
                sodFile = new SODFile(sodIn);

                //determinamos si es NIE o no
                if (doctipo.equals("dni")) {
                    numeroDNI = dg1File.getMRZInfo().getPersonalNumber();
                    String primerCaracter = numeroDNI.substring(0, 1);
                    esNIE = !isNumeric(primerCaracter);
                    SharedPreferences sharedPref = getSharedPreferences(numeroDNI,Context.MODE_PRIVATE);
                    sharedPref.edit().putBoolean("esNIE", esNIE).apply();
                    if (esNIE == false) {
                        dg13in1 = service.getInputStream(PassportService.EF_DG13);
                        dg13in1.read();
                        dg13in1 = new ByteArrayInputStream(IOUtils.toByteArray(dg13in1));
                    }
                }

                // pedimos la firma manuscrita si no es NIE
                if (esNIE == false) {
                    CardFileInputStream dg7In = service.getInputStream(PassportService.EF_DG7);
                    dg7File = new DG7File(dg7In);
                }
                contador = 0;
                oid = SecurityInfo.ID_CA_ECDH_3DES_CBC_CBC;
                doChipAuth(service);
                doPassiveAuth();

                return null;
            } catch (Exception e) {
                return e;
            } finally {
                if (service != null) {
                    service.close();
                }
                if (cardService != null) {
                    cardService.close();
                }
            }
        }

        private void doChipAuth(PassportService service) {
            try {
                // Chip Authentication
                CardFileInputStream dg14In = service.getInputStream(PassportService.EF_DG14);
                dg14Encoded = IOUtils.toByteArray(dg14In);

                InputStream dg14In2 = new ByteArrayInputStream(dg14Encoded);
                dg14File = new DG14File(dg14In2);

                Collection<SecurityInfo> dg14FileSecurityInfos = dg14File.getSecurityInfos();
                for (SecurityInfo securityInfo : dg14FileSecurityInfos) {
                    if (securityInfo instanceof ChipAuthenticationPublicKeyInfo) {
                        ChipAuthenticationPublicKeyInfo publicKeyInfo = (ChipAuthenticationPublicKeyInfo) securityInfo;
                        BigInteger keyId = publicKeyInfo.getKeyId();
                        PublicKey publicKey = publicKeyInfo.getSubjectPublicKey();
                        String oid = publicKeyInfo.getObjectIdentifier();
                        service.doEACCA(keyId, NFC.this.oid, oid, publicKey);
                        chipAuthSucceeded = true;
                    }
                }

            } catch (Exception e) {

                Log.w("errores1", e.toString());
                // se prueba otro OID en el siguiente intento
                contador++;
                if (contador == 1) oid ="0.4.0.127.0.7.2.2.3.2.2";
                if (contador == 2) oid ="0.4.0.127.0.7.2.2.3.2.4";
                if (contador == 3) oid ="0.4.0.127.0.7.2.2.3.2.3";
                else if (contador > 3) { // every OID tried: stop retrying, the read fails and onPostExecute tells the user
                    throw new RuntimeException(e);
                }
                doChipAuth(service);

            }
        }

        private void doPassiveAuth() {
            try {

                // comprobación pasiva
                certificadoDNI = sodFile.getDocSigningCertificate();
                sn_titular = certificadoDNI.getSubjectDN().toString();
                cn_titular = certificadoDNI.getIssuerDN().toString();


                List<FaceImageInfo> allFaceImageInfos = new ArrayList<>();
                List<FaceInfo> allFaceInfos = dg2File.getFaceInfos();
                for (FaceInfo faceInfo : allFaceInfos) {
                    allFaceImageInfos.addAll(faceInfo.getFaceImageInfos());
                }
                if (!allFaceImageInfos.isEmpty()) {
                    FaceImageInfo faceImageInfo = allFaceImageInfos.iterator().next();
                    int imageLength = faceImageInfo.getImageLength();
                    DataInputStream dataInputStream = new DataInputStream(faceImageInfo.getImageInputStream());
                    byte[] buffer = new byte[imageLength];
                    dataInputStream.readFully(buffer, 0, imageLength);
                    InputStream inputStream = new ByteArrayInputStream(buffer, 0, imageLength);
                    bitmap = ImageUtil.decodeImage(faceImageInfo.getMimeType(), inputStream);

                    base64PH = Base64.encodeToString(buffer, Base64.DEFAULT);
                }

                MessageDigest digest = MessageDigest.getInstance(sodFile.getDigestAlgorithm());
                Map<Integer, byte[]> dataHashes = sodFile.getDataGroupHashes();
                byte[] com = dg14Encoded,
                        dg14Hash = chipAuthSucceeded ? digest.digest(com) : new byte[0],
                        dg1Hash = digest.digest(dg1File.getEncoded()),
                        dg2Hash = digest.digest(dg2File.getEncoded());

                if (Arrays.equals(dg1Hash, dataHashes.get(1))
                        && Arrays.equals(dg2Hash, dataHashes.get(2))
                        && (!chipAuthSucceeded || Arrays.equals(dg14Hash, dataHashes.get(14)))) {

                    final ASN1InputStream input = new ASN1InputStream(getAssets().open("masterListNew"));
                    ASN1Primitive obj;
                    KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    keyStore.load(null, null);
                    CertificateFactory cf = CertificateFactory.getInstance("X.509");

                    while ((obj = input.readObject()) != null) {
                        ASN1Sequence  ob2=ASN1Sequence.getInstance(obj);
                        if (ob2 == null || ob2.size()==0)
                            throw new IllegalArgumentException("Null or empty sequence passed.");

                        if (ob2.size() != 2)
                            throw new IllegalArgumentException("Incorrect sequence size: " + ob2.size());

                        ASN1Set certSet = ASN1Set.getInstance(ob2.getObjectAt(1));
                        for (int i = 0; i < certSet.size(); i++) {
                            Certificate cer = Certificate.getInstance(certSet.getObjectAt(i));
                            byte[] encoded2 = cer.getEncoded();
                            java.security.cert.Certificate x509Certificate = cf.generateCertificate(new ByteArrayInputStream(encoded2));
                            keyStore.setCertificateEntry(Integer.toString(i), x509Certificate);
                        }

                    }

                    input.close();
                    List<X509Certificate> certificates = sodFile.getDocSigningCertificates();
                    for (X509Certificate cert : certificates) {
                        cert.checkValidity();
                        certificadoDNI = cert;
                        sn_titular = certificadoDNI.getSubjectDN().toString();
                        cn_titular = certificadoDNI.getIssuerDN().toString();
                    }
                    CertPath cp = cf.generateCertPath(certificates);

                    PKIXParameters pkixParameters = new PKIXParameters(keyStore);
                    pkixParameters.setRevocationEnabled(false);

                    CertPathValidator cpv = CertPathValidator.getInstance(CertPathValidator.getDefaultType());
                    cpv.validate(cp, pkixParameters);

                    String digestAlg = sodFile.getDocSigningCertificate().getSigAlgName();

                    boolean isSSA = "SSAwithRSA/PSS".equals(digestAlg);
                    if (isSSA) {
                        digestAlg = "SHA256withRSA/PSS";
                    }

                    Signature sig = Signature.getInstance(digestAlg);
                    if (isSSA) {
                        sig.setParameter(new PSSParameterSpec("SHA-256", "MGF1",  MGF1ParameterSpec.SHA256, 32, 1));
                    }
                    sig.initVerify(sodFile.getDocSigningCertificate());
                    sig.update(sodFile.getEContent());

                    passiveAuthSuccess = sig.verify(sodFile.getEncryptedDigest());

                    AbstractImageInfo displayedImageInfo = dg7File.getImages().get(0);
                    int imageLength = displayedImageInfo.getImageLength();
                    DataInputStream dataInputStream = new DataInputStream(displayedImageInfo.getImageInputStream());
                    byte[] buffer = new byte[imageLength];
                    dataInputStream.readFully(buffer, 0, imageLength);
                    InputStream inputStream = new ByteArrayInputStream(buffer, 0, imageLength);
                    bitmapfirma = ImageUtil.decodeImage(displayedImageInfo.getMimeType(), inputStream);

                    basefirma64PH = Base64.encodeToString(buffer, Base64.DEFAULT);


                }

            } catch (Exception e) {
                Log.w(TAG, e.toString());
            }
        }


        @SuppressLint("SetTextI18n")
        @Override
        public void onPostExecute(Exception result) {

            if (result == null) {

                Intent resultIntent;
                if (getCallingActivity() != null) {
                    resultIntent = new Intent();
                } else {
                    resultIntent = new Intent(NFC.this, ResultActivity.class);

                }

                MRZInfo mrzInfo = dg1File.getMRZInfo();


                nombre = dg1File.getMRZInfo().getSecondaryIdentifier();
                apellidos = dg1File.getMRZInfo().getPrimaryIdentifier();
                if (doctipo.equals("dni")) {
                    numeroDNI = dg1File.getMRZInfo().getPersonalNumber();
                } else {
                    numeroDNI = dg1File.getMRZInfo().getDocumentNumber();
                }

                if (doctipo.equals("dni") && esNIE == false) {

                    StringWriter writer1 = new StringWriter();

                    try {
                        IOUtils.copy(dg13in1, writer1, StandardCharsets.UTF_8);
                    } catch (Exception RuntimeException) {
                        Log.v("errrordg", RuntimeException.toString());
                    }
                    String result13 = writer1.toString();

                    String only_domicilio = StringUtils.substringAfter(result13, "\f\u0018");
                    domicilio = StringUtils.substringBefore(only_domicilio, "\f\u0006");
                    String domicilio_limpio_lvl1 = StringUtils.substringAfter(only_domicilio, "\f\u0006");
                    String poblacion = StringUtils.substringBefore(domicilio_limpio_lvl1, "\f");
                    String provincia = StringUtils.substringAfter(domicilio_limpio_lvl1, "\f\u0006");
                    poblacion_provincia = poblacion + " / " + provincia;
                }


                sexo = String.valueOf(dg1File.getMRZInfo().getGender());
                nacionalidad = dg1File.getMRZInfo().getNationality();
                fecha_nacimiento = dg1File.getMRZInfo().getDateOfBirth();
                fecha_validez = dg1File.getMRZInfo().getDateOfExpiry();

                resultIntent.putExtra("firstName", mrzInfo.getSecondaryIdentifier().replace("<", " "));
                resultIntent.putExtra("lastName", mrzInfo.getPrimaryIdentifier().replace("<", " "));
                resultIntent.putExtra("gender", mrzInfo.getGender().toString());
                resultIntent.putExtra("state", mrzInfo.getIssuingState());
                resultIntent.putExtra("nationality", mrzInfo.getNationality());

                String passiveAuthString = passiveAuthSuccess ? getString(R.string.pass) : getString(R.string.failed);
                String chipAuthString = chipAuthSucceeded ? getString(R.string.pass) : getString(R.string.failed);
                resultIntent.putExtra("passiveAuth", passiveAuthString);
                resultIntent.putExtra("chipAuth", chipAuthString);

                if (getCallingActivity() != null) {
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }else{

                    SharedPreferences sharedPref = getSharedPreferences(numeroDNI,Context.MODE_PRIVATE);
                    // guardo estado de estas dos variables
                    sharedPref.edit().putBoolean("error_activa", false).apply();
                    sharedPref.edit().putBoolean("error_pasiva", false).apply();
                    if (!chipAuthSucceeded){
                        mrz_ok = false;
                        sharedPref.edit().putBoolean("error_activa", true).apply();
                    }else if (!passiveAuthSuccess){
                        mrz_ok = false;
                        sharedPref.edit().putBoolean("error_pasiva", true).apply();
                    }
                    crearJsonSeguridad();
                    escribirJson();
                }


            } else if (result.toString().contains("BAC failed in MUTUAL AUTH")) {
                // cuando la calves MRZ no la hemos metido bien
                mrz_ok = false;
                dialogErrorLectura();
                findViewById(R.id.imagen_dni).setVisibility(View.VISIBLE);
                findViewById(R.id.texto).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_leyendo).setVisibility(View.GONE);
                findViewById(R.id.imagen_dni_color).setVisibility(View.GONE);
            } else {
                mrz_ok = true; // aquí cada vez que entre debe de ser 'true'
                dialogErrorLectura();
                findViewById(R.id.imagen_dni).setVisibility(View.VISIBLE);
                findViewById(R.id.texto).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_leyendo).setVisibility(View.GONE);
                findViewById(R.id.imagen_dni_color).setVisibility(View.GONE);
            }
        }
    }


    private void openSolicitudes(Dialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(NFC.this, ListSolicitudes.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    private void openMrzIfNotOk(Dialog dialog, View v) {
        dialog.dismiss();
        if (!mrz_ok) {
            Intent intent = new Intent(NFC.this, MRZActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private static void noOp() {
        // No operation
    }
    public void animator(View imagenChip) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.9f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> scaleView(imagenChip, animation));
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();

        animHandler.postDelayed(this::startReverseAnimator, 1000);
    }

    public void animator_reverse(View imagenChip) {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.9f);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> scaleViewReverse(imagenChip, animation));
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();

        animHandler.postDelayed(this::startAnimator, 1000);
    }

    private static void scaleView(View view, ValueAnimator animation) {
        view.setScaleX((Float) animation.getAnimatedValue());
        view.setScaleY((Float) animation.getAnimatedValue());
    }

    private static void scaleViewReverse(View view, ValueAnimator animation) {
        view.setScaleX((Float) animation.getAnimatedValue());
        view.setScaleY((Float) animation.getAnimatedValue());
    }

    private void startAnimator() {
        animator(animatorDNI);
    }

    private void startReverseAnimator() {
        animator_reverse(animatorDNI);
    }

    public void dialogErrorLectura() {
        // Create a new dialog
        Dialog dialog = new Dialog(this);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflate the layout of the dialog
        dialog.setContentView(R.layout.dialog_error_reintentar);
        dialog.setCancelable(false);
        dialog.setCancelable(false);

        // Configurar los listeners de los botones
        TextView boton_close = dialog.findViewById(R.id.boton_close);
        boton_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        boton_close.setOnClickListener(v -> openSolicitudes(dialog, v));

        dialog.findViewById(R.id.boton_reintentar).setOnClickListener(v -> openMrzIfNotOk(dialog, v));

        // Show the dialog
        dialog.show();
    }

    public void escribirJson(){
        String nombre_completo = nombre.replace("<","") + " " + apellidos;;

        //fecha nacimiento y caducidad
        String  nacimiento, caducidad, year;

        String CaducidadDay = fechaExpiracion.substring(4,6);
        String CaducidadMonth = fechaExpiracion.substring(2,4);
        String CaducidadYear = fechaExpiracion.substring(0,2);
        year = "20"+CaducidadYear;
        caducidad = year+"-"+CaducidadMonth+"-"+CaducidadDay;

        String NacimientoDay = fechaNacimiento.substring(4,6);
        String NacimientoMonth = fechaNacimiento.substring(2,4);
        String NacimientoYear = fechaNacimiento.substring(0,2);
        if (Integer.parseInt(NacimientoYear) < 30){
            year = "20"+NacimientoYear;
        }else {
            year = "19"+NacimientoYear;
        }
        nacimiento = year+"-"+NacimientoMonth+"-"+NacimientoDay;

        //emisor y sujeto CNP
        try {
            InputStream certificado = getAssets().open("cert_spain.cer");
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate certificate = (X509Certificate) cf.generateCertificate(certificado);
            certificado.close();
            emisorCNP = certificate.getIssuerDN().toString();
            sujetoCNP = certificate.getSubjectDN().toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        //Guardar
        JSONObject obj = new JSONObject();
        try {
            obj.put("foto64", base64PH);
            obj.put("firma64", basefirma64PH);
            obj.put("nombre_v", nombre.replace("<",""));
            obj.put("apellidos", apellidos);
            obj.put("numeroDNI", numeroDNI);
            obj.put("nombreCompleto", nombre_completo);
            obj.put("sexo", sexo);
            obj.put("nacionalidad", nacionalidad);
            obj.put("fechaNacimiento", nacimiento);
            obj.put("fechaValidez", caducidad);
            if (doctipo.equals("dni")){
                obj.put("domicilio", domicilio);
                obj.put("poblacionProvicia", poblacion_provincia);
            }
            obj.put("sn_titular", sn_titular);
            obj.put("cn_titular", cn_titular);
            obj.put("cn_cnp", emisorCNP);
            obj.put("sn_cnp", sujetoCNP);


            File file = new File(getFilesDir(), numeroDNI+".json");
            Writer output = new BufferedWriter(new FileWriter(file));
            output.write(obj.toString());
            output.close();
            SharedPreferences sharedPref = getSharedPreferences(numeroDNI,Context.MODE_PRIVATE);
            sharedPref.edit().putString("numero_soporte", nSoporte).apply();
            ContactDBHelper mDbHelper = new ContactDBHelper(getApplicationContext());
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", nombre_completo);
            values.put("dni", numeroDNI);
            values.put("verificado", "IDENTIDAD NO VERIFICADA");
            db.insert("contact", null, values);
            db.close();

            Intent intent = new Intent(getApplicationContext(), ListSolicitudes.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("mostrar_leido_nv", true );
            startActivity(intent);

        }catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A task that does nothing (the no-op step posted by SwitchRunnable kind 3). */
    public static void process() {
        noOp();
    }
}
