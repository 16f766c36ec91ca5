/*
 * Handles the buttons of WebViewActivity, with the action number given at construction choosing
 * the branch. Most branches read or write WebViewActivity fields and SharedPreferences files
 * shared with the other request handlers. solicitud_ok holds the flag CertWebViewClient2 sets when
 * a request finishes, datos holds the typed DNI, surname and code, and contador together with the
 * activity preferences names the newest stored key. Downloading takes two steps: action 3 checks
 * and saves the typed data and shows myDialog, then action 2 reads that saved data back and loads
 * the download page in the WebView.
 */
package app.cert.handlers;

import com.solrero.cert.CertEndpoints;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.solrero.cert.Ayuda;
import com.solrero.cert.DescargarCertificadoDirecto;
import com.solrero.cert.SeleccionMetodo;
import com.solrero.cert.WebViewActivity;
import com.solrero.midni.R;

import java.util.Objects;

/**
 * Click listener for the buttons of {@link WebViewActivity}, selected by {@code action}.
 *
 * <ul>
 *   <li>{@code 0}: starts a new request once the conditions of use are accepted,
 *       warning first if a previous request is already stored.</li>
 *   <li>{@code 1}: dismisses the download dialog.</li>
 *   <li>{@code 2}: dismisses the download dialog and loads the certificate download page.</li>
 *   <li>{@code 3}: validates and stores the typed download data, then shows the download
 *       dialog or opens {@link DescargarCertificadoDirecto}.</li>
 *   <li>{@code 4}: opens {@link Ayuda}.</li>
 *   <li>{@code 5}: opens {@link SeleccionMetodo}.</li>
 *   <li>other: shows the NFC reading screen.</li>
 * </ul>
 */
public final class WebViewButtonListener implements View.OnClickListener {

    /**
     * Set once per listener. Every value outside 0 to 5 takes the default branch to the NFC
     * reading screen.
     */
    public final int action;
    public final WebViewActivity activity;

