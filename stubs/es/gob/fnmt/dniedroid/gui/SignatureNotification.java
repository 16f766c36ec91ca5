// Stand-in for the DNIe library's SignatureNotification (es.gob.fnmt.dniedroid.gui): the listener
// told of the steps of a signature made with the DNIe.
package es.gob.fnmt.dniedroid.gui;

public interface SignatureNotification {
    enum sign_callback_notify { SIGNATURE_INIT, SIGNATURE_UPDATE, SIGNATURE_START, SIGNATURE_DONE }

    void doNotify(sign_callback_notify notification);
}
