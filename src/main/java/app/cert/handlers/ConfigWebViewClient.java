/*
 * WebViewClient whose behaviour depends on an integer mode. Modes 0, 2 and 3 load each requested
 * URL in the same WebView. Mode 1 runs a JavaScript expression once a page has finished and passes
 * the result to a WebResultCallback. Other modes keep the default behaviour.
 */
package app.cert.handlers;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ConfigWebViewClient extends WebViewClient {

    public static final int DEFAULT_MODE = 0;
    public final int mode;
    public final Object owner;

    // a general WebViewClient class
    public ConfigWebViewClient(Object owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (mode) {
            case 3:
            case 2:
            case 0:
                // Loading the URL explicitly keeps navigation inside this WebView.
                view.loadUrl(url);
                return false;
            default:
                return super.shouldOverrideUrlLoading(view,url);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (mode) {
            case 1:
                // The value of the expression arrives asynchronously at a WebResultCallback with
                // mode 1, which holds this client.
                view.evaluateJavascript("dataFromParent.mobileQrParams.qk", new WebResultCallback(this, 1));
                break;
            default:
                super.onPageFinished(view, url);
                break;
        }
    }

}
