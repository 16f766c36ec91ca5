package com.solrero.midni;

import android.view.View;
import android.webkit.WebViewClient;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

/**
 * The WebViewClient RenovarDNI.Cargar() drives the appointment site with (written there as an
 * anonymous class): the list taps that pick a community or province and the handlers of the texts
 * read back from the page. The static forms take the client first, as the list and value-callback
 * dispatchers call them.
 */
public abstract class RenovarDNIWebClient extends WebViewClient {

    abstract void selectComunidad(AdapterView parent, View view, int position, long id);

    abstract void selectAndalusiaProvince(AdapterView parent, View view, int position, long id);

    abstract void selectAragonProvince(AdapterView parent, View view, int position, long id);

    abstract void selectCanariasProvince(AdapterView parent, View view, int position, long id);

    abstract void selectCastillaLaManchaProvince(AdapterView parent, View view, int position, long id);

    abstract void selectCastillaLeonProvince(AdapterView parent, View view, int position, long id);

    abstract void selectCatalunyaProvince(AdapterView parent, View view, int position, long id);

    abstract void selectExtremaduraProvince(AdapterView parent, View view, int position, long id);

    abstract void selectGaliciaProvince(AdapterView parent, View view, int position, long id);

    abstract void selectPaisVascoProvince(AdapterView parent, View view, int position, long id);

    abstract void selectValenciaProvince(AdapterView parent, View view, int position, long id);

    /** The error list of the first page, kept for the authentication step. */
    abstract void storeInitialError(AlertDialog dialog, String errors);

    abstract void handleErrorPopup(AlertDialog dialog, String errors);

    abstract void handleAjaxError(AlertDialog dialog, String errors);

    static void selectComunidad(RenovarDNIWebClient c, AdapterView parent, View view, int position, long id) {
        c.selectComunidad(parent, view, position, id);
    }

    static void selectAndalusiaProvince(RenovarDNIWebClient c, AdapterView parent, View view, int position, long id) {
        c.selectAndalusiaProvince(parent, view, position, id);
    }

    static void selectAragonProvince(RenovarDNIWebClient c, AdapterView parent, View view, int position, long id) {
        c.selectAragonProvince(parent, view, position, id);
    }

    static void selectCanariasProvince(RenovarDNIWebClient c, AdapterView parent, View view, int position, long id) {
        c.selectCanariasProvince(parent, view, position, id);
    }

    static void selectCastillaLaManchaProvince(RenovarDNIWebClient c, AdapterView parent, View view, int position, long id) {
        c.selectCastillaLaManchaProvince(parent, view, position, id);
    }

    static void selectCastillaLeonProvince(RenovarDNIWebClient c, AdapterView parent, View view, int position, long id) {
        c.selectCastillaLeonProvince(parent, view, position, id);
    }

    static void selectCatalunyaProvince(RenovarDNIWebClient c, AdapterView parent, View view, int position, long id) {
        c.selectCatalunyaProvince(parent, view, position, id);
    }

    static void selectExtremaduraProvince(RenovarDNIWebClient c, AdapterView parent, View view, int position, long id) {
        c.selectExtremaduraProvince(parent, view, position, id);
    }

    static void selectGaliciaProvince(RenovarDNIWebClient c, AdapterView parent, View view, int position, long id) {
        c.selectGaliciaProvince(parent, view, position, id);
    }

    static void selectPaisVascoProvince(RenovarDNIWebClient c, AdapterView parent, View view, int position, long id) {
        c.selectPaisVascoProvince(parent, view, position, id);
    }

    static void selectValenciaProvince(RenovarDNIWebClient c, AdapterView parent, View view, int position, long id) {
        c.selectValenciaProvince(parent, view, position, id);
    }

    static void handleErrorPopup(RenovarDNIWebClient c, AlertDialog dialog, String errors) {
        c.handleErrorPopup(dialog, errors);
    }

    static void handleAuthResult(RenovarDNIWebClient c, AlertDialog dialog, String errors) {
        c.storeInitialError(dialog, errors);
    }

    static void handleAjaxError(RenovarDNIWebClient c, AlertDialog dialog, String errors) {
        c.handleAjaxError(dialog, errors);
    }
}
