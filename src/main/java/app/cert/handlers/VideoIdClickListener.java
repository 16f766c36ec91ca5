/*
 * Handles the two buttons of the video identification dialog. Index 0 only closes the dialog. Any
 * other index closes it, sets up the screen's WebView with its settings, a desktop user agent, and
 * chrome and page clients, loads the onboarding page and shows a progress bar. The WebView
 * reference is stored on the activity, so later code on that screen works with this configured
 * instance.
 */
package app.cert.handlers;

import com.solrero.cert.CertEndpoints;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.solrero.cert.VideoIDVerificacion;
import com.solrero.midni.R;

public final class VideoIdClickListener implements View.OnClickListener {
    public final VideoIDVerificacion activity;
    public final int index;

    public VideoIdClickListener(VideoIDVerificacion activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        VideoIDVerificacion verification = activity;
        switch (i) {
            case 0: {
                verification.dialog.dismiss();
                break;
            }
            default: {
                verification.dialog.dismiss();
                // This setting is static and applies to every WebView in the process.
                WebView.setWebContentsDebuggingEnabled(false);
                (verification.webView = (WebView) verification.findViewById(R.id.web_view)).getSettings().setLoadWithOverviewMode(true);
                verification.webView.getSettings().setUseWideViewPort(true);
                verification.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                verification.webView.getSettings().setGeolocationEnabled(true);
                verification.webView.getSettings().setAllowContentAccess(true);
                verification.webView.getSettings().setAllowFileAccess(true);
                verification.webView.getSettings().setDatabaseEnabled(true);
                verification.webView.getSettings().setDomStorageEnabled(true);
                verification.webView.getSettings().setLoadsImagesAutomatically(true);
                // Media on the page will not start playing without a user gesture.
                verification.webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
                verification.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                verification.webView.getSettings().setJavaScriptEnabled(true);
                // Replaces the default WebView user agent with a desktop Firefox string.
                verification.webView.getSettings()
                        .setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:77.0) Gecko/20190101 Firefox/77.0");
                verification.webView.setWebChromeClient(new WebChromeClient());
                // A WebView keeps only the last client set, so ConfigWebViewClient is replaced at
                // once by VideoIdWebClient2, and only that one receives page events.
                verification.webView.setWebViewClient(new ConfigWebViewClient(verification, 0));
                verification.webView.setWebViewClient(new VideoIdWebClient2(verification));
                // The page clients are in place before loading starts, so they see this load's
                // events.
                verification.webView.loadUrl(CertEndpoints.download("/InterconexionOnboarding/OnBoarding?op=101"));
                // The bar is shown once loading has been started.
                verification.findViewById(R.id.progressBar2).setVisibility(View.VISIBLE);
            }
        }
    }
}
