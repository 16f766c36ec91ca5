/*
 * Drives the public DNI appointment website inside a WebView and replaces its pages with native
 * screens, step by step. onCreate reads the DNI number from the launching intent and the validity
 * and support values stored for it, configures the WebView and calls Cargar, which installs a web
 * client and loads the start page. The client's onPageFinished matches each loaded URL, injects
 * JavaScript to fill fields, click buttons or hide page parts, and switches between the native
 * panes (start, region list, web view, final form). Input from native buttons is copied into the
 * page with evaluateJavascript, and page errors come back as text that opens retry or cancel
 * dialogs.
 */
package com.solrero.midni;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solrero.bd.ListSolicitudes;

import org.json.JSONObject;

import java.util.Objects;

public class RenovarDNI extends AppCompatActivity {
    /**
     * Shared by onCreate, Cargar, the page callbacks and the button listeners; it must be assigned
     * in onCreate before Cargar runs, because Cargar calls methods on it directly.
     */
    WebView webView;
    /**
     * Full document string from the intent extra "dni"; it also names the SharedPreferences file
     * read in onCreate.
     */
    String numeroDni;
    /**
     * Base64 payload of the last captcha image, with the JSON quotes and the PNG data URL prefix
     * removed.
     */
    String imagenC;
    /**
     * Last error text read from the page, with its double quotes stripped; the error handlers pass
     * it to Dialog_error.
     */
    String errorres;
    /**
     * Last character of numeroDni, written into the page's letter field.
     */
    String letraDNI;
    /**
     * Stored value under "fecha_validez", or empty when the key is absent.
     */
    String validez;
    /**
     * validez with each space turned into a slash; the page's validity field receives this form,
     * not validez.
     */
    String validezParse;
    /**
     * First eight characters of numeroDni, or all of it when shorter, written into the page's
     * number field.
     */
    String dniNumeros;
    /**
     * Set on the start page when no support number is stored, so the native support field is shown
     * and its text is pushed to the page when continue is pressed.
     */
    boolean retrocompatibiliadad=false;

    /**
     * Stored value under "numero_soporte", or empty; replaced by the user's entry when
     * retrocompatibiliadad is set.
     */
    String soporte;

    /**
     * Region-list title as the layout first shows it, kept so it can be restored after the
     * province step overwrites that text.
     */
    CharSequence tituloComunidades;



    /**
     * One list view is reused for both regions and provinces; each step replaces its adapter and
     * its click listener.
     */
    ListView listView;


    /**
     * Holds whichever list is currently shown; reassigned on the procedure page and on each region
     * page.
     */
    ArrayAdapter<String> arrayAdapter;

    /**
     * Shows a message with a single button whose handler does nothing; used for local validation
     * messages where no retry is needed.
     */
    public void Dialog_error_poppup(String mensaje){
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
        builder.t("SE HA PRODUCIDO UN ERROR");
        builder.p(mensaje);
        builder.s("ACEPTAR", RenovarDNI::dismissErrorPopup);
        builder.l();
    }

    /**
     * Shows an error with two choices: retry runs Cargar again from the start page, and cancel
     * opens ListSolicitudes and clears the activities above it.
     */
    public void Dialog_error(String mensaje){
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);

