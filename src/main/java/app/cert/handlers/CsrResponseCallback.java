/*
 * Turns a challenge string returned by page JavaScript into a signed SPKAC certificate request for
 * the key pair. The request's Base64 text is put into a script through the format string, and that
 * script runs in the owner's web view. Its result goes to callback. A failure while building,
 * signing, encoding or running the script goes to errorHandler instead.
 */
package app.cert.handlers;

import android.webkit.ValueCallback;

import java.security.KeyPair;

import org.spongycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;
import org.spongycastle.jce.netscape.NetscapeCertRequest;
import org.spongycastle.util.encoders.Base64;

public final class CsrResponseCallback implements ValueCallback {
    public final ValueCallback callback;
    public final DataCallback errorHandler;
    public final String format;
    public final DocumentSigner owner;
    public final KeyPair keyPair;

    public CsrResponseCallback(DocumentSigner owner, KeyPair keyPair, String format, WebResultCallback callback, DataCallback errorHandler) {
        this.owner = owner;
        this.keyPair = keyPair;
        this.format = format;
        this.callback = callback;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void onReceiveValue(Object csrString) {
        Object[] objArr = new Object[1];
        // The cast happens outside the try block, so a non-String value throws ClassCastException
        // to the caller instead of reaching errorHandler.
        String string = (String) csrString;
        try {
            // Build and sign an SPKAC request with the received challenge
            NetscapeCertRequest netscapeCertRequest = new NetscapeCertRequest(
                    string, new AlgorithmIdentifier(PKCSObjectIdentifiers.sha1WithRSAEncryption, null), keyPair.getPublic());
            netscapeCertRequest.sign(keyPair.getPrivate());
            // The DER encoding of the signed request is what gets Base64-encoded on the next line.
            byte[] bytes = netscapeCertRequest.toASN1Primitive().getEncoded();
            objArr[0] = new String(Base64.encode(bytes));
            // format must hold one placeholder for the Base64 text. For example, "f('%s')" becomes
            // "f('<base64>')".
            string = String.format(format, objArr);
            owner.webView.evaluateJavascript(string, callback);
        } catch (Exception ex) {
            errorHandler.onError(ex);
        }
    }
}
