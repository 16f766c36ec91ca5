/*
 * Shows the private area for one stored identity document, keyed by the document number that
 * arrives as the dni extra of the launching intent. onCreate reads the per-document preferences
 * first. leerJsonV then loads the document's JSON file from app storage into shared fields and
 * works out whether the holder is an adult. The viewers, dialogs, wallet payload and PDFs all read
 * those fields later, and menu buttons swap the menu for a viewer that back or up closes again
 * while recuperar_vista_menu is set. Dialogs let the user pick attributes for a shareable card or
 * for face matching, share PDFs through a FileProvider URI, start a certificate flow, or delete
 * the document from the local database and the Firebase Realtime Database.
 */
package com.solrero.midni;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.v_2;
import androidx.core.content.FileProvider;

import app.apiclient.ApiSettings;
import app.apiclient.NoApiOptions;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.ui.SolicitudItem;
import app.wallet.WalletClient;
import app.walletapi.WalletApi;

import com.solrero.bd.ContactAdapter;
import com.solrero.bd.ContactDBHelper;
import com.solrero.bd.ListSolicitudes;
import com.solrero.cert.CodigoCan;
import com.solrero.cert.Splash_cert;
import com.solrero.midni.graficos.CanvasView;
import com.gemalto.jp2.JP2Decoder;
import com.google.android.gms.pay.PayClient;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are filled in onCreate from intent extras, per-document preferences and the document
 * JSON. Click handlers and dialogs read them later instead of reloading, so a value changed in one
 * method is what the next dialog or viewer sees.
 */
