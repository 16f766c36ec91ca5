/*
 * Builds a PKCS#12 (.pfx) file for the user's standard certificate from values saved in
 * SharedPreferences and writes it to the Download/Certificados folder on external storage. All the
 * work runs inside onCreate. It reads dni and codigo from "datos", the Base64 key-pair blob from
 * "keypair_estandar" and the Base64 certificate from "clave_publica_estandar". It then parses the
 * certificate, loads the key pair, and stores the private key with a three-certificate chain in a
 * keystore protected by the dni characters. On success it clears the "comprado" flag and opens
 * DescargaOk, on a caught failure it opens ErrorDescargaPago, and back or Up returns to Inicio2.
 */
package com.solrero.cert;

import crypto.KeyPairLoader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import com.solrero.midni.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Objects;

import org.spongycastle.jce.provider.BouncyCastleProvider;

public class DescargarCertificadoEstandar extends AppCompatActivity {

    /**
     * Wraps the decoded certificate bytes; after parsing it is only referenced again by the
     * verbose log that follows the keystore store.
     */
    public ByteArrayInputStream publicKeyStream;
    public String keyPairData;
    public java.security.cert.Certificate cert;
    /**
     * Static, so every instance of this activity shares it; each onCreate that gets past the
     * key-pair check overwrites it.
     */
    public static byte[] publicKeyBytes;
    /**
     * dni feeds the keystore alias, the .pfx password and the file name, while codigo only feeds
     * the file name.
     */
    public String dni, codigo;
    /**
     * Stays null until keyStore.store has produced the serialised keystore.
     */
    public byte[] pfxBytes = null;

    static {
        // Registers the SpongyCastle provider once, when the class is loaded;
        // KeyStore.getInstance("PKCS12", "SC") further down only resolves because of this
        // registration.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * It is called when the back button is pressed.
     */
    @Override
    public final void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing Inicio2 instead
        // of pushing a second copy.
        Intent iMenu=new Intent(this, Inicio2.class);
        iMenu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(iMenu);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.descargar_certificado);
        // onCreate does the parsing, keystore building and file writing on the main thread, so the
        // screen is kept on while that runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        //DNI ES NECESARIO
        SharedPreferences prefs = getSharedPreferences("datos", Context.MODE_PRIVATE);
        dni = prefs.getString("dni", null);
        prefs.getString("apellido", null);
        codigo = prefs.getString("codigo", null);

        SharedPreferences settings = getSharedPreferences("keypair_estandar", Context.MODE_PRIVATE);
        keyPairData = settings.getString("claves_estandar", null);

