/*
 * Routes clicks on the video identification screen, with action choosing one of six behaviours on
 * the shared VideoIDSolicitud activity. Two actions only close dialogs. One saves the entered DNI,
 * surname and email and starts SolicitudRequestTask on a new thread, and one replaces the
 * download-conditions dialog with a warning dialog. The accept path runs keystore generation in
 * VideoIdTask step 0 on a background thread while configuring the activity's WebView and loading
 * the request page. The default path validates the download form and hands VideoIdTask steps 2 to
 * 5 to the UI thread.
 */
package app.cert.handlers;

import com.solrero.cert.CertEndpoints;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import app.capture.SolicitudRequestTask;
import app.ui.ClickHandler;
import com.solrero.cert.VideoIDSolicitud;
import com.solrero.midni.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class VideoIdClickListener2 implements View.OnClickListener {

    /**
     * Values 0 to 4 select specific behaviours; any other value runs the download form validation.
     */
    public final int action;
    public final VideoIDSolicitud activity;

    public VideoIdClickListener2(VideoIDSolicitud activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.conditionsDialog.dismiss();
                break;
            case 1:
                activity.conditionsDialog.dismiss();

                activity.findViewById(R.id.progressBar2).setVisibility(View.VISIBLE);

                // userDni is stored on the activity because VideoIdTask step 5 reads it later. The
                // surname and email stay local and go only to the web client.
                activity.userDni = ((EditText) activity.findViewById(R.id.userIdNumber)).getText().toString();
                String userSurName = ((EditText) activity.findViewById(R.id.userSurname)).getText().toString();
                String userMail = ((EditText) activity.findViewById(R.id.userEmail)).getText().toString();

                // Keystore generation runs off the UI thread and reports back through
                // runOnUiThread inside VideoIdTask, so it proceeds while the page below loads;
                // nothing here waits for it.
                new Thread(new VideoIdTask(activity, 0)).start();

                // Remote debugging of WebView content is turned on only when the app is built
                // debuggable, tested through FLAG_DEBUGGABLE in the application flags.
                WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

                activity.webView = activity.findViewById(R.id.web_view);
                activity.webView.getSettings().setLoadWithOverviewMode(true);
                activity.webView.getSettings().setUseWideViewPort(true);
                activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                activity.webView.getSettings().setGeolocationEnabled(true);
                activity.webView.getSettings().setAllowContentAccess(true);
                activity.webView.getSettings().setAllowFileAccess(true);
                activity.webView.getSettings().setDatabaseEnabled(true);
                activity.webView.getSettings().setDomStorageEnabled(true);
                activity.webView.getSettings().setLoadsImagesAutomatically(true);
                activity.webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
                activity.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                // JavaScript is enabled before any page loads; the client installed below receives
                // the surname and email entered on this screen.
                activity.webView.getSettings().setJavaScriptEnabled(true);
                activity.webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:77.0) Gecko/20190101 Firefox/77.0");
                activity.webView.setWebViewClient(new UrlLoadingWebViewClient(1));

                activity.webView.setWebViewClient(new FnmtFormWebViewClient(activity, userSurName, userMail));
                // loadUrl runs after the client is installed, so the first navigation callbacks of
                // the page reach that client.
                activity.webView.loadUrl(CertEndpoints.download("/solicitud-web/presolicitud"));
                break;
            case 2:
                String methodName_button_sendInfo = VideoIDSolicitud.storedKey;

                // Form values are read again at click time, so edits made after earlier actions
                // are picked up.
                activity.userDni = ((EditText) activity.findViewById(R.id.userIdNumber)).getText().toString();
                String userId_ad = activity.userDni;
                String userSurname_ad = ((EditText) activity.findViewById(R.id.userSurname)).getText().toString();
                String userEmail = ((EditText) activity.findViewById(R.id.userEmail)).getText().toString();

                // The DNI and surname go to one preference file and the email to another. apply
                // updates memory at once but writes to disk asynchronously, so the task below may
                // start before the values reach disk.
                SharedPreferences.Editor editor = activity.getSharedPreferences("compra_videoID?", Context.MODE_PRIVATE).edit();
                editor.putString("dni_cap", userId_ad);
                editor.putString("apellido_cap", userSurname_ad);
                editor.apply();
                activity.getSharedPreferences("datos_videoID", Context.MODE_PRIVATE).edit().putString("email", userEmail).apply();

                // The surname and email are passed directly, so the request does not depend on the
                // preference writes above.
                new Thread(new SolicitudRequestTask(activity, userSurname_ad, userEmail, 17)).start();
                break;
            case 3:
                activity.downloadConditionsDialog.dismiss();
                break;
            case 4:
                String methodName = VideoIDSolicitud.storedKey;
                MaterialAlertDialogBuilder aviso = new MaterialAlertDialogBuilder(activity, 0);

                View vistaavisup2 = activity.getLayoutInflater().inflate(R.layout.dialog_aviso_descarga, null);
                aviso.u(vistaavisup2);
                aviso.o(true);
                final Dialog aviso_hab_tipoup2 = aviso.f();

                View button_aviso = vistaavisup2.findViewById(R.id.boton_aviso);
                // The handler receives the warning dialog itself, so it can act on this exact
                // dialog instance.
                button_aviso.setOnClickListener(new ClickHandler(3, activity, aviso_hab_tipoup2));

                aviso_hab_tipoup2.show();

                // The download-conditions dialog is dismissed after the warning is shown, so the
                // warning takes its place on screen.
                activity.downloadConditionsDialog.dismiss();
                break;
            default:
                String methodName_button_download = VideoIDSolicitud.storedKey;
                activity.userDni = ((EditText) activity.findViewById(R.id.userIdNumber)).getText().toString();
                activity.userSurname = ((EditText) activity.findViewById(R.id.userSurname)).getText().toString();
                // errorText receives the request code typed into the userRequestCode field.
                activity.errorText = ((EditText) activity.findViewById(R.id.userRequestCode)).getText().toString();

                // Checks run in order and stop at the first failure: empty DNI, empty surname,
                // empty code, then a code length other than 9. For example, an 8-character code
                // shows the length toast and never reaches step 5. The length check counts
                // characters, so any nine characters pass.
                if (activity.userDni.isEmpty()) {
                    // onClick already runs on the UI thread, so runOnUiThread executes these steps
                    // immediately rather than queueing them.
                    activity.runOnUiThread(new VideoIdTask(activity, 2));
                } else if (activity.userSurname.isEmpty()) {
                    activity.runOnUiThread(new VideoIdTask(activity, 3));
                } else if (activity.errorText.isEmpty()) {
                    activity.runOnUiThread(new VideoIdTask(activity, 4));
                } else if (activity.errorText.length() != 9) {
                    Toast toast_codigo = Toast.makeText(activity.getApplicationContext(), "El código de solicitud que recibió por email debe tener 9 dígitos", Toast.LENGTH_SHORT);
                    toast_codigo.show();
                } else {
                    activity.runOnUiThread(new VideoIdTask(activity, 5));
                }
                break;
        }
    }
}
