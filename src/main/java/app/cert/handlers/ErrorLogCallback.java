package app.cert.handlers;

import android.util.Log;
import android.webkit.ValueCallback;

/**
 * Logs the result of a script evaluation under the "errorfirma" tag.
 */
public final class ErrorLogCallback implements ValueCallback<String> {

    @Override
    public void onReceiveValue(String value) {
        Log.v("errorfirma", value);
    }
}
