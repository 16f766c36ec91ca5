package app.cert.handlers;

import android.security.KeyChain;
import android.util.Log;
import android.webkit.ClientCertRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrero.cert.ComprobarCertificadoInstalado;

/**
 * WebViewClient that answers TLS client certificate requests by asking the user to pick an alias
 * from the key chain.
 */
public abstract class CertRequestWebViewClient extends WebViewClient
{
    public final ComprobarCertificadoInstalado certChecker;

    public CertRequestWebViewClient(final ComprobarCertificadoInstalado certChecker)
    {
        super();
        this.certChecker = certChecker;

    }

    @Override
    public final void onReceivedClientCertRequest(final WebView view, final ClientCertRequest request)
    {
        Log.v("requisito", request.getHost());

        // The server's accepted key types, issuers, host and port are passed so the chooser offers
        // only matching certificates. The request stays pending until AliasChooserCallback
        // resolves it.
        KeyChain.choosePrivateKeyAlias(this.certChecker,
                                       new AliasChooserCallback(this, request), // Callback
                                       request.getKeyTypes(), // For client certificate request
                                       request.getPrincipals(), // For client certificate request
                                       request.getHost(),
                                       request.getPort(),
                                       null // No preselected alias
                                       );
    }
}
