/*
 * Takes a string result from the request WebView and judges success by whether it contains a fixed
 * success sentence. On a match it stores success flags in preferences and switches the activity to
 * the solicitud_video_id_ok layout with an up-enabled toolbar. It also animates the OK image,
 * hides the keyboard and wires the start button to VideoIdVerificationClickListener. On no match
 * it hides the progress bar and shows an error dialog: mode 0 builds an AlertDialog directly, and
 * other modes post UiActionRunnable mode 1.
 */
package app.cert.handlers;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solrero.cert.VideoIDSolicitud;
import com.solrero.midni.R;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

public final class SolicitudResultCallback implements ValueCallback {
    public final int mode;
    public final FnmtFormWebViewClient owner;
    public final WebView webView;

    public SolicitudResultCallback(FnmtFormWebViewClient instance, WebView webViewInstance, int modeValue) {
        this.mode = modeValue;
        this.owner = instance;
        this.webView = webViewInstance;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        if (this.mode != 0) {
            // The value must be a String, or the cast throws. The test is a plain substring match,
            // so any result containing the sentence counts as success.
            String str = (String) obj;
            FnmtFormWebViewClient fnmtFormWebViewClient = this.owner;
            fnmtFormWebViewClient.getClass();
            Log.v("pagina1", str);
            if (str.contains("Su solicitud ha sido procesada correctamente.")) {
                // apply saves asynchronously, so the layout change below does not wait for the
                // flag to reach disk.
                fnmtFormWebViewClient.activity.getSharedPreferences("solicitud_ok", Context.MODE_PRIVATE).edit().putBoolean("solicitud_video_id", true).apply();
                VideoIDSolicitud videoIDSolicitud = fnmtFormWebViewClient.activity;
                videoIDSolicitud.setContentView(R.layout.solicitud_video_id_ok);
                videoIDSolicitud.setSupportActionBar((Toolbar) videoIDSolicitud.findViewById(R.id.toolbar1));
                // If no action bar was set from toolbar1, requireNonNull throws a
                // NullPointerException before the toolbar calls.
                Objects.requireNonNull(videoIDSolicitud.getSupportActionBar());
                videoIDSolicitud.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                videoIDSolicitud.getSupportActionBar().showHome();
                ImageView imageView = (ImageView) videoIDSolicitud.findViewById(R.id.ok_descarga);
                // Scales from 0.5 to 1.0 over 2000 ms. REVERSE only matters once a repeat count
                // is set, and it is left at its default here.
                ValueAnimator ofFloat = ValueAnimator.ofFloat(0.5f, 1.0f);
                ofFloat.setDuration(2000L);
                // ImageScaleListener mode 3 receives each animated value; the mode 0 branch passes
                // mode 4 instead.
                ofFloat.addUpdateListener(new ImageScaleListener(imageView, 3));
                ofFloat.setRepeatMode(ValueAnimator.REVERSE);
                ofFloat.start();
                ((InputMethodManager) videoIDSolicitud.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(videoIDSolicitud.getWindow().getDecorView().getWindowToken(), 0);
                SharedPreferences sharedPreferences = videoIDSolicitud.getApplicationContext().getSharedPreferences("datos", Context.MODE_PRIVATE);
                // Each apply commits its own editor, and both keys go to the same datos file.
                sharedPreferences.edit().putBoolean("remarketing", false).apply();
                sharedPreferences.edit().putBoolean("solicitud_videoid_realizada?", true).apply();
                videoIDSolicitud.findViewById(R.id.boton_inicio_video_id).setOnClickListener(new VideoIdVerificationClickListener(fnmtFormWebViewClient, 0));
                // runOnUiThread runs the warning at once when already on the UI thread, and
                // otherwise posts it. This branch does it after the preference writes; mode 0 does
                // it before them.
                videoIDSolicitud.runOnUiThread(new UiActionRunnable(fnmtFormWebViewClient, 0));
                return;
            }
            // The progress bar is hidden first, then UiActionRunnable mode 1 shows a Material
            // error dialog whose ACEPTAR button only dismisses.
            fnmtFormWebViewClient.activity.findViewById(R.id.progressBar2).setVisibility(View.GONE);
            fnmtFormWebViewClient.activity.runOnUiThread(new UiActionRunnable(fnmtFormWebViewClient, 1));
        } else {
            String str2 = (String) obj;
            FnmtFormWebViewClient fnmtFormWebViewClient2 = this.owner;
            fnmtFormWebViewClient2.getClass();
            Log.v("pagina1", str2);
            if (str2.contains("Su solicitud ha sido procesada correctamente.")) {
                fnmtFormWebViewClient2.activity.getSharedPreferences("solicitud_ok", Context.MODE_PRIVATE).edit().putBoolean("solicitud_video_id", true).apply();
                VideoIDSolicitud videoIDSolicitud2 = fnmtFormWebViewClient2.activity;
                videoIDSolicitud2.setContentView(R.layout.solicitud_video_id_ok);
                videoIDSolicitud2.setSupportActionBar((Toolbar) videoIDSolicitud2.findViewById(R.id.toolbar1));
                Objects.requireNonNull(videoIDSolicitud2.getSupportActionBar());
                videoIDSolicitud2.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                videoIDSolicitud2.getSupportActionBar().showHome();
                ImageView imageView2 = (ImageView) videoIDSolicitud2.findViewById(R.id.ok_descarga);
                ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.5f, 1.0f);
                ofFloat2.setDuration(2000L);
                ofFloat2.addUpdateListener(new ImageScaleListener(imageView2, 4));
                ofFloat2.setRepeatMode(ValueAnimator.REVERSE);
                ofFloat2.start();
                ((InputMethodManager) videoIDSolicitud2.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(videoIDSolicitud2.getWindow().getDecorView().getWindowToken(), 0);
                videoIDSolicitud2.runOnUiThread(new UiActionRunnable(fnmtFormWebViewClient2, 2));
                SharedPreferences sharedPreferences2 = videoIDSolicitud2.getApplicationContext().getSharedPreferences("datos", Context.MODE_PRIVATE);
                sharedPreferences2.edit().putBoolean("remarketing", false).apply();
                sharedPreferences2.edit().putBoolean("solicitud_videoid_realizada?", true).apply();
                videoIDSolicitud2.findViewById(R.id.boton_inicio_video_id).setOnClickListener(new VideoIdVerificationClickListener(fnmtFormWebViewClient2, 1));
                return;
            }
            fnmtFormWebViewClient2.activity.findViewById(R.id.progressBar2).setVisibility(View.GONE);
            DialogDismissListener acceptDialogListener = new DialogDismissListener(0);
            // The custom title is padded 30 on the left, top and bottom and 20 on the right, with
            // white 18 sp text on the primary color.
            TextView textView2 = new TextView(fnmtFormWebViewClient2.activity.getApplicationContext());
            textView2.setText("¡ERROR DE SOLICITUD!");
            textView2.setPadding(30, 30, 20, 30);
            textView2.setTextSize(18.0f);
            textView2.setBackgroundColor(fnmtFormWebViewClient2.activity.getResources().getColor(R.color.colorPrimary));
            textView2.setTextColor(Color.WHITE);
            // The dialog is built on the activity's dialogContext, while the title view uses the
            // application context.
            AlertDialog.Builder faceOvalResult2 = new AlertDialog.Builder(fnmtFormWebViewClient2.activity.dialogContext);
            faceOvalResult2.setCustomTitle(textView2);
            faceOvalResult2.setMessage("Por favor, verifique que los datos introducidos sean correctos e intente de nuevo.");
            faceOvalResult2.setPositiveButton("ACEPTAR", acceptDialogListener);
            faceOvalResult2.show();
        }
    }
}
