/*
 * Receives an asynchronous value through ValueCallback and casts it to String. It then passes the
 * value with the stored dialog to one of three RenovarDNIWebClient handlers, chosen by mode.
 */
package com.solrero.midni;

import android.webkit.ValueCallback;

import androidx.appcompat.app.AlertDialog;

/**
 * Uses the raw ValueCallback type, so the value arrives as Object; a non-String value throws
 * ClassCastException in every branch.
 */
public final class RenovarValueCallback implements ValueCallback {
    public final int mode;
    public final RenovarDNIWebClient owner;
    public final AlertDialog dialog;

    public RenovarValueCallback(RenovarDNIWebClient owner, AlertDialog alertDialog, int i) {
        this.mode = i;
        this.owner = owner;
        this.dialog = alertDialog;
    }

    @Override
    public final void onReceiveValue(Object value) {
        switch (this.mode) {
            case 0:
                RenovarDNIWebClient.handleErrorPopup(owner, dialog, (String) value);
                break;
            case 1:
                RenovarDNIWebClient.handleAuthResult(owner, dialog, (String) value);
                break;
            default:
                RenovarDNIWebClient.handleAjaxError(owner, dialog, (String) value);
                break;
        }
    }
}
