/*
 * Exposes handleError to page JavaScript through JavascriptInterface. Each call prefixes the
 * message with "JavaScript error: ", wraps it in an Exception and passes it to the stored
 * handler's onError.
 */
package app.cert.handlers;

import android.webkit.JavascriptInterface;

import app.capture.StringUtils2;

public final class JsErrorBridge {

    public final DataCallback errorHandler;

    public JsErrorBridge(ReadResultHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @JavascriptInterface
    public void handleError(final String error) {
        String errorMessage = StringUtils2.concat("JavaScript error: ", error);
        final Exception e = new Exception(errorMessage);
        errorHandler.onError(e);
    }
}
