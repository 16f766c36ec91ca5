/*
 * Exposes signText to page JavaScript. It signs the given document through DocumentSigner with the
 * stored key store and returns the signature as Base64 text. On any exception it passes the error
 * to the handler and returns null to the page.
 */
package app.cert.handlers;

import android.webkit.JavascriptInterface;

import java.security.KeyStore;

import org.spongycastle.util.encoders.Base64;

public final class SignTextBridge {

    public final DocumentSigner signer;
    public final KeyStore keyStore;
    public final DataCallback errorHandler;

    public SignTextBridge(DocumentSigner signer, KeyStore keyStore, ReadResultHandler errorHandler) {
        this.signer = signer;
        this.keyStore = keyStore;
        this.errorHandler = errorHandler;
    }

    @JavascriptInterface
    public String signText(final String document, String someString) {
        try {
            final byte[] signature = DocumentSigner.signWithCertificate(signer, document, keyStore);
            byte[] b64Signature = Base64.encode(signature);
            // Base64 output is ASCII, so the platform default charset decodes it unchanged.
            return new String(b64Signature);
        } catch (Exception e) {
            errorHandler.onError(e);
            return null;
        }
    }
}