public class AreaPrivada extends AppCompatActivity {
    /**
     * Built in onCreate before fetchCanAddPassesToGoogleWallet runs, and used again by the
     * add_to_wallet button to submit newObjectJson.
     */
    PayClient walletClient;
    /**
     * Matched in onActivityResult together with result code 2 and non-null data.
     */
    private static final int ADD_TO_GOOGLE_WALLET_REQUEST_CODE = 999;
    /**
     * _photo and _firma are rebound to the photo and signature canvases of whichever viewer opened
     * last, so updateInfo and updateInfoFirma draw into that viewer.
     */
    CanvasView _photo;
    CanvasView _firma;
    /**
     * _photoCreate is bound in dialogCardId to the card photo and filled by updateInfoCreate.
     */
    CanvasView _photoCreate, _photo2;
    /**
     * The dato_* values are a snapshot taken by dialogCardId when the card is built. date_now is
     * today's date as yyyy-MM-dd, set in onCreate before leerJsonV needs it for the age check.
     */
    String dato_foto, dato_nombre, dato_fecha, dato_dni, dato_validez, date_now;
    /**
     * Each field holds the most recently created dialog of its kind so its own buttons can dismiss
     * it. atributosDialog is assigned by three dialog methods, so it refers to whichever of them
     * was built last.
     */
    AlertDialog dialog_aviso_verificar, atributosDialog, identidadDialog, dialogIdentidadCreada;
    /**
     * The *_atributo flags are the choices made in dialogAtributo and are also persisted to the
     * datos preferences. mostrarAtributosVerificados, mostrarErrorAtributos and login come from
     * intent extras. recuperar_vista_menu is true while a viewer replaces the menu.
     */
    boolean mostrarAtributosVerificados, foto_atributo, nombre_atributo, dni_atributo, fecha_nacimiento_atributo, fecha_validez_atributo, mayoria_de_edad_atributo, mostrarErrorAtributos, recuperar_vista_menu, login;
    public static String bin2hex(byte[] bytes) // Helper method for printing out bytes in hexadecimal
    {
        // Two hex characters per byte, so a 20-byte SHA-1 digest fills exactly 40 characters.
        StringBuilder result = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so it prints as ff
            // instead of a sign-extended value.
            String format_ =  String.format("%02x", value & 0xFF);
            result.append(format_);
        }
        return result.toString();
    }
    /**
     * Rows of the contact table shown in listview. After a delete, getContact replaces this
     * reference wholesale, which is why a new adapter has to be built afterwards.
     */
    private List<SolicitudItem> contacts = new ArrayList<>();
    /**
     * Created only when a deletion is confirmed in dialog_aviso_borrado; getContact relies on it
     * having been set there first.
     */
    private ContactDBHelper helper;
    private ContactAdapter adapter;
    private ListView lvContact;

    /**
     * Root reference obtained in onCreate; borraFirebase is its only user.
     */
    private DatabaseReference mDatabase;
    /**
     * Removes the remote entry for a document. The key passed alongside MI_DNI is built the same
     * way as hash_firma in onCreate: dashes are stripped first, then the SHA-1 hex of the
     * default-charset bytes is taken, so 12345678-Z and 12345678Z map to the same key.
     */
    public void borraFirebase(String dni_borrar){
        String hash_borrar = hash_sha1(dni_borrar.replaceAll("-", "").getBytes());
        mDatabase.a("MI_DNI").a(hash_borrar).c(null);
    }
    /**
     * Returns the SHA-1 digest of the given bytes as 40 lowercase hex characters. The parameter
     * variable is reused to hold the digest. SHA-1 must be present on every Java platform, so the
     * NoSuchAlgorithmException branch is not expected to run; it is rethrown unchecked so callers
     * need not declare it.
     */
    public static String hash_sha1(byte[] mDigest)
    {
        MessageDigest sha256;
        try {
            sha256 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        // The whole input is hashed with one update call before digest produces the result.
        sha256.update(mDigest);
        mDigest = sha256.digest();
        return bin2hex(mDigest);
    }

    /**
     * Runs once from onCreate. The success listener is delivered on the main thread and logs any
     * nonzero integer result under the error_wallet tag. A zero result and any failure produce no
     * output.
     */
    private void fetchCanAddPassesToGoogleWallet() {

        walletClient.a().addOnSuccessListener(TaskExecutors.MAIN_THREAD, result -> {
            if (result != 0) {
                Log.v("error_wallet", result.toString());
            }
        }).addOnFailureListener(e -> {
                });
    }

    /**
     * Hex SHA-1 of the dash-free document number, computed in onCreate in the same way as the key
     * borraFirebase deletes.
     */
    String hash_firma;
    /**
     * The view that generatePDF captures: margin_general after onCreate, then the card's linear
     * layout once the card's share button is pressed in dialogCardId.
     */
    View view;
    /**
     * Database row id of the document, from the id extra with a default of 0. Used to delete the
     * row and passed on to MatchFacesActivity.
     */
    int id;

   //Variables Generales//
    String dni_parse,dni, nacido_en, domicilio, poblacion_provincia, firmab_64, fotob_64, tipo, nombre_preference,
    nombre_completo, numeroDNI, sexo, nacionalidad, fecha_nacimiento, fecha_validez, apellidos, nombre_v,
    cn_titular, sn_titular, cn_cnp, sn_cnp;
   /**
    * Holds the flags from the per-document preferences (esNIE, error_pasiva, error_activa) and the
    * age result from leerJsonV (mayorEdad). Also holds the card choices from dialogIdentidad
    * (fecha, fecha_validez_id, mayoria_de_edad, is_dni, nombre, foto).
    */
   boolean mayorEdad, error_pasiva, error_activa, esNIE, fecha, fecha_validez_id, mayoria_de_edad,
    is_dni, nombre, foto, mostrar_datos_dni, faceActivity = false;
    /**
     * Parsed content of the <dni>.json file, kept after leerJsonV copies its values into the
     * string fields.
     */
    JSONObject jsonDNI;

    /**
     * DNI, NIE or PASAPORTE, chosen in onCreate from tipo and esNIE and used in the wallet card
     * title.
     */
    String texto_tipo;

    /**
     * Order matters in onCreate. date_now must be set before leerJsonV computes the age. tipo and
     * esNIE must be read before leerJsonV decides whether to read the address and signature.
     * leerJsonV must finish before the wallet payload uses nombre_completo, fecha_validez and
     * mayorEdad.
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility", "DefaultLocale"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_privada);
        // Keeps the screen on while the activity is visible. FLAG_SECURE blocks screenshots and
        // display on non-secure screens while document data is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The wallet client and the database reference are created here, before any click handler
        // that uses them can run.
        walletClient = new WalletClient(this, this, WalletApi.API, NoApiOptions.INSTANCE, ApiSettings.DEFAULT_SETTINGS);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        fetchCanAddPassesToGoogleWallet();
        // Today's date in yyyy-MM-dd; the age check later strips the dashes and compares it as a
        // yyyyMMdd integer.
        Calendar cal = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        date_now = dateFormat.format(cal.getTime());
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        boolean enabled = true;
        // Back first closes an open viewer or security panel by hiding every panel and showing the
        // menu again. Only when no viewer is open does it leave for ListSolicitudes.
        OnBackPressedCallback callback = new OnBackPressedCallback(enabled) {
            @Override
            public void handleOnBackPressed()
            {
                if(recuperar_vista_menu){
                    // All six panels are hidden whichever one was open, so a new viewer panel has
                    // to be added to this list as well.
                    findViewById(R.id.margin_general).setVisibility(View.VISIBLE);
                    findViewById(R.id.visor_dni_v).setVisibility(View.GONE);
                    findViewById(R.id.visor_dni_v_new).setVisibility(View.GONE);
                    findViewById(R.id.visor_passport).setVisibility(View.GONE);
                    findViewById(R.id.visor_seguridad).setVisibility(View.GONE);
                    findViewById(R.id.visor_seguridad_new).setVisibility(View.GONE);
                    // Clearing the flag makes the next back press leave for ListSolicitudes.
                    recuperar_vista_menu = false;
                }else{
                    // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                    // ListSolicitudes in the task instead of stacking another copy on top.
                    Intent fragment = new Intent(getApplicationContext(), ListSolicitudes.class);
                    fragment.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(fragment);
                }
            }
        };
        // Registered with this activity as lifecycle owner, so it only receives back presses while
        // the activity is started.
        getOnBackPressedDispatcher().addCallback(this, callback);
        view = findViewById(R.id.margin_general);
        // Plays the scale-in animation on the menu at start-up.
        animator(view);
        Intent intent = getIntent();
        // dni is required: it names the preferences file and the JSON files, and the replaceAll
        // call below throws on null.
        dni = intent.getStringExtra("dni");
        // Defaults to 0 when the extra is absent.
        id = intent.getIntExtra("id", 0);
        mostrarAtributosVerificados = intent.getBooleanExtra("mostrar_atributos",false);
        mostrarErrorAtributos = intent.getBooleanExtra("error_atributos",false);
        login = intent.getBooleanExtra("login", false);

        //DATOS ESPECIALES DNI//
        SharedPreferences preferences_especiales = getSharedPreferences(dni, Context.MODE_PRIVATE);

        // Per-document settings live in a preferences file named after the document number. When
        // nothing is stored, the defaults are dni, false, false and false.
        tipo = preferences_especiales.getString("tipo", "dni");
        esNIE = preferences_especiales.getBoolean("esNIE", false);
        error_pasiva = preferences_especiales.getBoolean("error_pasiva", false);
        error_activa = preferences_especiales.getBoolean("error_activa", false);
        //Sacar hash firma//
        dni_parse = dni.replaceAll("-", "");

        //JSON//
        leerJsonV(dni);
        hash_firma = hash_sha1(dni_parse.getBytes());

        // Both result dialogs open when both extras are true: the verified dialog is created first
        // and the error dialog second.
        if(mostrarAtributosVerificados){
            dialogAtributosVerificados(dni);
        }
        if(mostrarErrorAtributos){
            dialogErrorAtributos();
        }
        // tipo dni with esNIE false gives DNI, tipo dni with esNIE true gives NIE, and any other
        // tipo gives PASAPORTE.
        if (tipo.equals("dni")){
            if (!esNIE){
                texto_tipo = "DNI";
            }else{
                texto_tipo = "NIE";
            }
        }else{
            texto_tipo = "PASAPORTE";
        }
        // The title shows the document number as passed, dashes included.
        toolbar.setTitle("DOC: " + dni);

        //BOTONES//
        RelativeLayout boton_mostrar_dni = findViewById(R.id.boton_ver_dni);
        // Picks the viewer by document type. A DNI that is not a NIE and whose number contains a
        // dash uses verDniV, while one without a dash uses verDniVnew. NIE documents and any other
        // type use verVPassport.
        boton_mostrar_dni.setOnClickListener(view -> {
            if (tipo.equals("dni")) {
                if (!esNIE) {
                    if (dni.contains("-")) {
                        verDniV();
                    } else {
                        verDniVnew();
                    }
                } else {
                    verVPassport();
                }
            } else {
                verVPassport();
            }
        });
        RelativeLayout boton_atributos = findViewById(R.id.boton_compartir_dni);
        // Muestra u oculta el botón de añadir a Google Wallet
        boton_atributos.setOnClickListener(view -> {
            if (findViewById(R.id.add_to_wallet).getVisibility() == View.GONE) {
                findViewById(R.id.add_to_wallet).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.add_to_wallet).setVisibility(View.GONE);
            }
        });
        RelativeLayout boton_seguridad = findViewById(R.id.boton_seguridad);
        // Same dash rule as the viewer button: with a dash the <dni>_seguridad.json panel opens,
        // without one the <dni>_seguridad_new.json panel.
        boton_seguridad.setOnClickListener(view -> {
            if(dni.contains("-")){
                verDniSeguridad(dni);
            }else{
                verDniSeguridad_new(dni);
            }
            mostrar_datos_dni = true;
        });
        RelativeLayout boton_eliminar_dni = findViewById(R.id.boton_eliminar_dni);
        // Deletion always goes through a confirmation dialog first.
        boton_eliminar_dni.setOnClickListener(view -> dialog_aviso_borrado(id, dni));
        RelativeLayout boton_verificar_atributos = findViewById(R.id.boton_verificar_atributos);
        // Starts the face-matching attribute flow; the chosen attributes are saved before
        // MatchFacesActivity starts.
        boton_verificar_atributos.setOnClickListener(view -> {
            dialogAtributo(dni);
            faceActivity = true;
        });
        RelativeLayout boton_crear_id_digital =  findViewById(R.id.boton_crear_id_digital);
        boton_crear_id_digital.setOnClickListener(view -> dialogIdentidad(dni));
        // contacts is still the empty initial list here, so the list view starts empty until a
        // deletion reloads it through getContact.
        adapter = new ContactAdapter(this, contacts);
        lvContact = findViewById(R.id.listview);
        lvContact.setAdapter(adapter);

        // Opens the dialog offering the certificate routes.
        findViewById(R.id.obtener_cert).setOnClickListener(view -> dialogAvisoCert(dni));

        findViewById(R.id.boton_videotuturilaes).setOnClickListener(view -> {
            Intent fragment = new Intent(this, Videotutoriales_midni.class);
            fragment.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(fragment);
        });
        // RenovarDNI receives the document number as its dni extra.
        findViewById(R.id.boton_renovar_dni).setOnClickListener(view -> {
            Intent fragment = new Intent(this, RenovarDNI.class);
            fragment.putExtra("dni", dni);
            fragment.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(fragment);
        });
        // QR content for the wallet pass: a small JSON with dni, nombre, validez and mayor_edad.
        // validez has its spaces turned into dashes, so a dd MM yyyy value becomes dd-MM-yyyy.
        // mayor_edad is SI or NO from the age check.
        JSONObject jsontowallet = new JSONObject();
        try {
            jsontowallet.put("dni", dni);
            jsontowallet.put("nombre", nombre_completo);
            // fecha_validez is non-null here because leerJsonV read it with getString or had
            // already thrown.
            jsontowallet.put("validez", fecha_validez.replaceAll(" ", "-"));
            if(mayorEdad){
                jsontowallet.put("mayor_edad", "SI");
            }else {
                jsontowallet.put("mayor_edad", "NO");
                }
            } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // NO_WRAP keeps the Base64 text on one line so it can sit inside a JSON string value in
        // the pass below. The same text is also logged under qrb64.
        String nuevo = new String(android.util.Base64.encode(jsontowallet.toString().getBytes(),android.util.Base64.NO_WRAP));
        android.util.Log.v("qrb64", nuevo);
        String titulo = "Tu " + texto_tipo +" en el móvil";
        // The pass JSON is built by text substitution, eleven arguments filling eleven
        // placeholders in order. iss gets issuerEmail and iat the Unix time in seconds. The object
        // id is issuerId and passId joined by a dot, classId is passClass, and language1 receives
        // passId. The card title is IDENTIDAD DIGITAL and the header is the Tu ... en el móvil
        // title. The QR value is the Base64 text, and the two text modules show IDENTIDAD DIGITAL
        // and fecha_validez.
        newObjectJson = String.format("{\n" +
                        "  \"iss\": \"%s\",\n" +
                        "  \"aud\": \"google\",\n" +
                        "  \"typ\": \"savetowallet\",\n" +
                        "  \"iat\": %d,\n" +
                        "  \"origins\": [],\n" +
                        "  \"payload\": {\n" +
                        "    \"genericObjects\": [\n" +
                        "      {\n" +
                        "        \"id\": \"%s.%s\",\n" +
                        "        \"classId\": \"%s\",\n" +
                        "        \"genericType\": \"GENERIC_TYPE_UNSPECIFIED\",\n" +
                        "        \"hexBackgroundColor\": \"#E9EEF2\",\n" +
                        "        \"logo\": {\n" +
                        "          \"sourceUri\": {\n" +
                        "            \"uri\": \"https://play-lh.googleusercontent.com/9Xobo58R-fTp8O-1uMyJAoB9Eckk97PtHw8z8_SSPRVqjaBkVIEM0G9ziaNIsSiAWekd=s96-rw\"\n" +
                        "          }\n" +
                        "        },\n" +
                        "        \"cardTitle\": {\n" +
                        "          \"defaultValue\": {\n" +
                        "            \"language\": \"es\",\n" +
                        "            \"language1\": \"%s\",\n" +
                        "            \"value\": \"%s\"\n" +
                        "          }\n" +
                        "        },\n" +
                        "        \"subheader\": {\n" +
                        "          \"defaultValue\": {\n" +
                        "            \"language\": \"es\",\n" +
                        "            \"value\": \"mi DNI App\"\n" +
                        "          }\n" +
                        "        },\n" +
                        "        \"header\": {\n" +
                        "          \"defaultValue\": {\n" +
                        "            \"language\": \"es\",\n" +
                        "            \"value\": \"%s\"\n" +
                        "          }\n" +
                        "        },\n" +
                        "        \"barcode\": {\n" +
                        "          \"type\": \"QR_CODE\",\n" +
                        "          \"value\": \"%s\"\n" +
                        "        },\n" +
                        "        \"textModulesData\": [\n" +
                        "          {\n" +
                        "            \"header\": \"\",\n" +
                        "            \"body\": \"%s\",\n" +
                        "            \"id\": \"nombre_apellidos\"\n" +
                        "          },\n" +
                        "          {\n" +
                        "            \"header\": \"Fecha de validez\",\n" +
                        "            \"body\": \"%s\",\n" +
                        "            \"id\": \"fecha_de_validez\"\n" +
                        "          }\n" +
                        "        ]\n" +
                        "      }\n" +

                        "    ]\n" +
                        "  }\n" +
                        "}\n",
                issuerEmail,
                new Date().getTime()/1000,
                issuerId,
                passId, passClass,
                passId,
                "IDENTIDAD DIGITAL",
                titulo,
                nuevo, "IDENTIDAD DIGITAL", fecha_validez);

        // newObjectJson is built once in onCreate, so a pass added later carries the values and
        // timestamp from when the activity was created.
        findViewById(R.id.add_to_wallet).setOnClickListener(view -> walletClient.b(newObjectJson, AreaPrivada.this));


    }

    /**
     * Replaces the list reference with a new query result. Callers must set helper first and then
     * build a new adapter, because the old adapter still holds the previous list.
     */
    private void getContact() {
        contacts = helper.queryContacts();
    }
    @SuppressLint("DefaultLocale")
    String newObjectJson;
    String issuerEmail = "wallet.issuer@mail.example";
    String issuerId = "YOUR_ISSUER_ID";
    String passClass = "YOUR_ISSUER_ID.DNI";
    /**
     * Field initializers like these run when the activity object is constructed, before onCreate
     * formats the pass, even though they appear after it in the class. passId is a new random UUID
     * for each activity instance, so the pass object id changes every time the activity is
     * created.
     */
    String passId = UUID.randomUUID().toString();

    /**
     * Posts to the UI thread, so it may be called from any thread. A null bitmap hides the canvas
     * instead of drawing. _photo must already point at the target canvas when this is called.
     */
    private void updateInfo(Bitmap bitmap) {
        runOnUiThread(() -> {
            if (bitmap != null) {
                _photo.setVisibility(View.VISIBLE);
                _photo.setBitmap(bitmap);
                _photo.invalidate();
            } else {
                _photo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same pattern as updateInfo, for the card photo that dialogCardId binds.
     */
    private void updateInfoCreate(Bitmap bitmap) {
        runOnUiThread(() -> {
            if (bitmap != null) {
                _photoCreate.setVisibility(View.VISIBLE);
                _photoCreate.setBitmap(bitmap);
                _photoCreate.invalidate();
            } else {
                _photoCreate.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same pattern as updateInfo, for the signature canvas bound by the DNI viewers.
     */
    private void updateInfoFirma(Bitmap bitmap) {
        runOnUiThread(() -> {
            if (bitmap != null) {
                _firma.setVisibility(View.VISIBLE);
                _firma.setBitmap(bitmap);
                _firma.invalidate();
            } else {
                _firma.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Turns the current view field into a one-page PDF, saved as Identidad <dni>.pdf in the files
     * directory and offered to other apps. It overwrites any earlier file of that name. The
     * capture uses the view's drawing cache, so the view must already be laid out. Any failure
     * while writing or sharing is shown as a toast and logged under errorpdf.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private void generatePDF(String dni) {
        faceActivity = true;
        view.setDrawingCacheEnabled(true); //Must to necessary for obtaining the image of the view in Bitmap form
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        //scale the image//
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Scaling to the bitmap's own width and height keeps the size. The page below uses the
        // same size, so the image is drawn unscaled at the origin and fills the page.
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, width, height, false);
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo =new PdfDocument.PageInfo.Builder(width,height,1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        canvas.drawBitmap(resized,0,0,paint);
        document.finishPage(page);
        String pdf = "Identidad "+dni+".pdf";
        File pdfPath = new File(getFilesDir(), pdf);
        try {
            try (FileOutputStream fos = new FileOutputStream(pdfPath)) { document.writeTo(fos); }
            // The authority is the package name plus .provider and must match a FileProvider
            // declared for the files directory. Otherwise getUriForFile throws and the catch shows
            // a toast.
            Uri puri = FileProvider.getUriForFile(getApplicationContext(),getApplicationContext().getPackageName()+ ".provider",
                    pdfPath);
            v_2 builder = v_2.j(this);
            builder.w(puri);
            Intent shareIntent = builder.m();
            shareIntent.setData((puri));
            shareIntent.setType("application/pdf");
            // The read grant lets the receiving app open a file that lives in private storage. The
            // share intent is started only if some activity resolves it.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(shareIntent);
            }
        } catch (Exception e){
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),"Algo ha salido mal: " + e,Toast.LENGTH_LONG).show();
            android.util.Log.v("errorpdf", e.toString());
        }
        // Closed after the try block on both success and failure; writeTo has already copied the
        // content to the file by then.
        document.close();
    }

    /**
     * Same steps as generatePDF, but it captures the scrollDNIVN layout instead of the view field.
     * It writes to the same Identidad <dni>.pdf name, so the two methods replace each other's
     * file.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private void generatePDFDNI(String dni) {
        faceActivity = true;
        View view = findViewById(R.id.scrollDNIVN);
        view.setDrawingCacheEnabled(true); //Must to necessary for obtaining the image of the view in Bitmap form
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        //scale the image//
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, width, height, false);
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo =new PdfDocument.PageInfo.Builder(width,height,1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        canvas.drawBitmap(resized,0,0,paint);
        document.finishPage(page);
        String pdf = "Identidad "+dni+".pdf";
        File pdfPath = new File(getFilesDir(), pdf);
        try {
            try (FileOutputStream fos = new FileOutputStream(pdfPath)) { document.writeTo(fos); }
            Uri puri = FileProvider.getUriForFile(getApplicationContext(),getApplicationContext().getPackageName()+ ".provider",
                    pdfPath);
            v_2 builder = v_2.j(this);
            builder.w(puri);
            Intent shareIntent = builder.m();
            shareIntent.setData((puri));
            shareIntent.setType("application/pdf");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(shareIntent);
            }
        } catch (Exception e){
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),"Algo ha salido mal: " + e,Toast.LENGTH_LONG).show();
            android.util.Log.v("errorpdf", e.toString());
        }
        document.close();
    }

    /**
     * Unless the intent carried login true, resuming sends the user to ListSolicitudes, started
     * before super.onResume. onPause clears the flag and only onCreate sets it, so any later
     * resume of this same instance redirects.
     */
    @Override
    public void onResume() {
        if(!login){
            startActivity(new Intent(this, ListSolicitudes.class));
        }
        super.onResume();
    }
    @Override
    public void onPause() {
        login = false;
        super.onPause();
    }
    @Override
    public void onDestroy() {
        finish();
        super.onDestroy();
    }

    /**
     * Acts only on the wallet request code with result code 2 and non-null data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_TO_GOOGLE_WALLET_REQUEST_CODE && resultCode == 2 && data != null) {
            data.getStringExtra("extra_api_error_message");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes the toolbar up arrow through onBackPressed, which reaches the registered
     * OnBackPressedCallback, so up and back behave the same.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    /**
     * Loads <dni>.json from the files directory into the document fields and sets mayorEdad.
     * Address, province, signature and birthplace are read only for a DNI that is not a NIE; for
     * NIE and passport documents they stay null. A missing file, a missing required key or a birth
     * date that does not parse is rethrown as RuntimeException, ending onCreate.
     */
    public void leerJsonV(String dni){
        File file = new File(getFilesDir(), dni+".json");
        try {
            FileInputStream stream = new FileInputStream(file);
            String jsonStr = null;

            // available() on a local file stream is used as the file length, so the buffer is
            // sized to hold the whole file in one read.
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            jsonStr = new String(buffer, StandardCharsets.UTF_8);
            // jsonDNI keeps the whole object; only the keys below are copied into fields.
            jsonDNI = new JSONObject(jsonStr);
            nombre_v = jsonDNI.getString("nombre_v");
            apellidos = jsonDNI.getString("apellidos");
            nombre_completo = jsonDNI.getString("nombreCompleto");
            numeroDNI = jsonDNI.getString("numeroDNI");
            sexo = jsonDNI.getString("sexo");
            nacionalidad = jsonDNI.getString("nacionalidad");
            fecha_nacimiento = jsonDNI.getString("fechaNacimiento");
            fecha_validez = jsonDNI.getString("fechaValidez");
            // Relies on tipo and esNIE having been read from the preferences in onCreate before
            // this call.
            if (tipo.equals("dni") && !esNIE){
                domicilio = jsonDNI.getString("domicilio");
                poblacion_provincia = jsonDNI.getString("poblacionProvicia");
                firmab_64 = jsonDNI.getString("firma64");
                // optString returns an empty string when the birthplace key is absent, unlike the
                // getString calls around it, which throw.
                nacido_en = jsonDNI.optString("nacidoPoblacionProvincia");
            }
            // Read for every document type; every viewer decodes it, and dialogCardId and
            // dialogAtributo use it too.
            fotob_64 = jsonDNI.getString("foto64");
            cn_titular =  jsonDNI.getString("cn_titular");
            sn_titular = jsonDNI.getString("sn_titular");
            cn_cnp = jsonDNI.getString("cn_cnp");
            sn_cnp = jsonDNI.getString("sn_cnp");

            // A birth date with spaces is the chip's "dd MM yyyy"; it is turned into yyyyMMdd.
            String[] dma = fecha_nacimiento.split(" ");
            {
                // Diferencia de fechas en formato yyyyMMdd: 180000 o más son 18 años cumplidos
                String fecha_nac = dma.length == 3 ? dma[2] + dma[1] + dma[0] : fecha_nacimiento.replaceAll("-", "");
                String fecha_actual = date_now.replaceAll("-", "");
                // A birth date without spaces is taken as yyyy-MM-dd and only loses its dashes.
                // Either way parseInt throws on anything that is not digits, and the catch below
                // rethrows it.
                int date_cad = Integer.parseInt(fecha_nac);
                // Today and the birth date are compared as eight-digit yyyyMMdd integers. Example:
                // 20240301 - 20050610 = 189691 counts as adult, while 20240301 - 20060610 = 179691
                // does not. On the 18th birthday the difference is exactly 180000. Eight digits
                // always fit in an int.
                mayorEdad = (Integer.parseInt(fecha_actual) - date_cad) >= 180000;
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressLint("SetTextI18n")
    public void verDniSeguridad(String dni) {
        findViewById(R.id.margin_general).setVisibility(View.GONE);
        View layout_margin = findViewById(R.id.layout_margin2);
        findViewById(R.id.visor_seguridad).setVisibility(View.VISIBLE);
        animator(layout_margin);
        recuperar_vista_menu = true;
        // Read from the same files directory as the main document JSON, with the _seguridad
        // suffix.
        File file = new File(getFilesDir(), dni + "_seguridad.json");
        try {
            FileInputStream stream = new FileInputStream(file);
            String jsonStr = null;
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            jsonStr = new String(buffer, StandardCharsets.UTF_8);
            JSONObject jsonSeguridad;
            jsonSeguridad = new JSONObject(jsonStr);
            String dg1a = jsonSeguridad.getString("DG1A");
            String dg1c = jsonSeguridad.getString("DG1C");

            String dg2a = jsonSeguridad.getString("DG2A");
            String dg2c = jsonSeguridad.getString("DG2C");

            String dg7a = jsonSeguridad.getString("DG7A");
            String dg7c = jsonSeguridad.getString("DG7C");

            String dg13a = jsonSeguridad.getString("DG13A");
            String dg13c = jsonSeguridad.getString("DG13C");

            // The JSON keys and the views they fill are named differently: sujetoCNP fills
            // cert_cnp, emisorPais fills cert_pais and ac fills cert_firma_dni.
            String cn_cnp_v = jsonSeguridad.getString("sujetoCNP");
            String sn_cnp_v = jsonSeguridad.getString("emisorPais");
            String cn_firmaDNI = jsonSeguridad.getString("ac");

            TextView dg1almacenado = findViewById(R.id.dg1almacenado);
            TextView dg1calculado = findViewById(R.id.dg1calculado);

            TextView dg2almacenado = findViewById(R.id.dg2almacenado);
            TextView dg2calculado = findViewById(R.id.dg2calculado);

            TextView dg7almacenado = findViewById(R.id.dg7almacenado);
            TextView dg7calculado = findViewById(R.id.dg7calculado);

            TextView dg13almacenado = findViewById(R.id.dg13almacenado);
            TextView dg13calculado = findViewById(R.id.dg13calculado);

            TextView cn_cnp_v_text = findViewById(R.id.cert_cnp);
            TextView sn_cnp_v_text = findViewById(R.id.cert_pais);

            TextView cn_firmaDNI_text = findViewById(R.id.cert_firma_dni);

            // Each DG entry gets an Almacenado line from its A key and a Calculado line from its C
            // key.
            dg1almacenado.setText("Almacenado: " + dg1a);
            dg1calculado.setText("Calculado: " + dg1c);

            dg2almacenado.setText("Almacenado: " + dg2a);
            dg2calculado.setText("Calculado: " + dg2c);

            dg7almacenado.setText("Almacenado: " + dg7a);
            dg7calculado.setText("Calculado: " + dg7c);

            dg13almacenado.setText("Almacenado: " + dg13a);
            dg13calculado.setText("Calculado: " + dg13c);

            cn_cnp_v_text.setText("Los datos presentes en su DNI han sido emitidos y firmados de manera inequívoca por: "+cn_cnp_v);
            sn_cnp_v_text.setText("El certificado "+cn_cnp_v + " utilizado para firmar el contenido de su DNI ha sido emitido por la autoridad de certificación: "+sn_cnp_v);
            cn_firmaDNI_text.setText(cn_firmaDNI);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    @SuppressLint("SetTextI18n")
    public void verDniSeguridad_new(String dni) {
        findViewById(R.id.margin_general).setVisibility(View.GONE);
        View layout_margin = findViewById(R.id.layout_margin2);
        findViewById(R.id.visor_seguridad_new).setVisibility(View.VISIBLE);
        animator(layout_margin);
        recuperar_vista_menu = true;
        android.util.Log.v("dnicap1", dni);
        File file = new File(getFilesDir(), dni + "_seguridad_new.json");
        try {
            FileInputStream stream = new FileInputStream(file);
            String jsonStr = null;
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            jsonStr = new String(buffer, StandardCharsets.UTF_8);
            JSONObject jsonSeguridad;
            jsonSeguridad = new JSONObject(jsonStr);

            String serial_number = jsonSeguridad.getString("serial_number");
            String public_key_algorithm = jsonSeguridad.getString("public_key_algorithm");
            String thumbprint = jsonSeguridad.getString("thumbprint");

            String iussuer = jsonSeguridad.getString("iusser");
            String subject = jsonSeguridad.getString("subjet");

            String valido_desde = jsonSeguridad.getString("valido_desde");
            String valido_hasta = jsonSeguridad.getString("valido_hasta");

            TextView serial_number_dni = findViewById(R.id.serial_number);
            TextView public_key_algorithm_dni = findViewById(R.id.public_key_algorithm);
            TextView thumbprint_dni = findViewById(R.id.thumbprint);

            TextView iussuer_dni = findViewById(R.id.iusser);
            TextView subject_dni = findViewById(R.id.subjet);

            TextView valido_desde_dni = findViewById(R.id.valido_desde);
            TextView valido_hasta_dni = findViewById(R.id.valido_hasta);

            // The error flags come from the per-document preferences read in onCreate. They only
            // hide rows, so without an error each row keeps the visibility set in the layout.
            if (error_activa){
                findViewById(R.id.img_activa).setVisibility(View.GONE);
                findViewById(R.id.text_activa).setVisibility(View.GONE);
            }
            if (error_pasiva){
                findViewById(R.id.img_pasiva).setVisibility(View.GONE);
                findViewById(R.id.text_pasiva).setVisibility(View.GONE);
            }
            serial_number_dni.setText(serial_number);
            public_key_algorithm_dni.setText(public_key_algorithm);
            thumbprint_dni.setText(thumbprint);

            iussuer_dni.setText(iussuer);
            subject_dni.setText(subject);

            valido_desde_dni.setText(valido_desde);
            valido_hasta_dni.setText(valido_hasta);


        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressLint("SetTextI18n")
    public void verDniV() {
        View layout_margin = findViewById(R.id.layout_margin);
        findViewById(R.id.visor_dni_v).setVisibility(View.VISIBLE);
        animator(layout_margin);
        findViewById(R.id.margin_general).setVisibility(View.GONE);
        recuperar_vista_menu = true;

        try {
            TextView dni_v = findViewById(R.id.dni_v);
            TextView dni_p = findViewById(R.id.dni_p);
            TextView nombre_virtual = findViewById(R.id.nombre_v);
            TextView apellidos_virtual = findViewById(R.id.apellidos_v);
            TextView sexo_virtual = findViewById(R.id.sexo_v);
            TextView nacionalidad_virtual = findViewById(R.id.nacionalidad_v);
            TextView nacimiento_virtual = findViewById(R.id.nacimiento_v);
            TextView validez_virtual = findViewById(R.id.validez_v);
            TextView domicilio_virtual = findViewById(R.id.domicilio_v);
            TextView poblacion_virtual = findViewById(R.id.poblacion_v);
            TextView nacido_virtual = findViewById(R.id.lugar_nacimiento_v);
            TextView cn_titular_v = findViewById(R.id.cn_titular);
            TextView sn_titular_v = findViewById(R.id.sn_titular);
            TextView cn_cnp_v = findViewById(R.id.cn_cnp);
            TextView sn_cnp_v = findViewById(R.id.sn_cnp);

            // The same number fills two fields of this layout.
            dni_v.setText(numeroDNI);
            dni_p.setText(numeroDNI);
            nombre_virtual.setText(nombre_v);
            apellidos_virtual.setText(apellidos);
            sexo_virtual.setText(sexo);
            nacionalidad_virtual.setText(nacionalidad);
            nacimiento_virtual.setText(fecha_nacimiento);
            validez_virtual.setText(fecha_validez);
            domicilio_virtual.setText(domicilio);
            poblacion_virtual.setText( poblacion_provincia);
            nacido_virtual.setText(nacido_en);

            // The cn_* values are labelled Emisor and the sn_* values Sujeto.
            cn_titular_v.setText("Emisor: " + cn_titular);
            sn_titular_v.setText("Sujeto: " + sn_titular);
            cn_cnp_v.setText("Emisor: " + cn_cnp);
            sn_cnp_v.setText("Sujeto: " + sn_cnp);

            // The canvases are switched to bitmap mode and bound to the fields before updateInfo
            // and updateInfoFirma post their bitmaps to them.
            _firma = findViewById(R.id.firma_v);
            _firma.setType(CanvasView.TYPE.BITMAP);
            _photo = findViewById(R.id.foto_v);
            _photo.setType(CanvasView.TYPE.BITMAP);
                // The Base64 text is decoded to raw image bytes first, then JP2Decoder turns them
                // into a bitmap. Malformed Base64 throws IllegalArgumentException, which ends in
                // the rethrow below.
                byte[] foto_normal = Base64.decode(fotob_64.getBytes(), Base64.DEFAULT);
                byte[] firmab_v = Base64.decode(firmab_64.getBytes(), Base64.DEFAULT);
                updateInfo(new JP2Decoder(foto_normal).decode());
                updateInfoFirma(new JP2Decoder(firmab_v).decode());
            View boton_compartir_justificante = findViewById(R.id.boton_compartir_justificante);
            boton_compartir_justificante.setOnClickListener(view -> dialog_aviso_compartir());

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressLint("SetTextI18n")
    public void verDniVnew() {
        View layout_margin = findViewById(R.id.layout_margin);
        findViewById(R.id.visor_dni_v_new).setVisibility(View.VISIBLE);
        animator(layout_margin);
        findViewById(R.id.margin_general).setVisibility(View.GONE);
        recuperar_vista_menu = true;
        String sexo_new = "M";
        // The comparison is exact and case-sensitive, so a value such as male or an empty string
        // shows F.
        if (sexo.equals("MALE")){
            sexo_new = "M";
        }else {
            sexo_new = "F";
        }
        try {
            TextView dni_v = findViewById(R.id.dni_n);
            TextView dni_p = findViewById(R.id.dni_pn);
            TextView nombre_virtual = findViewById(R.id.nombre_n);
            TextView apellidos_virtual = findViewById(R.id.apellidos_n);
            TextView sexo_virtual = findViewById(R.id.sexo_n);
            TextView nacionalidad_virtual = findViewById(R.id.nacionalidad_n);
            TextView nacimiento_virtual = findViewById(R.id.nacimiento_n);
            TextView validez_virtual = findViewById(R.id.validez_n);
            TextView domicilio_virtual = findViewById(R.id.domicilio_n);
            TextView poblacion_virtual = findViewById(R.id.poblacion_n);
            TextView nacido_virtual = findViewById(R.id.lugar_nacimiento_n);
            // The positions assume yyyy-MM-dd: characters 0-3 are the year, 5-6 the month and 8-9
            // the day, so the result reads dd-MM-yyyy. A shorter string throws
            // StringIndexOutOfBoundsException, which the catch rethrows.
            String anio_fecha_nac = fecha_nacimiento.substring(0,4);
            String fecha_nac = fecha_nacimiento.substring(5, 10);
            String meses = fecha_nac.substring(0, 2);
            String meses_m = fecha_nac.substring(3, 5);
            String fecha_nacimiento_new = meses_m + "-" + meses + "-" + anio_fecha_nac;
            String anio_fecha_valid = fecha_validez.substring(0,4);
            String fecha_val = fecha_validez.substring(5, 10);
            String meses2 = fecha_val.substring(0, 2);
            String meses_val = fecha_val.substring(3, 5);
            String fecha_val_new = meses_val + "-" + meses2 + "-" + anio_fecha_valid;
            dni_v.setText(numeroDNI);
            dni_p.setText(numeroDNI);
            nombre_virtual.setText(nombre_v);
            apellidos_virtual.setText(apellidos);
            sexo_virtual.setText(sexo_new);
            nacionalidad_virtual.setText(nacionalidad);
            nacimiento_virtual.setText(fecha_nacimiento_new);
            validez_virtual.setText(fecha_val_new);
            domicilio_virtual.setText(domicilio);
            poblacion_virtual.setText( poblacion_provincia);
            nacido_virtual.setText(nacido_en);
            android.util.Log.v("apellidoscap", apellidos);
            _firma = findViewById(R.id.firma_n);
            _firma.setType(CanvasView.TYPE.BITMAP);

            _photo = findViewById(R.id.foto_n);
            _photo.setType(CanvasView.TYPE.BITMAP);
                byte[] foto_normal = Base64.decode(fotob_64.getBytes(), Base64.DEFAULT);
                byte[] firmab_v = Base64.decode(firmab_64.getBytes(), Base64.DEFAULT);
                updateInfo(new JP2Decoder(foto_normal).decode());
                updateInfoFirma(new JP2Decoder(firmab_v).decode());
            View boton_compartir_justificante = findViewById(R.id.boton_compartir_justificante);
            boton_compartir_justificante.setOnClickListener(view -> dialog_aviso_compartir());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Bound after the try block, so it is only set when the fields above were filled without
        // an exception.
        findViewById(R.id.boton_compartir_justificante_new).setOnClickListener(view -> generatePDFDNI(dni));

    }

    @SuppressLint("SetTextI18n")
    public void verVPassport() {
        View layout_margin = findViewById(R.id.layout_margin);
        findViewById(R.id.visor_passport).setVisibility(View.VISIBLE);
        animator(layout_margin);
        findViewById(R.id.margin_general).setVisibility(View.GONE);
        recuperar_vista_menu = true;
        String sexo_new = "M";

        if (sexo.equals("MALE")){
            sexo_new = "M";
        }else {
            sexo_new = "F";
        }
        try {
            TextView document_number_v = findViewById(R.id.document_number);
            TextView nombre_virtual = findViewById(R.id.name);
            TextView apellidos_virtual = findViewById(R.id.surname);
            TextView sexo_virtual = findViewById(R.id.gender);
            TextView nacionalidad_virtual = findViewById(R.id.nationality);
            TextView nacimiento_virtual = findViewById(R.id.date_of_bird);
            TextView validez_virtual = findViewById(R.id.date_of_expiration);
            TextView document_type_v = findViewById(R.id.document_type);
            // The error flags from preferences hide the matching rows: the passive error hides l1
            // and the active error hides l2.
            if(error_pasiva){
                findViewById(R.id.l1).setVisibility(View.GONE);
            }
            if(error_activa){
                findViewById(R.id.l2).setVisibility(View.GONE);
            }
            // Only a NIE changes document_type; for a passport it keeps the text from the layout.
            if (esNIE){
                document_type_v.setText("NIE");
            }

            String anio_fecha_nac = fecha_nacimiento.substring(0,4);
            String fecha_nac = fecha_nacimiento.substring(5, 10);
            String meses = fecha_nac.substring(0, 2);
            String meses_m = fecha_nac.substring(3, 5);
            String fecha_nacimiento_new = meses_m + "-" + meses + "-" + anio_fecha_nac;
            String anio_fecha_valid = fecha_validez.substring(0,4);
            String fecha_val = fecha_validez.substring(5, 10);
            String meses2 = fecha_val.substring(0, 2);
            String meses_val = fecha_val.substring(3, 5);
            String fecha_val_new = meses_val + "-" + meses2 + "-" + anio_fecha_valid;
            // getText returns a CharSequence, and concatenating it gives plain text, so any
            // styling in the resource is dropped.
            document_number_v.setText(getText(R.string.documentnumber) +" " + numeroDNI);
            nombre_virtual.setText(getText(R.string.name) +" " + nombre_v);
            apellidos_virtual.setText(getText(R.string.surname) +" " + apellidos);
            sexo_virtual.setText(getText(R.string.gender) +" " +sexo_new);
            nacionalidad_virtual.setText(getText(R.string.nationality) +" " +nacionalidad);
            nacimiento_virtual.setText(getText(R.string.date_of_birth_m) +" " +fecha_nacimiento_new);
            validez_virtual.setText(getText(R.string.expiration) +" " +fecha_val_new);
            _photo = findViewById(R.id.photo);
            _photo.setType(CanvasView.TYPE.BITMAP);

                byte[] foto_normal = Base64.decode(fotob_64.getBytes(), Base64.DEFAULT);
                updateInfo(new JP2Decoder(foto_normal).decode());

            View boton_compartir_justificante = findViewById(R.id.boton_compartir_passport);
            boton_compartir_justificante.setOnClickListener(view -> dialog_aviso_compartir());

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Like the share button above, this is bound only when the try block completed.
        findViewById(R.id.boton_compartir_justificante_new).setOnClickListener(view -> generatePDFDNI(dni));
    }
    @SuppressLint("QueryPermissionsNeeded")
    public void dialogIdentidad(String dni) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(AreaPrivada.this, 0);
        LayoutInflater inflater = getLayoutInflater();

        // Inflated with a null parent because the dialog supplies its own container.
        final View dialogView = inflater.inflate(R.layout.dialog_identidad, null);
        builder.setView(dialogView);
        // Cancelable, so back or an outside tap also closes it without creating a card.
        builder.setCancelable(true);
        TextView boton_close = dialogView.findViewById(R.id.boton_close);
        boton_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        boton_close.setOnClickListener(view -> identidadDialog.dismiss());

        Button boton_crear_id_new = dialogView.findViewById(R.id.boton_crear_id);
        boton_crear_id_new.setOnClickListener(view -> {
            // The checkbox views stay reachable through dialogView after the dismiss, so they can
            // still be read below.
            identidadDialog.dismiss();
            CheckBox check_foto =  dialogView.findViewById(R.id.check_foto);
            CheckBox check_nombre =  dialogView.findViewById(R.id.check_nombre);
            CheckBox check_dni =  dialogView.findViewById(R.id.check_dni);
            CheckBox check_nacimiento =  dialogView.findViewById(R.id.check_nacimiento);
            CheckBox fecha_validez =  dialogView.findViewById(R.id.fecha_validez);
            CheckBox mayoria_edad =  dialogView.findViewById(R.id.mayoria_de_edad);
            foto = check_foto.isChecked();
            nombre = check_nombre.isChecked();
            is_dni = check_dni.isChecked();
            fecha = check_nacimiento.isChecked();
            fecha_validez_id = fecha_validez.isChecked();
            mayoria_de_edad = mayoria_edad.isChecked();
            mostrar_datos_dni = true;
            dialogCardId(dni);
        });
        // Kept in the field before showing, so the close and create handlers can dismiss it.
        identidadDialog = builder.create();
        identidadDialog.show();
    }


    @SuppressLint({"SetTextI18n", "QueryPermissionsNeeded"})
    public void dialogCardId(String dni_secundario) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(AreaPrivada.this, 0);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_identidad_creada, null);
        builder.setView(dialogView);
        builder.setCancelable(true);

        TextView boton_close = dialogView.findViewById(R.id.boton_close);
        boton_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        boton_close.setOnClickListener(view -> dialogIdentidadCreada.dismiss());
        TextView nombre1 = dialogView.findViewById(R.id.nombre1);
        TextView dni1 = dialogView.findViewById(R.id.dni1);
        TextView fecha_nacimiento1 = dialogView.findViewById(R.id.fecha_nacimiento);
        TextView fecha_validez1 = dialogView.findViewById(R.id.fecha_validez);
        TextView mayoria_de_edad1 = dialogView.findViewById(R.id.mayoria_edad);

        nombre_preference = nombre_completo;
        // Snapshot of the current document fields, taken each time a card is built.
        dato_foto = fotob_64;
        dato_nombre = nombre_completo;
        dato_dni = numeroDNI;
        dato_fecha = fecha_nacimiento;
        dato_validez = fecha_validez;


        Button boton_compartir_identidad = dialogView.findViewById(R.id.boton_bluetooth);
        boton_compartir_identidad.setOnClickListener(view -> {
            // La vista de la identidad creada es la que se exporta a PDF
            this.view = dialogView.findViewById(R.id.linear);
            try {
                dialog_aviso_compartir_identidad(dni_secundario);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        if (foto){
            dialogView.findViewById(R.id.foto_dni).setVisibility(View.VISIBLE);
            _photoCreate = dialogView.findViewById(R.id.foto_dni);
            _photoCreate.setType(CanvasView.TYPE.BITMAP);
            // Decoded from the Base64 JPEG 2000 photo only when foto is true; otherwise the canvas
            // is hidden and nothing is decoded.
            byte[] foto_normal = Base64.decode(dato_foto.getBytes(), Base64.DEFAULT);
            updateInfoCreate(new JP2Decoder(foto_normal).decode());
        }else{
            dialogView.findViewById(R.id.foto_dni).setVisibility(View.GONE);
        }
        if (nombre){
            nombre1.setVisibility(View.VISIBLE);
            nombre1.setText("TITULAR: " + dato_nombre);
        }else{
            nombre1.setVisibility(View.GONE);
        }
        // Uses numeroDNI directly; dato_dni holds the same value.
        if (is_dni){
            dni1.setVisibility(View.VISIBLE);
            dni1.setText("DNI: " + numeroDNI);}
        else{
            dni1.setVisibility(View.GONE);
        }
        if (fecha){
            fecha_nacimiento1.setVisibility(View.VISIBLE);
            fecha_nacimiento1.setText("FECHA DE NACIMIENTO: " + dato_fecha);}
        else{
            fecha_nacimiento1.setVisibility(View.GONE);
        }
        if (fecha_validez_id){
            fecha_validez1.setVisibility(View.VISIBLE);
            // Here fecha_validez is the document's expiry string field, whereas in dialogIdentidad
            // the same name is a local checkbox.
            fecha_validez1.setText("FECHA DE VALIDEZ: "+ fecha_validez);
        } else{
            fecha_validez1.setVisibility(View.GONE);
        }
        // Age as leerJsonV computed it.
        if(mayoria_de_edad) {
            // The age line shows one of two texts chosen by mayorEdad, in red for a minor. When
            // the age box was not ticked, the line is left as the layout set it.
            mayoria_de_edad1.setVisibility(View.VISIBLE);
            if(mayorEdad){
                mayoria_de_edad1.setVisibility(View.VISIBLE);
                mayoria_de_edad1.setText("MAYORÍA DE EDAD VERIFICADA");
            }else{
                mayoria_de_edad1.setVisibility(View.VISIBLE);
                mayoria_de_edad1.setText("NO ES MAYOR DE EDAD");
                mayoria_de_edad1.setTextColor(Color.parseColor("#FF2600"));
            }
        }
        dialogIdentidadCreada = builder.create();
        dialogIdentidadCreada.show();
    }

    @SuppressLint("QueryPermissionsNeeded")
    public void dialogAtributo(String dni) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(AreaPrivada.this, 0);
        LayoutInflater inflater = getLayoutInflater();

        final View dialogView = inflater.inflate(R.layout.dialog_atributos, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        TextView boton_close = dialogView.findViewById(R.id.boton_close);
        boton_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        boton_close.setOnClickListener(view -> atributosDialog.dismiss());

        Button boton_crear_id_new = dialogView.findViewById(R.id.boton_crear_id);
        boton_crear_id_new.setOnClickListener(view -> {

            CheckBox check_foto =  dialogView.findViewById(R.id.check_foto);
            CheckBox check_nombre =  dialogView.findViewById(R.id.check_nombre);
            // The checkbox ids differ from the identity dialog's layout: numero_dni and
            // fecha_nacimiento here, check_dni and check_nacimiento there.
            CheckBox check_dni =  dialogView.findViewById(R.id.numero_dni);
            CheckBox check_nacimiento =  dialogView.findViewById(R.id.fecha_nacimiento);
            CheckBox fecha_validez =  dialogView.findViewById(R.id.fecha_validez);
            CheckBox mayoria_edad =  dialogView.findViewById(R.id.mayoria_de_edad);
            foto_atributo = check_foto.isChecked();
            nombre_atributo = check_nombre.isChecked();
            dni_atributo = check_dni.isChecked();
            fecha_nacimiento_atributo = check_nacimiento.isChecked();
            fecha_validez_atributo = fecha_validez.isChecked();
            mayoria_de_edad_atributo = mayoria_edad.isChecked();
            // Continues as soon as any one of the six boxes is ticked.
            if((foto_atributo == false) && (nombre_atributo == false)&& (dni_atributo == false) && (fecha_validez_atributo == false) && (fecha_nacimiento_atributo == false) && (mayoria_de_edad_atributo == false)){
                Toast.makeText(AreaPrivada.this, "Debe selección al menos 1 atributo",Toast.LENGTH_SHORT).show();
            }else{
                atributosDialog.dismiss();

                SharedPreferences spf_datos = getSharedPreferences("datos", Context.MODE_PRIVATE);
                // Each apply writes one key through its own editor; apply updates the in-memory
                // values at once and writes to disk in the background. The datos file is shared by
                // all documents, so a later selection for another document replaces these values.
                spf_datos.edit().putBoolean("foto_atributo", foto_atributo).apply();
                spf_datos.edit().putBoolean("dni_atributo", dni_atributo).apply();
                spf_datos.edit().putBoolean("fecha_nacimiento_atributo", fecha_nacimiento_atributo).apply();
                spf_datos.edit().putBoolean("fecha_validez_atributo", fecha_validez_atributo).apply();
                spf_datos.edit().putBoolean("mayoria_de_edad_atributo", mayoria_de_edad_atributo).apply();
                spf_datos.edit().putBoolean("nombre_atributo", nombre_atributo).apply();
                // MatchFacesActivity gets no dni extra; the document number travels under
                // nombreDNI, next to the photo and the row id.
                Intent intent = new Intent(this, MatchFacesActivity.class);
                intent.putExtra("foto64", fotob_64);
                intent.putExtra("nombreDNI", numeroDNI);
                intent.putExtra("id", id);
                startActivity(intent);
            }

        });
        atributosDialog = builder.create();
        atributosDialog.show();
    }

    @SuppressLint("SetTextI18n")
    public void dialogAtributosVerificados(String dni) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(AreaPrivada.this, 0);
        LayoutInflater inflater = getLayoutInflater();

        final View dialogView = inflater.inflate(R.layout.dialog_atributos_verificados, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        atributosDialog = builder.create();
        atributosDialog.show();
        TextView boton_close = dialogView.findViewById(R.id.boton_close);
        boton_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        boton_close.setOnClickListener(view -> atributosDialog.dismiss());

        // Same datos file and keys that dialogAtributo writes; keys not present read as false.
        SharedPreferences spf_datos = getSharedPreferences("datos", Context.MODE_PRIVATE);
        Boolean foto = spf_datos.getBoolean("foto_atributo", false);
        Boolean nombre = spf_datos.getBoolean("nombre_atributo", false);
        Boolean dni_atributo = spf_datos.getBoolean("dni_atributo", false);
        Boolean nacimiento_atributo = spf_datos.getBoolean("fecha_nacimiento_atributo", false);
        Boolean validez_atributo = spf_datos.getBoolean("fecha_validez_atributo", false);
        Boolean edad_atributo = spf_datos.getBoolean("mayoria_de_edad_atributo", false);

        TextView la_foto = (TextView) dialogView.findViewById(R.id.foto_veri);
        TextView el_nombre = (TextView) dialogView.findViewById(R.id.nombre_veri);
        TextView el_dni = (TextView) dialogView.findViewById(R.id.dni_veri);
        TextView la_fecha = (TextView) dialogView.findViewById(R.id.fecha_nacimiento_veri);
        TextView la_fecha_v = (TextView) dialogView.findViewById(R.id.fecha_validez_veri);
        TextView la_edad = (TextView) dialogView.findViewById(R.id.mayoria_edad_veri);

        // The photo choice only reveals a fixed line; no image is loaded in this dialog.
        if(foto){
            la_foto.setVisibility(View.VISIBLE);
        }
        if(nombre){
            el_nombre.setVisibility(View.VISIBLE);
            el_nombre.setText("- Se ha verificado que su nombre y apellidos son: " + nombre_completo);
        }
        if(dni_atributo){
            el_dni.setVisibility(View.VISIBLE);
            el_dni.setText("- Su número de DNI es: " + numeroDNI + ", y ha sido verificado.");
        }
        if(nacimiento_atributo){
            la_fecha.setVisibility(View.VISIBLE);
            la_fecha.setText("- Su fecha de nacimiento es: " + fecha_nacimiento + ", y ha sido verficada.");
        }
        if(validez_atributo){
            la_fecha_v.setVisibility(View.VISIBLE);
            la_fecha_v.setText("- La fecha de validez es: " + fecha_validez + ", y ha sido verificada.");
        }
        if(edad_atributo){
            la_edad.setVisibility(View.VISIBLE);
            // Age as leerJsonV computed it.
            if(mayorEdad){
                la_edad.setText("- Se ha verificado que el titular del documento es mayor de edad.");
            }else{
                la_edad.setText("- El titular del documento NO es mayor de edad.");
                la_edad.setTextColor(Color.parseColor("#FF2600"));
            }

        }


    }

    @SuppressLint("QueryPermissionsNeeded")
    public void dialogAvisoCert(String dni) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(AreaPrivada.this, 0);
        LayoutInflater inflater = getLayoutInflater();

        final View dialogView = inflater.inflate(R.layout.dialog_aviso_cert, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        TextView boton_close = dialogView.findViewById(R.id.boton_close);
        boton_close.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        boton_close.setOnClickListener(view -> dialog_aviso_verificar.dismiss());
        Button boton_metodo_directo = dialogView.findViewById(R.id.boton_metodo_directo);
        boton_metodo_directo.setOnClickListener(view -> {
            dialog_aviso_verificar.dismiss();
            SharedPreferences preferencias_can = getSharedPreferences(dni, Context.MODE_PRIVATE);
            String can = preferencias_can.getString("CAN", "");
            Intent intent_can = new Intent(this, CodigoCan.class);
            intent_can.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The extra key is the full string com.solrero.certificado_digital.CAN, so CodigoCan
            // has to read it under exactly that name.
            intent_can.putExtra("com.solrero.certificado_digital.CAN", can);
            intent_can.putExtra("donde", "paso1");
            startActivity(intent_can);
        });
        Button boton_otros_metodos = dialogView.findViewById(R.id.boton_otros_metodos);
        boton_otros_metodos.setOnClickListener(view -> {
            dialog_aviso_verificar.dismiss();
            getSharedPreferences(dni, Context.MODE_PRIVATE).getString("CAN", "");
            Intent ventana = new Intent(this, Splash_cert.class);
            ventana.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(ventana);
        });
        Button boton_mas_informacion = dialogView.findViewById(R.id.boton_mas_informacion);
        boton_mas_informacion.setOnClickListener(view -> {
            dialog_aviso_verificar.dismiss();
            Intent agregar_ventana = new Intent(this, Ayuda.class);
            agregar_ventana.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(agregar_ventana);

        });
        dialog_aviso_verificar = builder.create();
        dialog_aviso_verificar.show();
    }
    @SuppressLint("SetTextI18n")
    public void dialogErrorAtributos() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(AreaPrivada.this, 0);
        LayoutInflater inflater = getLayoutInflater();

        final View dialogView = inflater.inflate(R.layout.dialog_error_atributos, null);
        builder.setView(dialogView);
        builder.setCancelable(true);

        View boton_aceptar = dialogView.findViewById(R.id.boton_aceptar);
        boton_aceptar.setOnClickListener(view -> {
            atributosDialog.dismiss();
            mostrarErrorAtributos = false;
        });


        atributosDialog = builder.create();
        atributosDialog.show();
    }

    /**
     * Confirms, then deletes the contact row whose id equals identificador. Only when a row was
     * removed does it reload the list, remove the remote entry and start ListSolicitudes;
     * otherwise the dialog just closes. The id is passed as a bound argument rather than joined
     * into the SQL text.
     */
    public void dialog_aviso_borrado(int identificador, String dni) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
        builder.setTitle("¡Importante!");
        builder.setMessage("Su documento se eliminará de este dispositivo. ¿Está seguro?");
        builder.setPositiveButton("SI", (dialog, which) -> {
            dialog.dismiss();
                // A new helper is assigned to the field on each confirmed delete so that
                // getContact can use it.
                helper = new ContactDBHelper(this);
                SQLiteDatabase database = helper.getWritableDatabase();
                int res = database.delete(
                        "contact",
                        "id = ?",
                        new String[]{String.valueOf(identificador)}
                );
                // delete returns the number of rows removed, so 0 means no row had this id.
                boolean success = res > 0;
                database.close();
                if (success) {
                    // notifyDataSetChanged runs on the old adapter before the query. The list is
                    // then shown through a new adapter built on the fresh result.
                    adapter.notifyDataSetChanged();
                    getContact();
                    adapter = new ContactAdapter(this, contacts);
                    lvContact.setAdapter(adapter);
                    // Called with the dni as passed, dashes included; borraFirebase strips them
                    // before hashing.
                    borraFirebase(dni);
                    Intent intent = new Intent(getApplicationContext(), ListSolicitudes.class);
                    startActivity(intent);
                }
            });

        builder.setNegativeButton("CANCELAR", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.show();

    }
    /**
     * After confirmation, shares the existing Justificante <numeroDNI>.pdf from the app's private
     * myDNI directory; this method does not create the file. If no FileProvider path covers that
     * directory, getUriForFile throws IllegalArgumentException, and that or any other failure is
     * caught and shown as a toast.
     */
    public void dialog_aviso_compartir() {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
        builder.setTitle("¡Importante!");
        builder.setMessage("La información incluida en su documento de identidad es privada. ¿Está seguro de que desea compartir su información?");
        builder.setPositiveButton("SI", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                faceActivity = true;
                // getDir returns a private directory for myDNI inside the app's data directory,
                // creating it if needed.
                File pdf = new ContextWrapper(getApplicationContext()).getDir("myDNI", Context.MODE_PRIVATE);
                File pdfPath = new File(pdf, "Justificante "+numeroDNI +".pdf");
                try {
                    Uri puri = FileProvider.getUriForFile(getApplicationContext(),getApplicationContext().getPackageName()+ ".provider",
                            pdfPath);
                    v_2 builder = v_2.j(AreaPrivada.this);
                    builder.w(puri);
                    Intent shareIntent = builder.m();
                    shareIntent.setData((puri));
                    shareIntent.setType("application/pdf");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Started only when some app can handle the intent; otherwise nothing visible
                    // happens.
                    if (shareIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(shareIntent);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),"Algo ha salido mal: " + e,Toast.LENGTH_LONG).show();
                    android.util.Log.v("errorpdf", e.toString());
                }
            }
        });
        builder.setNegativeButton("CANCELAR", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }
    /**
     * Confirmation step before generatePDF. On yes, both this dialog and the card dialog close
     * before the PDF is made from the view field that dialogCardId set.
     */
    public void dialog_aviso_compartir_identidad(String dni_secundario) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
        builder.setTitle("¡Importante!");
        builder.setMessage("La información incluida en la identidad digital generada es considerada privada. ¿Está seguro de que desea compartir su información?");
        builder.setPositiveButton("SI", (dialog, which) -> {
            dialog.dismiss();
            dialogIdentidadCreada.dismiss();
            generatePDF(dni_secundario);
            });
        builder.setNegativeButton("CANCELAR", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }
    @SuppressLint("SetTextI18n")
    public void dialog_aviso_compartir_identidad1(String dni_secundario) {
        TextView title = new TextView(this);
        title.setText("¡Importante!");
        title.setPadding(50, 30, 20, 30);
        title.setTextSize(18);
        title.setBackgroundColor(getResources().getColor(R.color.blue3));
        title.setTextColor(Color.BLACK);
        AlertDialog.Builder constructor_dialog = new AlertDialog.Builder(this);
        AlertDialog dialog = constructor_dialog.create();
        dialog.f_3.C = title;
        dialog.setCancelable(false);
        dialog.setMessage("La información incluida en la identidad digital generada es considerada privada. ¿Está seguro de que desea compartir su información?");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "SI", (dialog1, which) -> {
            dialog1.dismiss();
            dialogIdentidadCreada.dismiss();
            generatePDF(dni_secundario);
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar", (dialog1, which) -> dialog1.dismiss());
        dialog.show();

    }
    /**
     * Grows v from 80% to full size over one second. Both axes read the same animated value, so
     * the view keeps its proportions throughout.
     */
    public void animator(View v) {
        ValueAnimator anim = ValueAnimator.ofFloat(0.8f, 1.0f);
        anim.setDuration(1000);
        anim.addUpdateListener(animation -> {
            v.setScaleX((float) animation.getAnimatedValue());
            v.setScaleY((float) animation.getAnimatedValue());
        });
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.start();
    }

    /** Dialog-button bridge of app.cert.handlers.DialogDismissListener 3: closes the dialog. */
    public static void a3c_1_dialogo_share_manual_positive(DialogInterface dialog, int which) {
        // Its signature matches DialogInterface.OnClickListener, so it can be passed as a method
        // reference; which is ignored.
        dialog.dismiss();
    }

    /** Dialog-button bridge of app.cert.handlers.DialogDismissListener 4: closes the dialog. */
    public static void a3c_1_dialogo_continuar_26_3_2021(DialogInterface dialog, int which) {
        // Same shape as the method above; which is ignored and only the dismiss happens.
        dialog.dismiss();
    }
}
