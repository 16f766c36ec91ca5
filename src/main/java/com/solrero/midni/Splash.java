/*
 * Serves as the app's start menu: it loads the splash layout, pulses the button group once, asks
 * for notification permission on newer Android, shows the installed version and wires each card to
 * its own flow. The certificate and DNI cards first check for an active network. On Android 12L
 * and older they also check write-storage permission before starting their next activity. If that
 * permission is missing, a dialog appears whose accept button requests storage access and whose
 * cancel button shows a warning toast. At creation it also asks Google Play for update info and,
 * when an update exists, offers a dialog that opens the store listing.
 */
package com.solrero.midni;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solrero.bd.ListSolicitudes;
import com.solrero.cert.Splash_cert;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;

public class Splash extends AppCompatActivity {

    /**
     * Holds the version name read in onCreate; if the lookup fails it stays null, so the label
     * then reads "VERSIÓN: null" through string concatenation.
     */
    String versionActual;
    String path_license;
    AlertDialog dialogSeleccion;

    // google play update
    AppUpdateManager appUpdateManager;

    //////////////////////////////////////////////////////////////////////////////

    public void animator(View viewToAnimate) {

        // Scales from 80% to full size over 1000 ms, and the listener applies the same animated
        // value to X and Y so the view grows evenly from its starting 0.8 scale.
        ValueAnimator anim = ValueAnimator.ofFloat(0.8f, 1.0f);
        anim.setDuration(1000);
        anim.addUpdateListener(animation -> {
            viewToAnimate.setScaleX((Float) animation.getAnimatedValue());
            viewToAnimate.setScaleY((Float) animation.getAnimatedValue());
        });

        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.start();
    }

    public void checkUpdate() {

        // The lookup is asynchronous and only a successful result is handled, through
        // onUpdateInfo, so a failed lookup shows nothing. appUpdateManager must already be
        // assigned, which onCreate does just before calling this.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> onUpdateInfo(appUpdateInfo));
    }

    public void dialog_update() {
        // The positive button dismisses the dialog and opens the store listing, and the negative
        // button only dismisses it.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
        builder.setTitle("¡ACTUALIZACIÓN DISPONIBLE!");
        String message = "Para el uso correcto esta aplicación es muy importante que actulice la app en Google Play Store.\n\n¿Desea actualizar la aplicación?";
        builder.setMessage(message);
        builder.setPositiveButton("ACTUALIZAR", this::openPlayStore);
        builder.setNegativeButton("CANCELAR", this::dismissUpdateDialog);
        builder.show();
    }

    // google play update
    private void onUpdateInfo(AppUpdateInfo appUpdateInfo) {

        // Only UPDATE_AVAILABLE shows the dialog, so any other availability state is ignored
        // silently.
        if(appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            dialog_update();
        }
    }

    private void dismissUpdateDialog(DialogInterface dialog,int which) {
        dialog.dismiss();
    }

    private void openPlayStore(DialogInterface dialog,int which) {

        dialog.dismiss();
        // Builds the store details URL from this app's own package name, and ACTION_VIEW lets the
        // system choose which app handles it.
        Uri intent_play_store = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());

