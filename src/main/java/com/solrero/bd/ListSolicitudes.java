/*
 * Lists stored identity-document requests from a local contact database and drives the dialogs,
 * biometric checks and document viewer around them. onCreate loads the rows through
 * ContactDBHelper into a ContactAdapter, shows any result dialogs the launching intent asks for,
 * and wires clicks to listener objects that each receive this activity plus an integer code.
 * Document data is read either from a SharedPreferences file or from a JSON file in app storage,
 * chosen by the file name, into public fields. showDocumentData renders those fields, and
 * startFaceMatch forwards them to MatchFacesActivity. onBackPressed reads the viewer flags so that
 * an open viewer closes before the screen is left.
 */
package com.solrero.bd;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import com.solrero.midni.MatchFacesActivity;
import com.solrero.midni.R;
import com.solrero.midni.Splash;
import com.solrero.midni.graficos.CanvasView;
import com.gemalto.jp2.JP2Decoder;
import com.google.firebase.database.DatabaseReference;

import androidx.appcompat.app.AppCompatActivity;
import app.common.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Objects;

import app.ui.BitmapUpdateRunnable;
import app.ui.ClickHandler;
import app.ui.DialogClickListener;
import app.ui.ListActionClickListener;
import app.ui.ListItemClickListener;
import app.ui.PasswordSubmitClickListener;
import app.ui.PasswordVisibilityListener;
import app.ui.PasswordVisibilityToggleListener;
import app.ui.ScaleAnimatorListener;
import app.ui.SolicitudItemClickListener;