        // With no saved key pair the method returns here, leaving the progress bar visible and
        // starting no further screen.
        if(keyPairData == null) {
            return;
        } else {

            SharedPreferences settingsPublicKey = getSharedPreferences("clave_publica_estandar", Context.MODE_PRIVATE);

            String publicKeyData = settingsPublicKey.getString("publickey_estandar", null);

            // The stored value is the certificate in Base64; the X.509 CertificateFactory below
            // accepts it in DER or PEM form.
            publicKeyBytes = Base64.decode(publicKeyData, Base64.NO_WRAP);

            publicKeyStream = new ByteArrayInputStream(publicKeyBytes);

            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                // A CertificateException skips everything below: the catch opens the error screen
                // and returns.
                cert = certificateFactory.generateCertificate(publicKeyStream);

            } catch (CertificateException e) {
                Log.e("Certificado", "No se pudo leer el certificado", e);

                Intent i = new Intent(DescargarCertificadoEstandar.this,ErrorDescargaPago.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                return;
            }

            try {

                byte[] keyPairBytes = Base64.decode(keyPairData, Base64.DEFAULT);
                InputStream in = new ByteArrayInputStream(keyPairBytes);

                // The blob must have been written with the same password constant from
                // KeyStoreGenerator for KeyPairLoader to read it back.
                KeyPair keyPair = KeyPairLoader.load(in, app.cert.handlers.KeyStoreGenerator.PASSWORD.toCharArray());

                Certificate MICIURoot;
                Certificate PreCP;
                // try-with-resources closes both asset streams even when one of the parses throws.
                try (InputStream certificadoRaizInputStream = getAssets().open("cert_raiz.cer");
                     InputStream certificadoCAInputStream = getAssets().open("cert_user.cer")) {

                    MICIURoot = CertificateFactory.getInstance("X.509").generateCertificate(certificadoRaizInputStream);
                    PreCP = CertificateFactory.getInstance("X.509").generateCertificate(certificadoCAInputStream);
                }

                KeyStore keyStore = KeyStore.getInstance("PKCS12", "SC");
                // load(null, null) initialises an empty keystore, which has to happen before
                // setKeyEntry can be called.
                keyStore.load(null,null);

                // PKCS#12 chains go leaf first: the user's certificate, then the one from
                // cert_user.cer, then the one from cert_raiz.cer.
                java.security.cert.Certificate[] chain = { cert, PreCP, MICIURoot };
                // The alias is the prefix plus the dni; for example, dni "12345678Z" gives
                // "CERTIFICADO 12345678Z".
                keyStore.setKeyEntry("CERTIFICADO " +dni, keyPair.getPrivate(), null, chain);

                ByteArrayOutputStream fos = new ByteArrayOutputStream();

                // Copies dni character by character into the password array, so "12345678Z"
                // becomes a 9-char password; a null dni throws here and ends on the error screen.
                int pfxPasswordLen = dni.length();
                char[] pfxpasswd = new char[pfxPasswordLen];
                for(int i = 0; i < dni.length();i++) {
                    pfxpasswd[i] = dni.charAt(i);
                }

                // Serialises the whole keystore, encrypted under pfxpasswd, into the in-memory
                // buffer.
                keyStore.store(fos, pfxpasswd);
                pfxBytes = fos.toByteArray();

                Log.v("openstream", String.valueOf(publicKeyStream));
                //--------------------STORING THE FILE-----------------------------//
                try {
                    File extStore = Environment.getExternalStorageDirectory();

                    new File(extStore.getAbsolutePath(), "/Download/Certificados").mkdirs();
                    // For example, dni "12345678Z" and codigo "AB1" give
                    // <external>/Download/Certificados/Cert_12345678Z_AB1.pfx.
                    File myFile = new File(extStore.getAbsolutePath(), "/Download/Certificados/Cert_"+dni+"_"+codigo+".pfx");
                    Log.v("dir", myFile.getAbsolutePath());

                    try (FileOutputStream fos2 = new FileOutputStream(myFile)) {
                        fos2.write(pfxBytes);
                    }
                } catch (Exception ex) {
                    Log.e("Ficheros", String.valueOf(ex.getMessage()));
                    // Rethrowing passes control to the outer catch, so the purchase flag is left
                    // set and the error screen is shown.
                    throw ex; // a failed write is a failed download
                }

                //Eliminar preferencias de compra
                Context mcontext = getApplicationContext();
                // The purchase flag is cleared only after the file write succeeds; apply() writes
                // it to disk asynchronously.
                SharedPreferences.Editor editor = mcontext.getSharedPreferences("compra_standar?", Context.MODE_PRIVATE).edit();
                editor.putBoolean("comprado", false);
                editor.apply();

                Intent i = new Intent(getApplicationContext(), DescargaOk.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

            } catch (Exception e) {
                e.printStackTrace();

                // Any other exception from decoding, key loading, keystore or file work ends on
                // the payment-download error screen.
                Intent i = new Intent(DescargarCertificadoEstandar.this,ErrorDescargaPago.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        }
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the help menu, whose "ayuda" item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_help1, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.ayuda) {
            // The help item opens the video tutorials screen.
            Intent iAyuda = new Intent(DescargarCertificadoEstandar.this, Videotutoriales.class);
            iAyuda.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(iAyuda);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //Cambios para ir atrás
    @Override
    public final boolean onSupportNavigateUp() {
        // Up goes through onBackPressed, so both exits lead to Inicio2.
        onBackPressed();
        return false;
    }
}