        Intent openURL = new Intent(Intent.ACTION_VIEW, intent_play_store);
        startActivity(openURL);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        View viewToAnimate = findViewById(R.id.botones);
        // Starts the pulse on the button container right after the layout is inflated, because
        // findViewById needs setContentView to have run first.
        animator(viewToAnimate);

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the request entirely.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Request code 225 is also used by both storage permission requests further down.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 225);
            }
        }

        // close the activity when back button is pressed
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back ends this activity instead of running the default back navigation.
                finish();
            }
        };
        // Passing this as lifecycle owner ties the callback to the activity's lifecycle, so it is
        // removed when the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, callback);

        // asign current version
        try {
            // versionName comes from the installed package, and on NameNotFoundException the trace
            // is printed and the field keeps its previous value.
            versionActual = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.version)).setText("VERSIÓN: " + versionActual);

        // selector
        ((CardView)findViewById(R.id.card_cert)).setOnClickListener(this::onCertClick);
        ((CardView)findViewById(R.id.card_dni)).setOnClickListener(this::onMiDniClick);
        ((CardView)findViewById(R.id.card_videotutoriales)).setOnClickListener(this::onVideoTutorialClick);
        ((CardView)findViewById(R.id.card_qr)).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Opens ComprobacionWallet with no network or permission check, unlike the
                // certificate and DNI cards.
                Intent i = new Intent(getApplicationContext(), ComprobacionWallet.class);
                // If the target activity is already in the task, FLAG_ACTIVITY_CLEAR_TOP clears
                // the activities above it instead of stacking another copy.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        ((Button)findViewById(R.id.avisolegal)).setOnClickListener(this::onPrivacyPolicyClick);

        // create an instance of Google App Update
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Must run after appUpdateManager is assigned on the line above, since checkUpdate
        // dereferences it.
        checkUpdate();
    }

    @Override
    public void onPause() {
        // Only delegates to the superclass, and likewise onResume and onDestroy below.
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy () {
        super.onDestroy();

    }

    ///////////////////////////////////////////////////
    // miDni
    ///////////////////////////////////////////////////

    private void onMiDniClick(View view) {

        // Uses the NetworkInfo API: a null active network, or one that is not connected, takes the
        // no-connection dialog branch.
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (!(networkInfo != null && networkInfo.isConnected())) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
            builder.setTitle("¡INFORMACIÓN!");
            String message = "Para usar esta aplicación es necesario que disponga de conexión a INTERNET. Por favor, revise su conexión e inténtelo de nuevo";
            builder.setMessage(message);
            builder.setPositiveButton("ACEPTAR", this::dismissDialogAfterPermission);
            builder.show();
        }
        else
        {
            // Check the permissions.
            if ((Build.VERSION.SDK_INT<= Build.VERSION_CODES.S_V2) && (ContextCompat.checkSelfPermission(Splash.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                // Reached only on Android 12L (S_V2) or older without write permission; on Android
                // 13 and newer the permission check is skipped and the list opens directly.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(Splash.this, R.style.AppTheme_Material_AlertDialog);
                builder.setTitle("¡IMPORTANTE!");
                String message = "Para usar MI DNI es necesario aceptar los permisos de escritura de archivos, en caso contrario no es posible instalar ni exportar certificados. ¿Desea aceptar los permisos?";
                builder.setMessage(message);
                builder.setPositiveButton("ACEPTAR", this::requestStorageAndRead);
                builder.setNegativeButton("CANCELAR", this::permissionDeniedWarning);
                builder.show();
            }
            else {
                // Reached once there is a connection and either storage access is granted or the
                // device is on Android 13 or newer.
                Intent i = new Intent(getApplicationContext(), ListSolicitudes.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }

        }
    }


    /**
     * Accept handler of the DNI permission dialog.
     */
    private void requestStorageAndRead(DialogInterface dialog, int i) {

        dialog.dismiss();
        // Write and read access are requested together in one call with request code 225.
        // The user still has to tap the card again to continue.
        ActivityCompat.requestPermissions(Splash.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 225);
    }
    /**
     * Cancel handler that warns with a short toast and closes the dialog; nothing is requested, so
     * the next tap shows the same dialog again.
     */
    private void permissionDeniedWarning(DialogInterface dialog, int which) {

        Toast.makeText(getApplicationContext(), "¡Si no acepta los permisos no podrá utilizar esta aplicación!", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    /**
     * Closes the no-connection dialog, and the user has to tap the card again after reconnecting.
     */
    private void dismissDialogAfterPermission(DialogInterface dialog, int i) {

        dialog.dismiss();
    }

    ///////////////////////////////////////////////////
    // Certificado
    ///////////////////////////////////////////////////

    private void onCertClick(View view) {

        // Applies the same connectivity gate as onMiDniClick, with dismissNoOp as the accept
        // handler.
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (!(networkInfo != null && networkInfo.isConnected())) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
            builder.setTitle("¡INFORMACIÓN!");
            String message = "Para usar esta aplicación es necesario que disponga de conexión a INTERNET. Por favor, revise su conexión e inténtelo de nuevo";
            builder.setMessage(message);
            builder.setPositiveButton("ACEPTAR", this::dismissNoOp);
            builder.show();
        }
        else
        {
            // Check the permissions.
            if((Build.VERSION.SDK_INT<= Build.VERSION_CODES.S_V2) && (ContextCompat.checkSelfPermission(Splash.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                // Uses the same permission gate as the DNI card, but its message and handlers lead
                // to Splash_cert instead of ListSolicitudes.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(Splash.this, R.style.AppTheme_Material_AlertDialog);
                builder.setTitle("¡IMPORTANTE!");
                String message = "Para usar APUD ACTA es necesario aceptar los permisos de escritura de archivos, en caso contrario no es posible instalar ni exportar certificados. ¿Desea aceptar los permisos?";
                builder.setMessage(message);
                builder.setPositiveButton("ACEPTAR", this::requestStorageAndNotify);
                builder.setNegativeButton("CANCELAR", this::deniedPermissionToast);
                builder.show();
            }
            else {
                Intent i = new Intent(getApplicationContext(), Splash_cert.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        }
    }

    /**
     * Makes the same request as requestStorageAndRead, reached from the certificate dialog
     * instead.
     */
    private void requestStorageAndNotify(DialogInterface dialog, int i) {

        dialog.dismiss();
        // Write and read access are requested together in one call with request code 225.
        // The user still has to tap the card again to continue.
        ActivityCompat.requestPermissions(Splash.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 225);
    }
    private void deniedPermissionToast(DialogInterface dialog, int which) {

        Toast.makeText(getApplicationContext(), "¡Si no acepta los permisos no podrá utilizar esta aplicación!", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
    /**
     * Closes the certificate card's no-connection dialog.
     */
    private void dismissNoOp(DialogInterface dialog, int i) {

        dialog.dismiss();
    }
    /**
     * Static bridges forward a button press to the private handler of the given activity, so code
     * in the same package can reuse those handlers; s must be non-null.
     */
    static void invokeOpenPlayStore(Splash s, DialogInterface d, int w) { s.openPlayStore(d, w); }
    static void invokeRequestStorageAndRead(Splash s, DialogInterface d, int w) { s.requestStorageAndRead(d, w); }
    static void invokePermissionDeniedWarning(Splash s, DialogInterface d, int w) { s.permissionDeniedWarning(d, w); }
    static void invokeRequestStorageAndNotify(Splash s, DialogInterface d, int w) { s.requestStorageAndNotify(d, w); }
    static void invokeDeniedPermissionToast(Splash s, DialogInterface d, int w) { s.deniedPermissionToast(d, w); }

    ///////////////////////////////////////////////////
    // Otros
    ///////////////////////////////////////////////////

    private void onVideoTutorialClick(View view) {

        // Opens the tutorials screen directly, with no network or permission check.
        Intent i = new Intent(this, Videotutoriales_midni.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    private void onPrivacyPolicyClick(View view) {
        // The page opens in a Custom Tab with a themed toolbar and an extra menu item.
        Uri uri = Uri.parse("https://www.vendor.example/politica-de-privacidad-y-aviso-legal-mi-dni/");

        Intent actionIntent = new Intent(this, CustomTabReceiver.class);
        // The Close menu item broadcasts to CustomTabReceiver. FLAG_IMMUTABLE stops the browser
        // from changing the wrapped intent, and request code 0 with the same intent reuses one
        // PendingIntent.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, actionIntent, PendingIntent.FLAG_IMMUTABLE);

        // ORing with 0xFF000000 forces full alpha, so a resource color such as 0x003F51B5 becomes
        // 0xFF3F51B5 and the toolbar is always opaque.
        int color = getColor(R.color.colorPrimary) | 0xFF000000;

        CustomTabColorSchemeParams colorParams = new CustomTabColorSchemeParams.Builder().setToolbarColor(color).build();
        CustomTabsIntent.Builder customTabsIntent = new CustomTabsIntent.Builder();
        customTabsIntent.setDefaultColorSchemeParams(colorParams);
        customTabsIntent.addMenuItem("Close", pi);

        CustomTabsIntent tabs = customTabsIntent.build();

        // Pins the tab to one fixed browser package instead of the user's default browser.
        tabs.intent.setPackage("com.android.chrome");
        tabs.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        tabs.launchUrl(this, uri);
    }

    /** Dialog-button bridge of app.cert.handlers.DialogDismissListener 8: closes the update dialog. */
    public static void m_1_dialogo_actualizar(DialogInterface dialog, int which) {
        // Being static, it fits DialogInterface.OnClickListener as a method reference without
        // needing a Splash instance.
        dialog.dismiss();
    }

    /** Dialog-button bridge of app.cert.handlers.DialogDismissListener 9: closes the dialog. */
    public static void m_2_dialogo_siguiente_5(DialogInterface dialog, int which) {
        // Its only action is dismissing whichever dialog invoked it.
        dialog.dismiss();
    }

    /** Dialog-button bridge of app.cert.handlers.DialogDismissListener 10: closes the dialog. */
    public static void m_3_dialogo_siguiente_5(DialogInterface dialog, int which) {
        // Its only action is dismissing whichever dialog invoked it.
        dialog.dismiss();
    }
}