import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONObject;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ListSolicitudes extends AppCompatActivity {
    /**
     * Used by authenticateWithBiometrics, so it must be non-null before that method runs.
     */
    public BiometricPrompt biometricPrompt;
    /**
     * Read and cleared by onBackPressed: while either flag is true, back hides the matching viewer
     * instead of leaving the screen.
     */
    public boolean showDniViewer = false,showPassportViewer = false;
    /**
     * Filled by showDocumentData and startFaceMatch from the stored document; the JSON branch sets
     * neither birthPlace nor signatureBase64, so those keep whatever value they held before.
     */
    public String name,surname,dni,gender,nationality,birthDate,expiryDate,birthPlace,photoBase64,signatureBase64;
    /**
     * Each field is reassigned whenever the matching show method or onCreate builds its dialog,
     * replacing any earlier instance.
     */
    public AlertDialog warningDialog, accessPasswordDialog, setPasswordDialog, verifiedDialog,notVerifiedDialog;
    public DatabaseReference databaseReference;
    /**
     * Of these flags, only isNie is read here: showDocumentData labels the document as NIE when it
     * is true.
     */
    public boolean isNie = false,isDni= false,isPassport = false,isResidencia=false;
    /**
     * Static and reloaded in every onCreate, so all instances share it and it holds the most
     * recently loaded drawable.
     */
    public static Drawable verifiedUserDrawable;
    public ListView listView;
    /**
     * Replaced in onCreate by the list from dbHelper.queryContacts, which is the same list the
     * adapter receives.
     */
    public ArrayList contacts = new ArrayList<>();
    /**
     * showNotVerified is set from the intent extra mostrar_leido_nv in onCreate and decides
     * whether the not-verified dialog appears.
     */
    public boolean showNotVerified, passwordSet, passwordSelected, biometricsSelected;
    public boolean showVerified;
    public ContactDBHelper dbHelper;
    public ContactAdapter adapter;
    /**
     * The three lifecycle overrides only delegate to the superclass, and final stops subclasses
     * from overriding them.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Plays one scale pass from 0.8 to 1 over 1000 ms; ScaleAnimatorListener receives the view and
     * the code 0 and is called on every animation frame.
     */
    public void animator(View view) {
        ValueAnimator cosAnimator = ValueAnimator.ofFloat(0.8f, 1);
        cosAnimator.setDuration(1000);
        cosAnimator.addUpdateListener(new ScaleAnimatorListener(view, 0));
        cosAnimator.setRepeatMode(ValueAnimator.REVERSE);
        cosAnimator.start();
    }

    /**
     * Allowing DEVICE_CREDENTIAL beside BIOMETRIC_WEAK lets the user fall back to PIN, pattern or
     * password, and with that combination the prompt info carries no negative button; the outcome
     * goes to the callback held by biometricPrompt.
     */
    public final void authenticateWithBiometrics() {
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.title_biometric_dialog))
                .setDescription(getString(R.string.text_description_biometrics_dialog))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                .build();
        biometricPrompt.authenticate(promptInfo);
    }

    public final void checkDeviceCanAuthenticateWithBiometrics() {
        // This is the same authenticator mask authenticateWithBiometrics requests; keep the two in
        // step so this check matches what the prompt will ask for.
        int authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL;
        BiometricManager biometricModule = BiometricManager.from(ListSolicitudes.this);
        int biometricStatus = biometricModule.canAuthenticate(authenticators);
        // Arrow cases do not fall through, so each status runs one branch only; success and any
        // status not listed do nothing.
        switch (biometricStatus) {
            case BiometricManager.BIOMETRIC_SUCCESS -> {
            }
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // ACTION_BIOMETRIC_ENROLL exists from API 30 on; older devices with nothing
                // enrolled get neither an enrollment screen nor a message, and the enrollment
                // result returns under request code 10.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent enrollIntent = new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
                    enrollIntent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
                    startActivityForResult(enrollIntent, 10);
                }
            }
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> Toast.makeText(ListSolicitudes.this, getString(R.string.message_no_hardware_available), Toast.LENGTH_LONG).show();
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> Toast.makeText(ListSolicitudes.this, getString(R.string.error_security_update_required), Toast.LENGTH_LONG).show();
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> Toast.makeText(ListSolicitudes.this, getString(R.string.message_no_support_biometrics), Toast.LENGTH_LONG).show();
            // UNSUPPORTED and STATUS_UNKNOWN show the same generic error text.
            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> Toast.makeText(ListSolicitudes.this, getString(R.string.error_unknown), Toast.LENGTH_LONG).show();
            case BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> Toast.makeText(ListSolicitudes.this, getString(R.string.error_unknown), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * position and preferencesFile reach only the continue button's DialogClickListener, created
     * with code 5; the close and more-information buttons get ListActionClickListener with codes 7
     * and 8.
     */
    public final void showVerificationWarning(final int position, final String preferencesFile) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);
        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.dialog_aviso_verificarcion, null);
        builder.setView(dialogView);
        builder.setCancelable(true);

        /**Close**/
        TextView closeButton = dialogView.findViewById(R.id.boton_close);
        // The underline flag makes this plain text view look like a link.
        closeButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        closeButton.setOnClickListener(new ListActionClickListener(this, 7));

        /**Continue**/
        dialogView.findViewById(R.id.boton_continuar).setOnClickListener(new DialogClickListener(this, preferencesFile, position, 5));

        dialogView.findViewById(R.id.boton_mas_informacion).setOnClickListener(new ListActionClickListener(this, 8));
        warningDialog = builder.create();
        warningDialog.show();
    }

    /**
     * The stored password is read once, when the dialog is built, from key pass_area_segura in the
     * given preferences file (default ""), and is handed to the submit listener; a change to the
     * stored value after the dialog opens is not seen here.
     */
    public final void showAccessPasswordDialog(final int position, final String preferencesFile) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);
        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.dialog_acceder_pass, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
		/**Mostrar/Ocultar password**/
        CheckBox showPasswordCheckBox = dialogView.findViewById(R.id.checkBoxShow_directo);

        EditText passwordField = dialogView.findViewById(R.id.pass_user);
        showPasswordCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(passwordField, showPasswordCheckBox, 0));

        // Obtener la contraseña fuera de los listeners
        SharedPreferences getPassPreferences = getSharedPreferences(preferencesFile, Context.MODE_PRIVATE);
        String securePassword = getPassPreferences.getString("pass_area_segura", "");

        /**Close**/
        TextView closeButton = dialogView.findViewById(R.id.boton_close);
        closeButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        closeButton.setOnClickListener(new ListActionClickListener(this, 4));

        /**Verify password**/
        dialogView.findViewById(R.id.establecer_pass).setOnClickListener(new PasswordSubmitClickListener(this, passwordField, securePassword, position, preferencesFile));

        /**Restore password**/
        TextView restorePasswordButton = dialogView.findViewById(R.id.restablecer_pass);
        restorePasswordButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The restore link uses DialogClickListener with code 0, the same class the warning
        // dialog's continue button uses with code 5.
        restorePasswordButton.setOnClickListener(new DialogClickListener(this, preferencesFile, position, 0));
        accessPasswordDialog = builder.create();
        accessPasswordDialog.show();
    }
    @Override
    public final void onBackPressed() {
        // Each back press closes at most one viewer, checking the DNI viewer first; the activity
        // leaves only when neither flag is set.
        if(showDniViewer)
        {
            findViewById(R.id.visor_dni).setVisibility(View.GONE);
            showDniViewer= false;
        }
        else if(showPassportViewer)
        {
            findViewById(R.id.visor_passport).setVisibility(View.GONE);
            showPassportViewer= false;
        }
        else
        {
            // With CLEAR_TOP, if Splash is already in the task, the activities above it are
            // finished and it comes to the front; super.onBackPressed then finishes this activity.
            Intent splashIntent = new Intent(getApplicationContext(), Splash.class);
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(splashIntent);
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        setContentView(R.layout.activity_list);
        // The screen stays on while shown, and FLAG_SECURE blocks screenshots and screen recording
        // and blanks the preview in recent apps, because this screen shows personal document data.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        databaseReference = FirebaseDatabase.getInstance().getReference();
        verifiedUserDrawable = getResources().getDrawable(R.drawable.verifieduser);
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull fails fast with a NullPointerException if the toolbar did not become the
        // action bar, before the unchecked call on the next line.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        Intent splashIntent = getIntent();
        // Each extra defaults to false, so a launch without extras shows none of the result
        // dialogs.
        this.showNotVerified = splashIntent.getBooleanExtra("mostrar_leido_nv", false);
        this.showVerified = splashIntent.getBooleanExtra("mostrar_leido_v", false);
        splashIntent.getBooleanExtra("mostrar_atributos", false);
        boolean verificationError = splashIntent.getBooleanExtra("error_verificacion", false);
        // The error, not-verified and verified checks are independent, so more than one dialog can
        // open, each later one shown over the earlier.
        if (verificationError){
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);
            @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.dialog_error_identidad, null);
            builder.setView(dialogView);
            builder.setCancelable(true);

            final Dialog builderInstance = builder.create();
            // ClickHandler gets code 0, this activity and the dialog it belongs to.
            dialogView.findViewById(R.id.boton_aceptar).setOnClickListener(new ClickHandler(0, this, builderInstance));
            builderInstance.show();
        }
        if (this.showNotVerified) {
			MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);
			@SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.dialog_no_veri, null);
			builder.setView(dialogView);
			builder.setCancelable(true);

			/**Accept**/
			dialogView.findViewById(R.id.boton_aceptar).setOnClickListener(new ListActionClickListener(this, 6));
			notVerifiedDialog = builder.create();
			notVerifiedDialog.show();
        }
        if (this.showVerified) {
			MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);
			@SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.dialog_veri, null);
			builder.setView(dialogView);
			builder.setCancelable(true);
			
			/**Accept**/
			dialogView.findViewById(R.id.boton_aceptar).setOnClickListener(new ListActionClickListener(this, 2));
			verifiedDialog = builder.create();
			verifiedDialog.show();
        }

        findViewById(R.id.add_dni).setOnClickListener(new ListActionClickListener(this, 0));
        listView = findViewById(R.id.lista_dni);
        dbHelper = new ContactDBHelper(this);

        // The database query runs on the main thread during onCreate.
        contacts = dbHelper.queryContacts();
        if (contacts.isEmpty()) {
            Log.v("verfi", "No hay contactos");
        }
        adapter = new ContactAdapter(this, contacts);

        listView.setAdapter(adapter);
        listView.setClickable(true);

        listView.setOnItemClickListener(new ListItemClickListener(this, 0));
        registerForContextMenu(listView);

        final View contactList = findViewById(R.id.lista_dni);
        final View toDoEmptyView = findViewById(R.id.toDoEmptyView);

		// Exactly one of the empty view and the list is visible, and only the visible one is
		// animated.
		if (contacts.isEmpty()) {
			findViewById(R.id.toDoEmptyView).setVisibility(View.VISIBLE);
			animator(toDoEmptyView);
			findViewById(R.id.lista_dni).setVisibility(View.GONE);
		} else {
			findViewById(R.id.toDoEmptyView).setVisibility(View.GONE);
			findViewById(R.id.lista_dni).setVisibility(View.VISIBLE);
			animator(contactList);
		}
    }

    @SuppressLint("DefaultLocale")
    public static String hash_sha1(byte[] input) {
        final MessageDigest sha1Digest;
        try {
            sha1Digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this path is not expected; wrapping turns
            // the checked exception into an unchecked one.
            throw new RuntimeException(e);
        }
        sha1Digest.update(input);
        byte[] hashBytes = sha1Digest.digest();
        StringBuilder hexString = new StringBuilder(2 * hashBytes.length);
        for (byte hashByte : hashBytes) {
            // Masking with 0xff turns a signed byte into 0..255 before formatting, so byte -1
            // gives "ff" and byte 10 gives "0a".
            String hex = String.format("%02x", hashByte & 0xff);
            hexString.append(hex);
        }
        return hexString.toString();
    }

    public String issueDate, address, fullName, documentType, cityProvince;
    public CanvasView bitmapView, photoView, signatureView;
    public AlertDialog successDialog,  biometricAuthDialog, accessTypeDialog, unverifiedDniDialog, verificationMethodDialog;
    public AlertDialog errorDialog;

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    public CanvasView canvas;
    /**
     * Both fields start masked, and the single checkbox toggles both through
     * PasswordVisibilityToggleListener; the save button gets a PasswordSubmitClickListener built
     * from the file, both fields and the position, not the stored password the access dialog
     * passes.
     */
    public final void showSetPasswordDialog(final int position, final String preferencesFile) {
		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 0);
		@SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.dialog_establecer_pass, null);

		builder.setView(dialogView);
		builder.setCancelable(true);
		/**Mostrar/Ocultar password**/
		CheckBox showPasswordCheckBox = dialogView.findViewById(R.id.checkBoxShow_directo);
		EditText passwordField = dialogView.findViewById(R.id.nuevo_pass);
		EditText repeatPasswordField = dialogView.findViewById(R.id.confirmacion_pass);
		passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
		repeatPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
		showPasswordCheckBox.setOnCheckedChangeListener(new PasswordVisibilityToggleListener(passwordField, repeatPasswordField, showPasswordCheckBox));

        /**Close**/
        TextView closeButton = dialogView.findViewById(R.id.boton_close);
        closeButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        closeButton.setOnClickListener(new ListActionClickListener(this, 3));
        /**Save**/
        dialogView.findViewById(R.id.establecer_pass).setOnClickListener(new PasswordSubmitClickListener(this, preferencesFile, passwordField, repeatPasswordField, position));

        setPasswordDialog = builder.create();
        setPasswordDialog.show();
    }

    public final void showDocumentData(final int position, final String preferencesFile) {
        // A file name containing "-" selects a SharedPreferences file of that name; any other name
        // selects "<name>.json" in getFilesDir, and the two sources use different key names for
        // the same data.
        if(preferencesFile.contains("-")) {
            SharedPreferences getShared = getSharedPreferences(preferencesFile, Context.MODE_PRIVATE);
            name = getShared.getString("nombre","");
            surname = getShared.getString("apellidos","");
            dni = getShared.getString("dni","");
            gender = getShared.getString("sexo","");
            nationality = getShared.getString("nacionalidad","");
            birthDate = getShared.getString("fecha_nacimiento","");
            expiryDate = getShared.getString("fecha_validez","");
            birthPlace = getShared.getString("nacido_en","");
            photoBase64 = getShared.getString("fotob_64","");
            signatureBase64 = getShared.getString("firmab_64","");
        }else {
            File myFile = new File(getFilesDir(), preferencesFile + ".json");
            try {
                FileInputStream fis = new FileInputStream(myFile);
                // The buffer is sized with available() and filled by one read call.
                byte[] data = new byte[fis.available()];
                fis.read(data);
                fis.close();
                String jsonString = new String(data, StandardCharsets.UTF_8);
                JSONObject infoDoc = new JSONObject(jsonString);
                name = infoDoc.getString("nombre_v");
                surname = infoDoc.getString("apellidos");
                dni = infoDoc.getString("numeroDNI");
                gender = infoDoc.getString("sexo");
                nationality = infoDoc.getString("nacionalidad");
                birthDate = infoDoc.getString("fechaNacimiento");
                expiryDate = infoDoc.getString("fechaValidez");
                photoBase64 =  infoDoc.getString("foto64");

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        String sex;
        // Only the exact string "MALE" gives M; anything else, including an empty value, gives F.
        if (gender.equals("MALE")) {
            sex = "M";
        } else {
            sex = "F";
        }

        // Expects at least ten characters laid out as year-month-day; for example, "1990-05-17"
        // gives year "1990", middle "05-17", month "05", day "17", and prints as "17-05-1990". A
        // shorter string throws StringIndexOutOfBoundsException.
        String birthDate_year = birthDate.substring(0, 4);
        String birthDate_month = birthDate.substring(5, 10);
        String birthDate_month2 = birthDate_month.substring(0, 2);
        String birthDate_day = birthDate_month.substring(3, 5);
        String formattedBirthDate = birthDate_day + "-" + birthDate_month2 + "-" + birthDate_year;

        String expiryDate_year = expiryDate.substring(0, 4);
        String expiryDate_month = expiryDate.substring(5, 10);
        String expiryDate_month2 = expiryDate_month.substring(0, 2);
        String expiryDate_day = expiryDate_month.substring(3, 5);
        String formattedExpiryDate = expiryDate_day + "-" + expiryDate_month2 + "-" + expiryDate_year;

        TextView document_type = findViewById(R.id.document_type);
        // When isNie is false, the type view keeps whatever text the layout gave it.
        if (isNie) {
            document_type.setText("NIE");
        }
        TextView document_number = findViewById(R.id.document_number);
        TextView name_text = findViewById(R.id.name);
        TextView surname_text = findViewById(R.id.surname);
        TextView gender_text = findViewById(R.id.gender);

        TextView nationality_text = findViewById(R.id.nationality);
        TextView birthDate_text = findViewById(R.id.date_of_bird);
        TextView expiryDate_text = findViewById(R.id.date_of_expiration);

        // Concatenating getText with a String converts the resource text to a plain String, so any
        // styling in it is lost.
        document_number.setText(getText(R.string.documentnumber) + " " + dni);
        name_text.setText(getText(R.string.name) + " " + name);
        surname_text.setText(getText(R.string.surname) + " " + surname);
        gender_text.setText(getText(R.string.gender) + " " + sex);
        nationality_text.setText(getText(R.string.nationality) + " " + nationality);
        birthDate_text.setText(getText(R.string.date_of_birth_m) + " " + formattedBirthDate);
        expiryDate_text.setText(getText(R.string.expiration) + " " + formattedExpiryDate);

        bitmapView = findViewById(R.id.photo);
        bitmapView.setType(CanvasView.TYPE.BITMAP);
        // The photo is Base64-decoded and then decoded from JPEG 2000 by JP2Decoder on the calling
        // thread; only the bitmap update goes through runOnUiThread, via BitmapUpdateRunnable with
        // code 1.
        byte[] jp2DecodedBytes = android.util.Base64.decode(photoBase64.getBytes(), android.util.Base64.DEFAULT);
        JP2Decoder decoderJ = new JP2Decoder(jp2DecodedBytes);
        Bitmap imageBitmap = decoderJ.decode();
        runOnUiThread(new BitmapUpdateRunnable(this, imageBitmap, 1));

        // The verify button gets a SolicitudItemClickListener holding this position and code 1.
        findViewById(R.id.boton_verificar_passport).setOnClickListener(new SolicitudItemClickListener(this, position, 1));
    }


    /**
     * Reads "<preferencesFile>.json" whatever the name looks like, unlike showDocumentData, and
     * also overwrites the shared name, surname, dni and photoBase64 fields.
     */
    public final void startFaceMatch(int id, String preferencesFile) {
        File myFile = new File(getFilesDir(), Utils.concat(preferencesFile,".json"));
        try {
            FileInputStream fis = new FileInputStream(myFile);
            byte[] data = new byte[fis.available()];
            fis.read(data);
            fis.close();
            String jsonString = new String(data, StandardCharsets.UTF_8);
            JSONObject infoDoc = new JSONObject(jsonString);
            photoBase64 =  infoDoc.getString("foto64");
            name = infoDoc.getString("nombre_v");
            surname = infoDoc.getString("apellidos");
            dni = infoDoc.getString("numeroDNI");
        }catch (Exception e){
            throw new RuntimeException(e);
        }

        // The full name joins name and surname with one space; MatchFacesActivity receives the
        // photo, the document number under key nombreDNI, the flag verificarid set to true, and
        // the caller's id.
        String nombreCompleto = name +" " + surname;
        Intent intent = new Intent(ListSolicitudes.this, MatchFacesActivity.class);
        intent.putExtra("foto64",photoBase64);
        intent.putExtra("nombreDNI",dni);
        intent.putExtra("verificarid",true);
        intent.putExtra("nombre_completo", nombreCompleto);
        intent.putExtra("id",id);
        startActivity(intent);
    }


}
