package com.solrero.midni;

import static com.solrero.midni.Docs.click;
import static com.solrero.midni.Docs.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;

import com.solrero.bd.ListSolicitudes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RenovarDNITest.ScriptLog.class)
public class RenovarDNITest {
    static final String SITE = "https://www.citapreviadnie.es/citaPreviaDni/";

    /** Keeps every script the page is given, with its callback, so the test can answer them. */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        static final Map<String, ValueCallback<String>> scripts = new LinkedHashMap<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.put(script, callback);
        }
    }

    private static void answer(String scriptPart, String value) {
        for (Map.Entry<String, ValueCallback<String>> e : new ArrayList<>(ScriptLog.scripts.entrySet())) {
            if (e.getKey().contains(scriptPart) && e.getValue() != null) {
                e.getValue().onReceiveValue(value);
            }
        }
    }

    @Test
    public void appointmentFlowFillsTheFormChoosesProvinceChecksFieldsAndReportsSiteErrors() {
        ScriptLog.scripts.clear();
        Docs.prefs("12345678Z").edit().putString("fecha_validez", "05 11 2031").apply();
        RenovarDNI r = Robolectric.buildActivity(RenovarDNI.class, new Intent(Docs.app(), RenovarDNI.class).putExtra("dni", "12345678Z")).setup().get();
        WebView web = r.findViewById(R.id.webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertEquals(SITE + "InicioDNINIE.action", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, r.findViewById(R.id.numero_soporte).getVisibility());

        client.onPageFinished(web, SITE + "InicioDNINIE.action");
        List<String> js = new ArrayList<>(ScriptLog.scripts.keySet());
        assertTrue(js.contains("document.querySelector(\"#numDocumento\").value=\"12345678\";"));
        assertTrue(js.contains("document.querySelector(\"#letraDocumento\").value=\"Z\";"));
        assertTrue(js.toString(), js.contains("document.querySelector(\"#fechaValidez\").value=\"05\\/11\\/2031\";"));
        assertEquals(View.VISIBLE, r.findViewById(R.id.numero_soporte).getVisibility());
        click(r.findViewById(R.id.boton_continuar));
        assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("Debe introducir el equipo"));
        ((EditText) r.findViewById(R.id.equipo_expedicion)).setText("ABC");
        ((EditText) r.findViewById(R.id.codigo_seguidad)).setText("123");
        click(r.findViewById(R.id.boton_continuar));
        assertTrue(ScriptLog.scripts.containsKey("document.querySelector(\"#codEquipo\").value=\"ABC\";"));

        client.onPageFinished(web, SITE + "InicioTramite.action?idDocumento=D");
        assertEquals(View.VISIBLE, r.findViewById(R.id.pagina_autonomias).getVisibility());
        ListView list = r.findViewById(R.id.listview);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        String andalucia = SITE + "selecc_provincia.jsp?seleccion=comunidad&comunidad=andalucia";
        assertEquals(andalucia, shadowOf(web).getLastLoadedUrl());
        client.onPageFinished(web, andalucia);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(SITE + "ObtenerOficinas.action?provincia="));
        client.onPageFinished(web, SITE + "InicioTramite.action?idDocumento=D"); // back to the communities
        assertEquals("ANDALUCÍA", list.getAdapter().getItem(0));

        client.onPageFinished(web, SITE + "ConfigurarCita_solicitar.action?Dia=1");
        assertEquals(View.VISIBLE, r.findViewById(R.id.pagina_final).getVisibility());
        ((EditText) r.findViewById(R.id.telefono)).setText("600000000");
        click(r.findViewById(R.id.boton_aceptar));
        assertEquals("Debe intruducir su email.", shadowOf(dialog()).getMessage().toString());

        client.onPageFinished(web, SITE + "GestionarCita_solicitar.action");
        answer("GestionarCita_solicitar_action > ul", "\"No hay citas\"");
        assertEquals("No hay citas", shadowOf(dialog()).getMessage().toString());
        web.loadUrl("about:blank");
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(SITE + "InicioDNINIE.action", shadowOf(web).getLastLoadedUrl());
        client.onPageFinished(web, SITE + "GestionarCita_solicitar.action");
        answer("GestionarCita_solicitar_action > ul", "\"No hay citas\"");
        click(dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(ListSolicitudes.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
    }
}
