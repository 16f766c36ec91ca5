package app.cert.handlers;

import android.security.KeyChainAliasCallback;
import android.util.Log;
import android.webkit.ClientCertRequest;

import com.solrero.cert.ComprobarCertificadoInstalado;

/**
 * Receives the user's pick from the key chain alias chooser for one pending client certificate
 * request.
 */
public final class AliasChooserCallback implements KeyChainAliasCallback
{
    public final CertRequestWebViewClient owner;
    public final ClientCertRequest request;

    public AliasChooserCallback(final CertRequestWebViewClient owner, final ClientCertRequest request)
    {
        this.owner = owner;
        this.request = request;
    }

    /**
     * Every call ends the request: it is either cancelled now or handed to ClientCertKeyTask,
     * which proceeds or ignores it.
     */
    @Override
    public final void alias(final String alias)
    {
        final ClientCertRequest innerRequest = this.request;
        final ComprobarCertificadoInstalado certInstaller = this.owner.certChecker;


        // On null the checker's loadFailed flag is set before the request is cancelled.
        if (alias == null)
        {
            Log.v("errores", "certificado no encontrado");
            certInstaller.loadFailed = true;
            innerRequest.cancel(); // No alias was chosen
        }
        else
        {
            // Execute the task now we got an alias, asynchronously!
            new ClientCertKeyTask(certInstaller, innerRequest, alias).execute();
        }
    }
}
