package app.cert.handlers;

import android.content.SharedPreferences;
import android.webkit.ValueCallback;

/**
 * Script result callbacks that store the result, without leading and trailing
 * quotes, in the shared preferences:
 * <ul>
 *   <li>kind 0 — as the DNI;</li>
 *   <li>any other kind — as the surname.</li>
 * </ul>
 */
public final class PrefsSaveCallback implements ValueCallback<String> {

    public final int kind;
    public final SharedPreferences prefs;

    /**
     * @param prefs destination {@link SharedPreferences}
     * @param kind  0 = DNI, otherwise surname
     */
    public PrefsSaveCallback(final SharedPreferences prefs, final int kind) {
        this.kind = kind;
        this.prefs = prefs;
    }

    @Override
    public void onReceiveValue(String s) {
        switch (kind) {
            case 0:
                prefs.edit().putString("dni_cap", s.replaceAll("^\"+|\"+$", "")).apply();
                break;
            default:
                prefs.edit().putString("apellido_cap", s.replaceAll("^\"+|\"+$", "")).apply();
                break;
        }
    }
}
