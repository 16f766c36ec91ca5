/*
 * Turns one View click into one of eleven behaviours, chosen by the integer action fixed at
 * construction. The target and extra fields carry the two objects that behaviour needs. Each
 * branch casts them to the types it expects, so a pair built for a different action throws
 * ClassCastException at click time. Actions 0 to 4 drive the app's own screens: closing a dialog,
 * moving from CAN entry to the password screen, launching the payment activity, loading the
 * certificate download page in a WebView, and submitting an SMS code into a web form. Actions 5 to
 * 9, and every other value, forward the click to UI and payment library classes.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.cert.handlers.ChipCheckClickListener;
import app.cert.handlers.MultiActionClickListener;
import app.cert.handlers.UrlLoadingWebViewClient;
import app.cert.handlers.VideoIdWebClient;
import app.cert.handlers.VideoIdWebClient2;

import com.solrero.bd.ListSolicitudes;
import com.solrero.cert.ComprobarChipDNIe;
import com.solrero.cert.PagoStripe_cert;
import com.solrero.cert.Splash_cert;
import com.solrero.cert.VideoIDSolicitud;
import com.solrero.cert.VideoIDVerificacion;
import com.solrero.midni.R;
import com.solrero.midni.items.customization.UICustomizationItem;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;
import com.stripe.android.view.AddPaymentMethodListAdapter;
import com.stripe.android.view.PaymentMethodsAdapter;
import com.stripe.android.view.ShippingMethodAdapter;

import java.util.Objects;

import org.json.JSONObject;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 9 have their own case; any other value, negatives
     * included, falls through to the default shipping-method branch.
     */
    public final int action;
    /**
     * The object the chosen branch acts on, such as an activity, adapter or snackbar. Its required
     * type depends on action.
     */
    public final Object target;
    /**
     * The second object the branch needs, such as a dialog, input field, animator or view holder.
     * It is cast according to action, just like target.
     */
    public final Object extra;

    public ClickHandler(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        int type = action;
        Object x = extra, t = target;
        switch (type) {
            case 0: // close the dialog
                ListSolicitudes dni1 = (ListSolicitudes) t;
                AlertDialog dialog = (AlertDialog) x;
                dialog.dismiss();
                return;
            case 1: // CAN code entered: show the password screen
                ComprobarChipDNIe cert1 = (ComprobarChipDNIe) t;
                EditText codigoCANEditText = (EditText) x;
                // The CAN code is stored on the activity before the empty check, so an empty entry
                // still overwrites canCode with "" before the toast appears and the screen stays
                // as it is.
                if ((cert1.canCode = codigoCANEditText.getText().toString()).isEmpty()) {
                    Toast.makeText(cert1, "Debe introducir su Código CAN para continuar", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Replacing the content view discards the previous layout, so every view lookup
                // below must come after this call. Doing them earlier would find the old layout's
                // views.
                cert1.setContentView(R.layout.password_dni_cert);
                cert1.setSupportActionBar((Toolbar) cert1.findViewById(R.id.toolbar3));
                ActionBar supportActionBar = cert1.getSupportActionBar();
                // Fails fast with NullPointerException if the new layout's toolbar did not produce
                // an action bar, before any display options are set on it.
                Objects.requireNonNull(supportActionBar);
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                cert1.getSupportActionBar().showHome();
                SharedPreferences prefs = cert1.getSharedPreferences("dnie", Context.MODE_PRIVATE);
                SharedPreferences preferences = cert1.getSharedPreferences("passcap", Context.MODE_PRIVATE);
                CheckBox checkBoxPass = cert1.findViewById(R.id.checkBoxShow_directo);
                EditText password_edit2 = cert1.findViewById(R.id.password_edit20);

                preferences.getString("passcap", null);
                // Mode 1 of PasswordVisibilityListener determines which show/hide labels the
                // checkbox gets when it toggles the password field.
                checkBoxPass.setOnCheckedChangeListener(new PasswordVisibilityListener(password_edit2, checkBoxPass, 1));
                // The submit button receives the password field and the "dnie" preferences. The
                // actual password check happens in that listener.
                cert1.findViewById(R.id.btnSumitPass).setOnClickListener(new MultiActionClickListener(cert1, password_edit2, prefs, 1));
                cert1.findViewById(R.id.btnInfoPass).setOnClickListener(new ChipCheckClickListener(cert1, 2));
                return;
            case 2: // start the Stripe payment for the chosen option
                Splash_cert store = (Splash_cert) t;
                AlertDialog dialog3 = (AlertDialog) x;
                dialog3.dismiss();
                // The two checks are independent. A paymentMethod that contains both labels starts
                // both activities, and one that contains neither starts nothing, while the dialog
                // is already dismissed either way.
                if (store.paymentMethod.contains("DIRECTO")) {
                    Intent intent = new Intent(store.getApplicationContext(), PagoStripe_cert.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The price is passed twice: as a long in cents for the charge (899) and as
                    // display text ("8,99€"). The two must be changed together.
                    intent.putExtra("precio_long", 899L);
                    intent.putExtra("articulo", "DIRECTO");
                    intent.putExtra("precio", "8,99€");
                    store.startActivity(intent);
                }
                if (store.paymentMethod.contains("ESTÁNDAR")) {
                    Intent intent = new Intent(store.getApplicationContext(), PagoStripe_cert.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Same layout as the DIRECTO branch: 599 cents matches the "5,99€" label, and
                    // the article id is written without the accent used in the match string.
                    intent.putExtra("precio_long", 599L);
                    intent.putExtra("articulo", "ESTANDAR");
                    intent.putExtra("precio", "5,99€");
                    store.startActivity(intent);
                }
                return;
            case 3: // load the certificate download page if a key is stored
                VideoIDSolicitud request = (VideoIDSolicitud) t;
                AlertDialog dialog2 = (AlertDialog) x;
                // A new progress dialog is created on every click and kept on the activity. When a
                // key is found, it stays open while the page loads; otherwise it is dismissed
                // below.
                request.progressDialog = new ProgressDialog(request);
                request.progressDialog.setIcon(R.mipmap.ic_launcher);
                request.progressDialog.setMessage("Comprobando descarga...");
                request.progressDialog.show();
                SharedPreferences sharedPreferences = request.getSharedPreferences("datos", Context.MODE_PRIVATE);
                request.userDni = sharedPreferences.getString("dni", null);
                request.userSurname = sharedPreferences.getString("apellido", null);
                request.errorText = sharedPreferences.getString("codigo", null);
                // The SMS counter lives in a preferences file named after the DNI, under a key
                // that is also the DNI. If nothing is stored, 1000000 comes back as the default.
                SharedPreferences sharedPreferences3_sms = request.getApplicationContext().getSharedPreferences(request.userDni, Context.MODE_PRIVATE);
                int sms_count = sharedPreferences3_sms.getInt(request.userDni, 1000000);

                SharedPreferences keysP = request.getPreferences(Context.MODE_PRIVATE);
                // The 1000000 default means no counter has been stored, so the key name has no
                // suffix. Otherwise the suffix is the counter minus one. For DNI "X" and a counter
                // of 3, the lookup reads "key_X2".
                if (sms_count == 1000000)
                    VideoIDSolicitud.storedKey = keysP.getString("key_" + request.userDni, null);
                else
                    VideoIDSolicitud.storedKey = keysP.getString("key_" + request.userDni + (sms_count - 1), null);
                // Without a stored key no page is loaded. The progress dialog and the
                // confirmation dialog are both dismissed.
                if (VideoIDSolicitud.storedKey != null) {
                    // Remote debugging of WebView contents is switched on only when the app is
                    // built with the debuggable flag. Release builds leave it off.
                    WebView.setWebContentsDebuggingEnabled((request.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                    request.webView = request.findViewById(R.id.web_view);

                    request.webView.getSettings().setLoadWithOverviewMode(true);
                    request.webView.getSettings().setUseWideViewPort(true);
                    request.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    request.webView.getSettings().setGeolocationEnabled(true);
                    request.webView.getSettings().setAllowContentAccess(true);
                    request.webView.getSettings().setAllowFileAccess(true);
                    request.webView.getSettings().setDatabaseEnabled(true);
                    request.webView.getSettings().setDomStorageEnabled(true);
                    request.webView.getSettings().setLoadsImagesAutomatically(true);
                    request.webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
                    request.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                    request.webView.getSettings().setJavaScriptEnabled(true);
                    // A fixed desktop browser user agent is sent, so the server treats the WebView
                    // as a desktop browser.
                    request.webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:77.0) Gecko/20190101 Firefox/77.0");
                    request.webView.setWebViewClient(new UrlLoadingWebViewClient(0));
                    // setWebViewClient keeps only the last client set, so VideoIdWebClient is the
                    // one that handles this page's navigation.
                    request.webView.setWebViewClient(new VideoIdWebClient(request));

                    // The full URL is built by CertEndpoints.download from this path and query, so
                    // the host is chosen there.
                    request.webView.loadUrl(com.solrero.cert.CertEndpoints.download("/DescargaCertificados/preDescarga.do?APPID=DESCARGA_CERT&IDCA=PF1&TIPOCERT=F&"));
                } else {
                    request.progressDialog.dismiss();
                }
                // The confirmation dialog closes on both paths, whether or not a page load was
                // started.
                dialog2.dismiss();
                return;
            case 4: // submit the SMS security code into the web form
                VideoIdWebClient2 clntt = (VideoIdWebClient2) t;
                WebView wv = (WebView) x;
                VideoIDVerificacion vv = clntt.activity;

                // The progress bar is shown first and hidden again on each early return below. On
                // a successful submission it stays visible.
                vv.findViewById(R.id.progressBar2).setVisibility(View.VISIBLE);
                String codigo = ((EditText) vv.findViewById(R.id.codigo_sms)).getText().toString();
                int longitud = codigo.length();
                if (codigo.isEmpty()) {
                    Toast.makeText(vv.getApplicationContext(), "El código de seguridad no puede estár vacío.", Toast.LENGTH_SHORT).show();
                    vv.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                    return;
                }
                // Only the length is tested here. For example, "12345" is rejected, while any
                // six-character string is sent to the form.
                if (longitud != 6) {
                    Toast.makeText(vv.getApplicationContext(), "El código de seguridad debe tener 6 dígitos.", Toast.LENGTH_SHORT).show();
                    vv.findViewById(R.id.progressBar2).setVisibility(View.GONE);
                    return;
                }
                // the code is quoted as a JS string literal so it cannot break out of the script
                wv.evaluateJavascript("document.querySelector(\"#codVerificacion\").value=" + JSONObject.quote(codigo) + ";", null);
                // This runs after the value assignment because both scripts are queued on the same
                // WebView in order, so the form is submitted with the code already filled in.
                wv.evaluateJavascript("document.querySelector(\"#botonEnviarFormulario\").click();", null);
                return;
            case 5: // midni UICustomizationItem
                // All three arguments are passed to UICustomizationItem.animateOnClick, including
                // the clicked view.
                UICustomizationItem.animateOnClick((Context) t, (ValueAnimator) x, v);
                return;
            case 6: // run the action, then dismiss the bar
                com.google.android.material.snackbar.BaseTransientBottomBar snackbar = (com.google.android.material.snackbar.Snackbar) t;
                android.view.View.OnClickListener listener = (android.view.View.OnClickListener) x;
                // The wrapped listener gets the same clicked view before the snackbar call, so its
                // work starts before the bar is acted on.
                listener.onClick(v);
                snackbar.a(1);
                return;
            case 7: // 3ds ChallengeActivity
                // The button, the activity and the clicked view go to a static handler on
                // ChallengeActivity.
                ChallengeActivity.q((ThreeDS2Button) t, (ChallengeActivity) x, v);
                return;
            case 8: // Stripe AddPaymentMethodListAdapter
                AddPaymentMethodListAdapter addPaymentMethodListAdapter = (AddPaymentMethodListAdapter) t;
                RecyclerView.ViewHolder viewHolder2 = (RecyclerView.ViewHolder) x;
                // The adapter, its view holder and the clicked view go to the adapter's static
                // handler. Case 9 and the default case follow the same pattern for their adapters.
                AddPaymentMethodListAdapter.a(addPaymentMethodListAdapter, viewHolder2, v);
                return;
            case 9: // Stripe PaymentMethodsAdapter
                PaymentMethodsAdapter paymentMethodsAdapter = (PaymentMethodsAdapter) t;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) x;
                PaymentMethodsAdapter.b(paymentMethodsAdapter, viewHolder, v);
                return;
            default: // Stripe ShippingMethodAdapter
                ShippingMethodAdapter shippingMethodAdapter = (ShippingMethodAdapter) t;
                ShippingMethodAdapter.ShippingMethodViewHolder shippingMethodViewHolder = (ShippingMethodAdapter.ShippingMethodViewHolder) x;
                ShippingMethodAdapter.a(shippingMethodAdapter, shippingMethodViewHolder, v);
                return;
        }
    }
}
