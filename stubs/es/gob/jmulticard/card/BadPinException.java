// Stand-in for the DNIe library's wrong-PIN error (es.gob.jmulticard.card): the card refused the
// password it was given. It reaches the app as the cause of the failed signature.
package es.gob.jmulticard.card;

public final class BadPinException extends Exception {
    public BadPinException() {
        super("PIN incorrecto");
    }
}
