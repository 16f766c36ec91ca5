package app.cert.handlers;

import android.content.Context;
import android.os.AsyncTask;
import android.security.KeyChain;
import android.security.KeyChainException;
import android.webkit.ClientCertRequest;

import com.solrero.cert.ComprobarCertificadoInstalado;

/**
 * Loads the chosen alias's private key and chain off the main thread, because
 * KeyChain.getPrivateKey and getCertificateChain block. It then answers the WebView request.
 */
public final class ClientCertKeyTask extends AsyncTask<Void, Void, Void>
{
    public final ClientCertRequest request;
    public final String alias;
    public final Context context;

    public ClientCertKeyTask(final ComprobarCertificadoInstalado certChecker, final ClientCertRequest request, final String alias)
    {
        // Only the application context is kept, so the task holds no reference to the activity.
        this.context = certChecker.getApplicationContext();
        this.request = request;
        this.alias = alias;
    }

    @Override
    public final Void doInBackground(final Void[] params)
    {
        final ClientCertRequest request2 = this.request;
        final String alias2 = this.alias;
        final Context context2 = this.context;

        try
        {
            // The results go into static fields, so each run overwrites the previous key and
            // chain. A missing key comes back as null rather than an exception.
            ComprobarCertificadoInstalado.signingKey = KeyChain.getPrivateKey(context2, alias2);
            ComprobarCertificadoInstalado.certificateChain = KeyChain.getCertificateChain(context2, alias2);
        }
        catch (final InterruptedException | KeyChainException e)
        {
            // Ignore request if the key or certificate chain could not be obtained
            request2.ignore();
            return null;
        }

        // proceed reads the static fields just assigned, not local copies.
        request2.proceed(ComprobarCertificadoInstalado.signingKey, ComprobarCertificadoInstalado.certificateChain);
        return null;
    }
}
