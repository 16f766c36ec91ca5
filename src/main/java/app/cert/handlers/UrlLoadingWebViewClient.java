package app.cert.handlers;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient que carga cada URL solicitada en el propio WebView.
 */
public final class UrlLoadingWebViewClient extends WebViewClient {

    // region ═══════════════════════════════════════════════════════════════════════════════════
    // STATE
    // ═══════════════════════════════════════════════════════════════════════════════════════════

    public final int mode;
    // endregion

    /**
     * @param mode selector de modo
     */
    public UrlLoadingWebViewClient(int mode) {
        this.mode = mode;
    }

    // region ═══════════════════════════════════════════════════════════════════════════════════
    // WEBVIEWCLIENT OVERRIDES
    // ═══════════════════════════════════════════════════════════════════════════════════════════


    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every mode behaves the same: the URL is loaded into this WebView. Returning false also
        // lets the WebView go on with the original load.
        switch (mode) {
            case 0:
            default:
                view.loadUrl(url);
                return false;
        }
    }
    // endregion
}