    public WebViewButtonListener(WebViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String str = WebViewActivity.surname1;
        WebViewActivity webViewActivity = activity;
        switch (action) {
            case 0: {
                str = WebViewActivity.surname1;
                // The conditions checkbox gates this branch. When it is ticked the branch returns
                // before the toast, and when it is unticked only the toast is shown.
                boolean checked = ((CheckBox) webViewActivity.findViewById(R.id.checkBox1)).isChecked();
                if (checked) {
                    // Any stored solicitud string, even an empty one, counts as an earlier
                    // request. Only a missing key (null) goes straight to key generation.
                    String string = webViewActivity.getSharedPreferences("solicitud_correcta", Context.MODE_PRIVATE).getString("solicitud", null);
                    if (string == null) {
                        webViewActivity.generateKeys();
                    }
                    else {
                        com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialogBuilder2 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(webViewActivity, R.style.AppTheme_Material_AlertDialog);
                        alertDialogBuilder2.t("¡Importante!");
                        alertDialogBuilder2.p("Ya realizó una SOLICITUD y su certificado está disponible para descargar. Si continua, tendrá que completar una nueva SOLICITUD (lectura de su DNI) para descargar su certificado. ¿Desea continuar? ");
                        // "SI" makes the keys of a new request; "DESCARGAR CERTIFICADO" opens the download.
                        alertDialogBuilder2.s("SI", (d, w) -> webViewActivity.generateKeys());
                        alertDialogBuilder2.q("DESCARGAR CERTIFICADO", (d, w) -> webViewActivity.showDownloadScreen());
                        alertDialogBuilder2.l();
                    }
                    return;
                }
                Toast.makeText(webViewActivity, "Debe aceptar las condiciones de uso para continuar", Toast.LENGTH_LONG).show();
                break;
            }
            case 1: {
                // Closes myDialog and changes no stored data.
                webViewActivity.myDialog.dismiss();
                break;
            }
            case 2: {
                webViewActivity.myDialog.dismiss();
                // A new ProgressDialog replaces any earlier one held in progressDialog1.
                webViewActivity.progressDialog1 = new ProgressDialog(webViewActivity);
                webViewActivity.progressDialog1.setIcon(R.mipmap.ic_launcher);
                webViewActivity.progressDialog1.setMessage("Comprobando descarga...");
                webViewActivity.progressDialog1.show();
                // Reads back the values that action 3 saved in datos. A missing entry leaves the
                // matching field null.
                android.content.SharedPreferences preferences = webViewActivity.getSharedPreferences("datos", Context.MODE_PRIVATE);
                webViewActivity.dni = preferences.getString("dni", null);
                webViewActivity.surname = preferences.getString("apellido", null);
                webViewActivity.errorCode = preferences.getString("codigo", null);
                android.content.SharedPreferences preferences2 = webViewActivity.getApplicationContext().getSharedPreferences("contador", Context.MODE_PRIVATE);
                // 1000000 is the default when no "contador" is stored, and it selects the plain
                // "key" entry. Otherwise the newest key is "key" + (con - 1); for example, con 3
                // reads "key2". getPreferences is private to this activity class.
                int con = preferences2.getInt("contador", 1000000);
                SharedPreferences settings = webViewActivity.getPreferences(Context.MODE_PRIVATE);
                if(con == 1000000)
                    webViewActivity.claves = settings.getString("key", null);
                else
                    webViewActivity.claves = settings.getString("key" + (con-1), null);
                // The WebView is set up and the download page loaded only when a key entry was
                // found.
                if(webViewActivity.claves != null){
                    // Remote debugging follows the installed app's debuggable flag, so it is on
                    // only in debuggable builds.
                    WebView.setWebContentsDebuggingEnabled((webViewActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                    webViewActivity.webView = (WebView) webViewActivity.findViewById(R.id.web_view);
                    webViewActivity.webView.getSettings().setLoadWithOverviewMode(true);
                    webViewActivity.webView.getSettings().setUseWideViewPort(true);
                    webViewActivity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webViewActivity.webView.getSettings().setGeolocationEnabled(true);
                    webViewActivity.webView.getSettings().setAllowContentAccess(true);
                    webViewActivity.webView.getSettings().setAllowFileAccess(true);
                    webViewActivity.webView.getSettings().setDatabaseEnabled(true);
                    webViewActivity.webView.getSettings().setDomStorageEnabled(true);
                    webViewActivity.webView.getSettings().setLoadsImagesAutomatically(true);
                    webViewActivity.webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
                    webViewActivity.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                    webViewActivity.webView.getSettings().setJavaScriptEnabled(true);
                    // The site sees a desktop Firefox instead of the WebView's default agent.
                    webViewActivity.webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:77.0) Gecko/20190101 Firefox/77.0");
                    webViewActivity.webView.setWebViewClient(new CertWebHost(webViewActivity, 0));
                    webViewActivity.webView.setWebViewClient(new CertWebHost(webViewActivity, 1));
                    // This is the same download address that CertWebViewClient2 matches as its
                    // step 4.
                    webViewActivity.webView.loadUrl(CertEndpoints.download("/DescargaCertificados/preDescarga.do?APPID=DESCARGA_CERT&IDCA=PF1&TIPOCERT=F&"));
                }
                break;
            }
            case 3: {
                str = WebViewActivity.surname1;
                // Set by CertWebViewClient2 when a request or download page finishes. While it is
                // false, the activity switches to the error layout instead of reading the form.
                boolean sol_ok = webViewActivity.getSharedPreferences("solicitud_ok", Context.MODE_PRIVATE).getBoolean("ok?", false);
                if(sol_ok == true){
                    webViewActivity.dni = ((EditText) webViewActivity.findViewById(R.id.userIdNumber)).getText().toString();
                    webViewActivity.surname = ((EditText) webViewActivity.findViewById(R.id.userSurname)).getText().toString();
                    webViewActivity.errorCode = ((EditText) webViewActivity.findViewById(R.id.userRequestCode)).getText().toString();
                    // The fields are checked in the order DNI, surname, code, and only the first
                    // empty one is reported, through WebViewTask actions 3, 4 and 5. For example,
                    // an empty surname with an empty code shows only action 4.
                    if (webViewActivity.dni.isEmpty()) {
                        webViewActivity.runOnUiThread(new WebViewTask(webViewActivity, 3));
                    } else {
                        if (webViewActivity.surname.isEmpty()) {
                            webViewActivity.runOnUiThread(new WebViewTask(webViewActivity, 4));
                        } else {
                            int codeSize = webViewActivity.errorCode.length();
                            if (webViewActivity.errorCode.isEmpty()) {
                                webViewActivity.runOnUiThread(new WebViewTask(webViewActivity, 5));
                            } else {
                                // Only the length is checked. Any 9 characters pass, digits or
                                // not.
                                if (codeSize != 9) {
                                    Toast.makeText(webViewActivity.getApplicationContext(), "El código de solicitud recibido por email debe tener 9 dígitos", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                // This reads contador through the activity rather than the
                                // application context as action 2 does. Both name the same
                                // app-wide preferences file, so the two branches agree on the key
                                // index.
                                android.content.SharedPreferences preferences2 = webViewActivity.getSharedPreferences("contador", Context.MODE_PRIVATE);
                                int con = preferences2.getInt("contador", 1000000);
                                SharedPreferences settings = webViewActivity.getPreferences(Context.MODE_PRIVATE);
                                if(con == 1000000)
                                    webViewActivity.claves = settings.getString("key", null);
                                else
                                    webViewActivity.claves = settings.getString("key" + (con-1), null);

                                // A found key lets the typed data through. When none is found, a
                                // toast and a sound prompt the user to request a certificate
                                // first.
                                if(webViewActivity.claves != null){
                                    // compraRealizada picks the next screen: false shows myDialog,
                                    // true skips it and opens DescargarCertificadoDirecto. Both
                                    // paths first save the same three fields to datos.
                                    if (webViewActivity.compraRealizada == false) {
                                        String dni = ((EditText) webViewActivity.findViewById(R.id.userIdNumber)).getText().toString();
                                        String apll = ((EditText) webViewActivity.findViewById(R.id.userSurname)).getText().toString();
                                        String code = ((EditText) webViewActivity.findViewById(R.id.userRequestCode)).getText().toString();

                                        android.content.SharedPreferences preferences3 = webViewActivity.getApplicationContext().getSharedPreferences("datos", Context.MODE_PRIVATE);
                                        android.content.SharedPreferences.Editor editor3 = preferences3.edit();
                                        editor3.putString("dni", dni);
                                        editor3.putString("apellido", apll);
                                        editor3.putString("codigo", code);
                                        // apply writes to disk in the background, but the
                                        // in-memory preferences already hold the values, so action
                                        // 2 reading datos right after sees them.
                                        editor3.apply();

                                        webViewActivity.myDialog.show();
                                    } else {
                                        String dni = ((EditText) webViewActivity.findViewById(R.id.userIdNumber)).getText().toString();
                                        String apll = ((EditText) webViewActivity.findViewById(R.id.userSurname)).getText().toString();
                                        String code = ((EditText) webViewActivity.findViewById(R.id.userRequestCode)).getText().toString();
                                        android.content.SharedPreferences preferences3 = webViewActivity.getApplicationContext().getSharedPreferences("datos", Context.MODE_PRIVATE);
                                        android.content.SharedPreferences.Editor editor3 = preferences3.edit();
                                        editor3.putString("dni", dni);
                                        editor3.putString("apellido", apll);
                                        editor3.putString("codigo", code);
                                        editor3.apply();
                                        Intent intent = new Intent(webViewActivity, DescargarCertificadoDirecto.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        webViewActivity.startActivity(intent);
                                    }
                                } else {
                                    (Toast.makeText(webViewActivity.getApplicationContext() , "No se ha solicitado ningún certificado. Por favor, solicite un certificado primero.", Toast.LENGTH_LONG)).show();
                                    MediaPlayer player = MediaPlayer.create(webViewActivity, R.raw.solicitar);
                                    // The completion listener releases the player after playback,
                                    // so repeated clicks do not keep finished players.
                                    player.setOnCompletionListener(mp -> mp.release());
                                    player.start();
                                }
                            }
                        }
                    }
                } else {
                    // The whole content view is replaced. The new layout's main menu button gets
                    // this listener with action 5, which opens SeleccionMetodo.
                    webViewActivity.setContentView(R.layout.error_solicitud);
                    Button button = (Button) webViewActivity.findViewById(R.id.boton_menu_principal);
                    button.setOnClickListener(new WebViewButtonListener(webViewActivity, 5));
                }
                break;
            }
            case 4: {
                str = WebViewActivity.surname1;
                Intent intent = new Intent(webViewActivity, Ayuda.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // CLEAR_TOP finishes the activities above an existing Ayuda in the task instead of
                // stacking a second one.
                webViewActivity.startActivity(intent);
                break;
            }
            case 5: {
                str = WebViewActivity.surname1;
                Intent intent = new Intent(webViewActivity, SeleccionMetodo.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // As with Ayuda, an existing SeleccionMetodo in the task is brought back with the
                // activities above it finished.
                webViewActivity.startActivity(intent);
                break;
            }
            default: {
                str = WebViewActivity.surname1;
                // Swaps in the NFC reading layout and its toolbar before the reader is accessed.
                webViewActivity.setContentView(R.layout.activity_lectura_nfc);

                Toolbar toolbarPrincip = (Toolbar) webViewActivity.findViewById(R.id.toolbar1);
                webViewActivity.setSupportActionBar(toolbarPrincip);
                ActionBar actionBarPrincip = webViewActivity.getSupportActionBar();
                // Throws at once if the toolbar did not produce an action bar, before any action
                // bar setter runs.
                Objects.requireNonNull(actionBarPrincip);
                actionBarPrincip.setDisplayHomeAsUpEnabled(true);
                webViewActivity.getSupportActionBar().showHome();

                ProgressDialog progressLecDNI = new ProgressDialog(webViewActivity);
                // Kept in webViewActivity.progressDialog, so the dialog stays reachable after this
                // method returns.
                webViewActivity.progressDialog = progressLecDNI;
                progressLecDNI.setIcon(R.mipmap.ic_launcher);
                progressLecDNI.setMessage("Accediendo a lector NFC...");
                progressLecDNI.show();

                // new Handler() binds to this thread's looper, here the UI thread. WebViewTask
                // with action 6 runs 100 ms later, after the new layout and the progress dialog
                // have been shown.
                new Handler().postDelayed(new WebViewTask(webViewActivity, 6), 100);
                break;
            }
        }
    }
}