        builder.t("SE HA PRODUCIDO UN ERROR");
        builder.p(mensaje);
        builder.s("REINTENTAR", this::errorRetryCargar);
        builder.q("CANCELAR",this::errorOpenSolicitudes);
        builder.l();
    }
    /**
     * Captcha bitmap decoded in setCaptchaImage, kept as a field after it is set on the image
     * view.
     */
    Bitmap image;

    /**
     * Returns null for null input, else the last lastN characters (the whole string if shorter).
     */
    public static String getLastN(String str, int lastN) {
        if (str == null) {
            return null;
        } else {
            // Example: "abc" with lastN 1 gives start max(0, 3 - 1) = 2, so "c"; with lastN 5 the
            // start clamps to 0 and the whole string is returned.
            return str.substring(Math.max(0, str.length() - lastN));
        }
    }

    /**
     * Retry handler for Dialog_error: restarts the whole flow, reinstalling the web client and
     * loading the start page again.
     */
    private void errorRetryCargar(DialogInterface dialog, int which) {
        Cargar();
    }

    /**
     * Cancel handler for Dialog_error; with FLAG_ACTIVITY_CLEAR_TOP, an existing ListSolicitudes
     * in the task is brought forward and the activities above it, this one included, are finished.
     */
    private  void errorOpenSolicitudes(DialogInterface dialog, int which){
        Intent intent = new Intent(this, ListSolicitudes.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Takes no action; it is given to single-button popups, so pressing that button runs no code
     * in this class.
     */
    private static void dismissErrorPopup(DialogInterface dialog, int which) {
    }
    /**
     * Retry handler for Dialog_reintentar; it has the same effect as errorRetryCargar.
     */
    private void retryCargar(DialogInterface dialog, int which) {
        Cargar();
    }

    /**
     * Cancel handler for Dialog_reintentar, opening ListSolicitudes with the same flag as
     * errorOpenSolicitudes.
     */
    private void retryOpenSolicitudes(DialogInterface dialog, int which){
        Intent intent = new Intent(this, ListSolicitudes.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /**
     * Static forms that take the activity as their first argument and forward to its instance
     * handler with the same dialog and button values.
     */
    static void errorRetryCargar(RenovarDNI a, DialogInterface d, int w) { a.errorRetryCargar(d, w); }
    static void errorOpenSolicitudes(RenovarDNI a, DialogInterface d, int w) { a.errorOpenSolicitudes(d, w); }
    static void retryCargar(RenovarDNI a, DialogInterface d, int w) { a.retryCargar(d, w); }
    static void retryOpenSolicitudes(RenovarDNI a, DialogInterface d, int w) { a.retryOpenSolicitudes(d, w); }

    /**
     * Shown by onReceivedError after a main-frame load fails, once the native panes are hidden;
     * retry reloads the start page and cancel leaves for ListSolicitudes.
     */
    public void Dialog_reintentar(){
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this, R.style.AppTheme_Material_AlertDialog);
        builder.t("ERROR AL CARGAR");
        builder.p("Se ha producido un error cargando su solicitud.");
        builder.s("REINTENTAR", this::retryCargar);
        builder.q("CANCELAR",this::retryOpenSolicitudes);
        builder.l();

    }

    /**
     * The position order of this array is what selectComunidad switches on: 19 entries mapped to
     * cases 0 to 18. The labels are only displayed, and navigation depends on the index alone.
     */
    String[] comunidades =
        {("ANDALUCÍA"),
            ("ARAGÓN"),
            ("ASTURIAS"),
            ("CANARIAS"),
            ("CANTABRIA"),
            ("CASTILLA - LA MANCHA"),
            ("CATILLA Y LEÓN"),
            ("CATALUNYA"),
            ("ILLES BALEARS"),
            ("EXTREMADURA"),
            ("GALICIA"),
            ("LA RIOJA"),
            ("MADRID"),
            ("MURCIA"),
            ("NAVARRA"),
           ("PAÍS VASCO"),
           ("COMUNIDAD VALENCIANA"),
            ("CEUTA"),
            ("MELILLA")
    };
    /**
     * Each province array is shown after its region page loads; its order must match the case or
     * if order in the matching select method, because clicks are routed by position.
     */
    String[] andalucia =
        {("Almería"),
            ("Cádiz"),
            ("Córdoba"),
            ("Granada"),
            ("Huelva"),
            ("Jaén"),
            ("Málaga"),
            ("Sevilla")};
    /**
     * Order matches selectAragonProvince positions 0 to 2.
     */
    String[] aragon =
        {("Huesca"),
            ("Teruel"),
            ("Zaragoza")
        };
    /**
     * Order matches selectCanariasProvince positions 0 and 1.
     */
    String[] canarias =
        {("Las Palmas"),
            ("S.C. de Tenerife")
        };
    /**
     * Order matches selectCastillaLaManchaProvince cases 0 to 4.
     */
    String[] castillaLaMancha =
        {("Albacete"),
            ("Ciudad Real"),
            ("Cuenca"),
            ("Guadalajara"),
            ("Toledo"),

        };
    /**
     * Order matches selectCastillaLeonProvince cases 0 to 8.
     */
    String[] castillaYLeon =
        {("Ávila"),
            ("Burgos"),
            ("León"),
            ("Palencia"),
            ("Salamanca"),
            ("Segovia"),
            ("Soria"),
            ("Valladolid"),
            ("Zamora"),

        };
    /**
     * Order matches selectCatalunyaProvince positions 0 to 3.
     */
    String[] catalunya =
        {("Barcelona"),
            ("Girona"),
            ("Lleida"),
            ("Tarragona"),

        };
    /**
     * Order matches selectExtremaduraProvince positions 0 and 1.
     */
    String[] extremadura =
        {("Badajoz"),
            ("Cáceres")
        };
    /**
     * Order matches selectGaliciaProvince positions 0 to 3.
     */
    String[] galicia =
        {("A Coruña"),
            ("Lugo"),
            ("Ourense"),
            ("Pontevedra")
        };
    /**
     * Order matches selectPaisVascoProvince positions 0 to 2.
     */
    String[] paisVasco =
        {("Araba-Álava"),
            ("Gipuzkoa"),
            ("Bizkaia")
        };
    /**
     * Order matches selectValenciaProvince positions 0 to 2.
     */
    String[] comunidadValenciana =
        {("Alacant"),
            ("Castelló"),
            ("Valencia")
        };

    /**
     * Starts or restarts the flow: builds a loading dialog, installs a new client whose callbacks
     * all share that dialog, then loads the start page. Calling it again replaces the previous
     * client on the WebView, and every retry path comes through here.
     */
    public void Cargar(){
        // The builder gets theme 0 here, unlike the error dialogs, which pass the app's alert
        // dialog style.
        @SuppressLint("RestrictedApi") com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this, 0);
        // Loading dialog with a custom layout
        builder.setView(R.layout.dialog_loading);
        builder.o(false);
        // This one dialog instance is shown on every page start and closed on page finish or on a
        // main-frame error, so it stays up only while a page loads.
        AlertDialog dialog = builder.f();
        // Anonymous subclass; every helper below is a method of it and reaches the activity's
        // fields and views directly.
        webView.setWebViewClient(new RenovarDNIWebClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                dialog.show();
                return true;

            }


            @Override

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Also covers loads started by loadUrl calls, which do not pass through
                // shouldOverrideUrlLoading, so the dialog shows for those as well.
                dialog.show();
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A main-frame load error closes the loading dialog, hides the start, final and
                // web panes and offers a retry; subresource errors are ignored.
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) {
                    return;
                }
                Log.v("errores","error al cargar la web");
                // The loading dialog is closed before the panes are hidden and the retry dialog
                // opens, so it does not remain over it.
                dialog.dismiss();

                findViewById(R.id.pagina_inicial).setVisibility(View.GONE);

                findViewById(R.id.pagina_final).setVisibility(View.GONE);
                findViewById(R.id.webview).setVisibility(View.GONE);
                Dialog_reintentar();

            }
            // Receives the canvas data URL from evaluateJavascript, which returns a JSON-encoded
            // string, so the quotes and the PNG data URL prefix are removed before Base64
            // decoding. Example: a result of "data:image/png;base64,XYZ" in quotes leaves imagenC
            // as XYZ. The decoded bitmap is shown in R.id.image for the user to read.
            private void setCaptchaImage(String base64) {
                Log.v("base64imagen",base64);
                imagenC = base64.replaceAll("\"", "").replace("data:image/png;base64,","");
                byte[] decodedString = Base64.decode(imagenC, Base64.DEFAULT);
                image = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                ImageView imageView = findViewById(R.id.image);
                imageView.setImageBitmap(image);
            }

            // Reads the start page's error list. When the result contains "null" anywhere, nothing
            // changes; otherwise the text, without quotes, becomes errorres and the loading dialog
            // is closed, but no error dialog is shown.
            void storeInitialError(AlertDialog dialog, String errores1) {
                if (!errores1.contains("null")) {
                    errorres = errores1.replaceAll("\"", "");
                    dialog.dismiss();
                }
            }

            // Used on the final save page: a result other than "null" hides the web view, stores
            // the text in errorres and opens Dialog_error with retry or cancel. It compares with
            // equals, so only the exact text "null" is skipped.
            void handleErrorPopup(AlertDialog dialog, String errores1) {
                Log.v("errores", errores1);
                if (!errores1.equals("null")) {

                    findViewById(R.id.webview).setVisibility(View.GONE);

                    errorres = errores1.replaceAll("\"", "");

                    Dialog_error(errorres);
                    dialog.dismiss();

                }
            }
            // Same as handleErrorPopup, for the result after the DNI form is submitted, except
            // that the loading dialog is closed before the error dialog opens.
            void handleAjaxError(AlertDialog dialog, String errores1) {
                Log.v("errores",errores1);
                if (!errores1.equals("null")) {


                    findViewById(R.id.webview).setVisibility(View.GONE);



                    errorres = errores1.replaceAll("\"", "");

                    dialog.dismiss();

                    Dialog_error(errorres);

                }

            }


            // Central step sequence: each URL check below is a separate if, not else-if, and the
            // button listeners after them are reset on every page load. The loading dialog is
            // closed first, whatever the page.
            @SuppressLint("StringFormatInvalid")
            @Override
            public void onPageFinished(WebView view, String url) {


                dialog.dismiss();
                //Limpiamos la pagina y añadimos nuestros propios campos
                if (url.contains("InicioDNINIE.action")){
                    // The snippets below build on one another through the page globals canvas, ctx
                    // and dataURL, so their order matters: the captcha image is drawn onto a
                    // canvas sized like it, read back as a PNG data URL, and the last call returns
                    // that value to setCaptchaImage.
                    view.evaluateJavascript("document.querySelector(\"#aceptaCookies\").click()",null);
                    view.evaluateJavascript("var canvas = document.createElement(\"canvas\");",null);
                    view.evaluateJavascript("canvas.width = document.querySelector(\"#divVisualCaptchaIzq > img\").width; ",null);
                    view.evaluateJavascript("canvas.height = document.querySelector(\"#divVisualCaptchaIzq > img\").height;",null);
                    view.evaluateJavascript("var ctx = canvas.getContext(\"2d\");",null);
                    view.evaluateJavascript("ctx.drawImage(document.querySelector(\"#divVisualCaptchaIzq > img\"), 0, 0);",null);
                    view.evaluateJavascript("var dataURL = canvas.toDataURL(\"image/png\");",null);
                    view.evaluateJavascript("dataURL",this::setCaptchaImage);
                    // Any error list already on the start page is read here; storeInitialError
                    // records it without showing a dialog.
                    view.evaluateJavascript("document.querySelector(\"#Autentificar > ul\").outerText",s -> storeInitialError(dialog, s));
                    // JSONObject.quote wraps each value in double quotes and escapes it, so it
                    // enters the script as a JavaScript string literal rather than as code.
                    view.evaluateJavascript("document.querySelector(\"#numDocumento\").value="+JSONObject.quote(dniNumeros)+";",null);
                    view.evaluateJavascript("document.querySelector(\"#letraDocumento\").value="+JSONObject.quote(letraDNI)+";",null);
                    view.evaluateJavascript("document.querySelector(\"#fechaValidez\").value="+JSONObject.quote(validezParse)+";",null);
                    view.evaluateJavascript("document.querySelector(\"#numSoporte\").value="+JSONObject.quote(soporte)+";",null);
                    // Shows the native start pane once the page's fields have been filled.
                    findViewById(R.id.pagina_inicial).setVisibility(View.VISIBLE);

                    // An empty stored support number, which is also the default when none was
                    // saved, shows the native field and sets the flag that the continue button
                    // checks.
                    if(soporte.equals("")){
                        findViewById(R.id.numero_soporte).setVisibility(View.VISIBLE);
                        retrocompatibiliadad=true;

                    }
                }


                // Page after the DNI form is submitted: any error list opens Dialog_error, and the
                // link in the information section is clicked to move on. Both snippets are issued
                // whether or not an error exists.
                if (url.contains("Autentificar.action")) {

                    view.evaluateJavascript("document.querySelector(\"#Autentificar > ul\").outerText",s -> handleAjaxError(dialog, s));
                    view.evaluateJavascript("document.querySelector(\"body > div > div.CONTENIDO > div.informacionGeneral > ul:nth-child(4) > li:nth-child(1) > a\").click()",null);
                }

                // Procedure page for a DNI: switches from the start pane to the native region list
                // and restores the list's original title.
                if (url.contains("InicioTramite.action?idDocumento=D")) {

                    findViewById(R.id.pagina_inicial).setVisibility(View.GONE);
                    findViewById(R.id.pagina_autonomias).setVisibility(View.VISIBLE);
                    // The region list is rebuilt here because an earlier province step may have
                    // replaced the adapter and the listener.
                    arrayAdapter = new ArrayAdapter<>(RenovarDNI.this, R.layout.activity_list1, R.id.textView, comunidades);
                    listView.setAdapter(arrayAdapter);
                    ((TextView) findViewById(R.id.titulo_localidades)).setText(tituloComunidades);
                    // Positions map to the order of comunidades, which the list is set to show
                    // above. Reordering that array needs the same change in selectComunidad.
                    listView.setOnItemClickListener((parent, view1, position, id) -> {
                        //Se seleccionar la comunidad autonoma


                        selectComunidad(parent, view1, position, id);
                    });

                }

                // Region pages share this prefix. Each block below matches one full URL exactly,
                // as loaded by selectComunidad, fills the list with that region's provinces and
                // routes clicks to its select method. A region URL that is not listed leaves the
                // previous list and listener in place.
                if (url.contains("selecc_provincia.jsp?seleccion=comunidad&comunidad=")) {

                    TextView textView1 = findViewById(R.id.titulo_localidades);
                    textView1.setText("SELECCIONE SU PROVINCIA");



                    // Full-URL equality, so this string must match character for character the one
                    // selectComunidad loads for position 0.
                    if (url.equals("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=andalucia")) {
                        arrayAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.activity_list1, R.id.textView, andalucia);
                        listView.setAdapter(arrayAdapter);
                        listView.setOnItemClickListener((parent, view1, position, id) -> {
                            //Cual if cargar el link con el piso que devuelve el valor del item que clique

                            selectAndalusiaProvince(parent, view1, position, id);                        });
                    }
                    if (url.equals("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=aragon")) {
                        arrayAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.activity_list1, R.id.textView, aragon);
                        listView.setAdapter(arrayAdapter);
                        listView.setOnItemClickListener((parent, view1, position, id) -> {
                            selectAragonProvince(parent, view1, position, id);
                        });
                    }
                    if (url.equals("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=canarias")) {
                        arrayAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.activity_list1, R.id.textView, canarias);
                        listView.setAdapter(arrayAdapter);
                        listView.setOnItemClickListener((parent, view1, position, id) -> {
                            selectCanariasProvince(parent, view1, position, id);
                        });
                    }
                    if (url.equals("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=castillaMancha")) {
                        arrayAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.activity_list1, R.id.textView, castillaLaMancha);
                        listView.setAdapter(arrayAdapter);
                        listView.setOnItemClickListener((parent, view1, position, id) -> {
                            selectCastillaLaManchaProvince(parent, view1, position, id);
                        });
                    }
                    if (url.equals("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=castillaLeon")) {
                        arrayAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.activity_list1, R.id.textView, castillaYLeon);
                        listView.setAdapter(arrayAdapter);
                        listView.setOnItemClickListener((parent, view1, position, id) -> {
                            selectCastillaLeonProvince(parent, view1, position, id);
                        });
                    }
                    if (url.equals("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=catalunya")) {
                        arrayAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.activity_list1, R.id.textView, catalunya);
                        listView.setAdapter(arrayAdapter);
                        listView.setOnItemClickListener((parent, view1, position, id) -> {
                            selectCatalunyaProvince(parent, view1, position, id);
                        });
                    }
                    if (url.equals("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=extremadura")) {
                        arrayAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.activity_list1, R.id.textView, extremadura);
                        listView.setAdapter(arrayAdapter);
                        listView.setOnItemClickListener((parent, view1, position, id) -> {
                            selectExtremaduraProvince(parent, view1, position, id);
                        });
                    }
                    if (url.equals("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=galicia")) {
                        arrayAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.activity_list1, R.id.textView, galicia);
                        listView.setAdapter(arrayAdapter);
                        listView.setOnItemClickListener((parent, view1, position, id) -> {
                            selectGaliciaProvince(parent, view1, position, id);
                        });
                    }
                    if (url.equals("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=paisVasco")) {
                        arrayAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.activity_list1, R.id.textView, paisVasco);
                        listView.setAdapter(arrayAdapter);
                        listView.setOnItemClickListener((parent, view1, position, id) -> {
                            selectPaisVascoProvince(parent, view1, position, id);
                        });
                    }
                    if (url.equals("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=valenciana")) {
                        arrayAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.activity_list1, R.id.textView, comunidadValenciana);
                        listView.setAdapter(arrayAdapter);
                        listView.setOnItemClickListener((parent, view1, position, id) -> {
                            selectValenciaProvince(parent, view1, position, id);
                        });
                    }


                }

                // Office list page: the web view takes over from the native list, and the header,
                // footer, modal and shadow elements are hidden so only the page content shows.
                if (url.contains("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=")) {

                    findViewById(R.id.webview).setVisibility(View.VISIBLE);
                    findViewById(R.id.pagina_autonomias).setVisibility(View.GONE);
                    view.evaluateJavascript("document.querySelector(\"body > div > div.BARRAPIE\").hidden=true",null);
                    view.evaluateJavascript("document.querySelector(\"body > div > div.CABECERA\").hidden=true",null);
                    view.evaluateJavascript("document.querySelector(\"body > div > div.alertaModal\").hidden=true",null);
                    view.evaluateJavascript("document.querySelector(\"#sombra\").hidden=true",null);
                }
                // The date page inside the web view gets the same elements hidden; pane visibility
                // is left as it is.
                if (url.contains("ObtenerFechaCitaEspera.action?equipo=")) {
                    view.evaluateJavascript("document.querySelector(\"body > div > div.BARRAPIE\").hidden=true",null);
                    view.evaluateJavascript("document.querySelector(\"body > div > div.CABECERA\").hidden=true",null);
                    view.evaluateJavascript("document.querySelector(\"body > div > div.alertaModal\").hidden=true",null);
                    view.evaluateJavascript("document.querySelector(\"#sombra\").hidden=true",null);
                }
                // Appointment configuration page: hides the web view and the other panes and shows
                // the native final form for phone and email.
                if (url.contains("ConfigurarCita_solicitar.action?Dia=")) {
                    findViewById(R.id.webview).setVisibility(View.GONE);
                    findViewById(R.id.pagina_inicial).setVisibility(View.GONE);
                    findViewById(R.id.pagina_autonomias).setVisibility(View.GONE);
                    findViewById(R.id.pagina_final).setVisibility(View.VISIBLE);

                }

                // Views are looked up again on every page finish; the listeners below capture
                // these references and the view parameter, which is this WebView.
                EditText equipo_expedicion = findViewById(R.id.equipo_expedicion);
                EditText codigo_seguridad = findViewById(R.id.codigo_seguidad);
                EditText numero_soporte =findViewById(R.id.numero_soporte);
                EditText telefono_poner = findViewById(R.id.telefono);
                EditText email = findViewById(R.id.email);


                // Replaces any earlier listener. Reads the expedition team and the security code,
                // checks that neither is empty, then writes both into the page and clicks its
                // submit input; the result arrives as the Autentificar.action page handled above.
                findViewById(R.id.boton_continuar).setOnClickListener((v -> {

                    String codEQ = equipo_expedicion.getText().toString();

                    String codDNI = codigo_seguridad.getText().toString();
                    // With the flag set, the support number typed now replaces soporte and is
                    // written to the page before validation, so this happens even when the later
                    // checks fail.
                    if(retrocompatibiliadad) {
                        soporte = numero_soporte.getText().toString();
                        view.evaluateJavascript("document.querySelector(\"#numSoporte\").value=" + JSONObject.quote(soporte) + ";", null);
                    }
                    //Verifico
                    if (codEQ.isEmpty()){
                        // The first empty field stops the checks, so only one message shows per
                        // press.
                        Dialog_error_poppup("Debe introducir el equipo de expedición de su DNI. Puede ver la ubicación en la ilustración de ejemplo.");

                    }else if (codDNI.isEmpty()){
                        Dialog_error_poppup("Debe introducir el código de seguridad.");

                    }else {
                        // The submit input is found by its child position inside the form, not by
                        // an id.
                        view.evaluateJavascript("document.querySelector(\"#codEquipo\").value=" + JSONObject.quote(codEQ) + ";", null);
                        view.evaluateJavascript("document.querySelector(\"#codSeguridad\").value=" + JSONObject.quote(codDNI) + ";", null);
                        view.evaluateJavascript("document.querySelector(\"#Autentificar > p:nth-child(12) > input:nth-child(1)\").click()",null);
                    }
                }));

                // Final form: phone, email and the confirmation box must all be filled in before
                // the page fields are set; the email is copied to both the email and repeat-email
                // fields, the page checkbox is ticked and the save button is clicked.
                findViewById(R.id.boton_aceptar).setOnClickListener((v ->{
                    String telefonoString = telefono_poner.getText().toString();
                    String email2 = email.getText().toString();
                    CheckBox checkBox = findViewById(R.id.checkBox);
                    //Verifico

                    if (telefonoString.isEmpty()){
                        Dialog_error_poppup("Debe intruducir su número de teléono.");
                    }else if (email2.isEmpty()){
                        Dialog_error_poppup("Debe intruducir su email.");
                    } else if(!checkBox.isChecked()){
                        Dialog_error_poppup("Debe marcar la casilla: Confirmo que he leído este aviso.");
                    }else {
                        view.evaluateJavascript("document.querySelector(\"#telefono\").value=" + JSONObject.quote(telefonoString) + ";", null);
                        view.evaluateJavascript("document.querySelector(\"#email\").value=" + JSONObject.quote(email2) + ";", null);
                        view.evaluateJavascript("document.querySelector(\"#repeemail\").value=" + JSONObject.quote(email2) + ";", null);
                        view.evaluateJavascript("document.querySelector(\"#chkCertificado\").checked=true", null);

                        view.evaluateJavascript("document.querySelector(\"#GestionarCita_solicitar_action > p > input:nth-child(1)\").click()",null);
                        // The web view is shown again, so the save result page is visible when it
                        // loads.
                        findViewById(R.id.webview).setVisibility(android.view.View.VISIBLE);
                    }
                }));


                // Save result page: page chrome is hidden and any error span is passed to
                // handleErrorPopup, which hides the view again and offers retry.
                if(url.equals("https://www.citapreviadnie.es/citaPreviaDni/GestionarCita_solicitar.action")){
                    //El boton guardar es "#GestionarCita_solicitar_action > p > input:nth-child(1)"
                    view.evaluateJavascript("document.querySelector(\"body > div > div.BARRAPIE\").hidden=true",null);
                    view.evaluateJavascript("document.querySelector(\"body > div > div.CABECERA\").hidden=true",null);
                    view.evaluateJavascript("document.querySelector(\"body > div > div.alertaModal\").hidden=true",null);
                    view.evaluateJavascript("document.querySelector(\"#sombra\").hidden=true",null);
                    view.evaluateJavascript("document.querySelector(\"#GestionarCita_solicitar_action > ul > li > span\").outerText",s -> handleErrorPopup(dialog, s));

                }
            }

            // Only position is read; it indexes comunidades. Regions with several provinces load a
            // province page matched in onPageFinished, and single-province regions jump straight
            // to the office list with provincia and nombre_provincia set. Example: position 12,
            // MADRID, loads the office list directly, while position 0 loads the Andalusia
            // province page. A position outside 0 to 18 loads nothing.
            void selectComunidad(AdapterView parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=andalucia");
                        break;
                    case 1:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=aragon");
                        break;
                    case 2:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=33&nombre_provincia=Asturias");
                        break;
                    case 3:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=canarias");
                        break;
                    case 4:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=39&nombre_provincia=Cantabria");
                        break;
                    case 5:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=castillaMancha");
                        break;
                    case 6:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=castillaLeon");
                        break;
                    case 7:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=catalunya");
                        break;
                    case 8:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=07&nombre_provincia=Illes%20Balears");
                        break;
                    case 9:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=extremadura");
                        break;
                    case 10:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=galicia");
                        break;
                    case 11:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=26&nombre_provincia=La%20Rioja");
                        break;
                    case 12:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=28&nombre_provincia=Madrid");
                        break;
                    case 13:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=30&nombre_provincia=Murcia");
                        break;
                    case 14:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=31&nombre_provincia=Navarra");
                        break;
                    case 15:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=paisVasco");
                        break;
                    case 16:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/selecc_provincia.jsp?seleccion=comunidad&comunidad=valenciana");
                        break;
                    case 17:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=51&nombre_provincia=Ceuta");
                        break;
                    case 18:
                        // Last case, so leaving out break changes nothing.
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=52&nombre_provincia=Melilla");

                }
            }

            // Position indexes andalucia; each case loads the office list for that province, with
            // accented names percent-encoded in the URL.
            void selectAndalusiaProvince(AdapterView parent, View view, int position, long id) {
                //Cual if cargar el link con el piso que devuelve el valor del item que clique
                switch (position) {
                    case 0:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=04&nombre_provincia=Almer%C3%ADa");

                        break;
                    case 1:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=11&nombre_provincia=C%C3%A1diz");

                        break;
                    case 2:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=14&nombre_provincia=C%C3%B3rdoba");

                        break;
                    case 3:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=18&nombre_provincia=Granada");

                        break;
                    case 4:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=21&nombre_provincia=Huelva");

                        break;
                    case 5:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=23&nombre_provincia=Ja%C3%A9n");

                        break;
                    case 6:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=29&nombre_provincia=M%C3%A1laga");

                        break;
                    case 7:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=41&nombre_provincia=Sevilla");

                        break;
                }
            }

            // Positions 0 to 2 follow aragon; any other position loads nothing.
            void selectAragonProvince(AdapterView parent, View view, int position, long id) {
                if (position == 0) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=22&nombre_provincia=Huesca");
                } else if (position == 1) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=44&nombre_provincia=Teruel");
                } else if (position == 2) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=50&nombre_provincia=Zaragoza");
                }
            }

            // Positions 0 and 1 follow canarias, whose list label for position 1 is shorter than
            // the name sent in the URL.
            void selectCanariasProvince(AdapterView parent, View view, int position, long id) {
                if (position == 0) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=35&nombre_provincia=Las%20Palmas");
                } else if (position == 1) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=38&nombre_provincia=Santa%20Cruz%20de%20Tenerife");
                }
            }

            // Cases 0 to 4 follow castillaLaMancha; any other position falls through the switch
            // without loading.
            void selectCastillaLaManchaProvince(AdapterView parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=02&nombre_provincia=Albacete");
                        break;
                    case 1:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=13&nombre_provincia=Ciudad%20Real");
                        break;
                    case 2:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=16&nombre_provincia=Cuenca");
                        break;
                    case 3:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=19&nombre_provincia=Guadalajara");
                        break;
                    case 4:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=45&nombre_provincia=Toledo");
                        break;

                }
            }

            // Cases 0 to 8 follow castillaYLeon; any other position loads nothing.
            void selectCastillaLeonProvince(AdapterView parent, View view, int position, long id) {
                //Cual if cargar el link con el piso que devuelve el valor del item que clique
                switch (position) {
                    case 0:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=05&nombre_provincia=%C3%81vila");
                        break;
                    case 1:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=09&nombre_provincia=Burgos");
                        break;
                    case 2:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=24&nombre_provincia=Le%C3%B3n");
                        break;
                    case 3:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=34&nombre_provincia=Palencia");
                        break;
                    case 4:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=37&nombre_provincia=Salamanca");
                        break;
                    case 5:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=40&nombre_provincia=Segovia");
                        break;
                    case 6:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=42&nombre_provincia=Soria");
                        break;
                    case 7:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=47&nombre_provincia=Valladolid");
                        break;
                    case 8:
                        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=49&nombre_provincia=Zamora");
                        break;
                }
            }

            // Positions 0 to 3 follow catalunya.
            void selectCatalunyaProvince(AdapterView parent, View view, int position, long id) {
                if (position == 0) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=08&nombre_provincia=Barcelona");
                } else if (position == 1) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=17&nombre_provincia=Girona");
                } else if (position == 2) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=25&nombre_provincia=Lleida");
                } else if (position == 3) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=43&nombre_provincia=Tarragona");
                }
            }

            // Positions 0 and 1 follow extremadura.
            void selectExtremaduraProvince(AdapterView parent, View view, int position, long id) {
                if (position == 0) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=06&nombre_provincia=Badajoz");
                } else if (position == 1) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=10&nombre_provincia=C%C3%A1ceres");
                }
            }

            // Positions 0 to 3 follow galicia.
            void selectGaliciaProvince(AdapterView parent, View view, int position, long id) {
                if (position == 0) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=15&nombre_provincia=A%20Coru%F1a");
                } else if (position == 1) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=27&nombre_provincia=Lugo");
                } else if (position == 2) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=32&nombre_provincia=Ourense");
                } else if (position == 3) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=36&nombre_provincia=Pontevedra");
                }
            }

            // Positions 0 to 2 follow paisVasco.
            void selectPaisVascoProvince(AdapterView parent, View view, int position, long id) {
                if (position == 0) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=01&nombre_provincia=Araba-%C3%81lava");
                } else if (position == 1) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=20&nombre_provincia=Gipuzkoa");
                } else if (position == 2) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=48&nombre_provincia=Bizkaia");
                }
            }

            // Positions 0 to 2 follow comunidadValenciana.
            void selectValenciaProvince(AdapterView parent, View view, int position, long id) {
                if (position == 0) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=03&nombre_provincia=Alacant");
                } else if (position == 1) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=12&nombre_provincia=Castell%C3%B3");
                } else if (position == 2) {
                    webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/ObtenerOficinas.action?provincia=46&nombre_provincia=Valencia");
                }
            }

        });

        // This load fires onPageStarted and then onPageFinished, which begins the step sequence
        // from the start page.
        webView.loadUrl("https://www.citapreviadnie.es/citaPreviaDni/InicioDNINIE.action");
    }
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.renovar_dni);
        listView = findViewById(R.id.listview);
        // Initial region adapter; onPageFinished sets an equal one again on the procedure page.
        arrayAdapter = new ArrayAdapter<>(this, R.layout.activity_list1, R.id.textView, comunidades);
        // Read before any step changes the title text, so it holds the layout's original title.
        tituloComunidades = ((TextView) findViewById(R.id.titulo_localidades)).getText();
        listView.setAdapter(arrayAdapter);

        // Expects the "dni" extra; numeroDni is used right away for display, the preferences file
        // name and the length check.
        numeroDni = getIntent().getStringExtra("dni");
        @SuppressLint("NonConstantResourceId") TextView n_dni = findViewById(R.id.n_dni);
        n_dni.setText("DNI: "+ numeroDni);


        // Each DNI has its own preferences file named after the number; missing keys default to
        // empty strings.
        SharedPreferences sharedPreferences = getSharedPreferences(numeroDni, Context.MODE_PRIVATE);
        validez = sharedPreferences.getString("fecha_validez","");
        soporte = sharedPreferences.getString("numero_soporte", "");
        // Example pattern: "dd mm yyyy" becomes "dd/mm/yyyy".
        validezParse = validez.replaceAll(" ","/");



        // Example: "12345678Z" gives dniNumeros "12345678" and letraDNI "Z"; a shorter string is
        // used whole, and its last character also becomes the letter.
        if(numeroDni.length() < 8){
            dniNumeros=numeroDni;
        }else {
            dniNumeros = numeroDni.substring(0, 8);
        }

        letraDNI=getLastN(numeroDni,1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails at once if the toolbar did not become the action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHome();
        // Keeps the screen on for the whole flow while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must be assigned before Cargar runs at the end of this method.
        webView = findViewById(R.id.webview);
        WebView.setWebContentsDebuggingEnabled(false);
        // JavaScript is required by every evaluateJavascript step in Cargar.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        WebView.clearClientCertPreferences(null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // Mixed content is blocked, and file URLs cannot read other origins or other files.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);

        webSettings.setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // Cargar comes last, once the WebView, the DNI parts and the support value are ready,
        // since the start-page step writes them into the form.
        Cargar();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like the back button; false is returned after onBackPressed has
        // already run.
        onBackPressed();
        return false;
    }

    /** Dialog-button bridge of app.cert.handlers.DialogDismissListener 7 (the certificate error popup). */
    public static void a3c_1_dialogo_error_certificado_2_3_2021(DialogInterface dialog, int which) {
        // Forwards to the empty handler, so calling it has no effect.
        dismissErrorPopup(dialog, which);
    }
}
