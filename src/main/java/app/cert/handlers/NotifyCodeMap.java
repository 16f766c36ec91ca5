/*
 * Holds two lookup tables that turn the ordinal of a DNIeDroid signature notification, or of an
 * NFC reader notification, into the fixed numbers 1 to 4. Switch statements elsewhere can then
 * branch on those numbers. Each table is sized from its enum's values(), and a slot that is never
 * assigned keeps the value 0.
 */
package app.cert.handlers;

import es.gob.fnmt.dniedroid.gui.SignatureNotification;
import es.gob.fnmt.dniedroid.nfc.NFCCommReaderFragment;

/**
 * Ordinal maps for switches over the DNIeDroid signature and NFC notifications.
 */
public abstract class NotifyCodeMap {

    public static final int[] $SwitchMap$es$gob$fnmt$dniedroid$gui$SignatureNotification$sign_callback_notify = new int[SignatureNotification.sign_callback_notify.values().length];
    /**
     * Assigned in the static block below, after the signature entries are filled.
     */
    public static final int[] $SwitchMap$es$gob$fnmt$dniedroid$nfc$NFCCommReaderFragment$NFCCommReaderFragmentListener$NFC_callback_notify;

    static {
        // Each entry has its own try. A constant absent from the library at run time throws
        // NoSuchFieldError for that entry only, which leaves its slot at 0 instead of failing
        // class initialisation.
        try {
            $SwitchMap$es$gob$fnmt$dniedroid$gui$SignatureNotification$sign_callback_notify[SignatureNotification.sign_callback_notify.SIGNATURE_INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$es$gob$fnmt$dniedroid$gui$SignatureNotification$sign_callback_notify[SignatureNotification.sign_callback_notify.SIGNATURE_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$es$gob$fnmt$dniedroid$gui$SignatureNotification$sign_callback_notify[SignatureNotification.sign_callback_notify.SIGNATURE_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$es$gob$fnmt$dniedroid$gui$SignatureNotification$sign_callback_notify[SignatureNotification.sign_callback_notify.SIGNATURE_DONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Same mapping for the NFC notifications: init 1, update 2, error 3, finished 4.
        $SwitchMap$es$gob$fnmt$dniedroid$nfc$NFCCommReaderFragment$NFCCommReaderFragmentListener$NFC_callback_notify = new int[NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify.values().length];
        try {
            $SwitchMap$es$gob$fnmt$dniedroid$nfc$NFCCommReaderFragment$NFCCommReaderFragmentListener$NFC_callback_notify[NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify.NFC_TASK_INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$es$gob$fnmt$dniedroid$nfc$NFCCommReaderFragment$NFCCommReaderFragmentListener$NFC_callback_notify[NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify.NFC_TASK_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$es$gob$fnmt$dniedroid$nfc$NFCCommReaderFragment$NFCCommReaderFragmentListener$NFC_callback_notify[NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$es$gob$fnmt$dniedroid$nfc$NFCCommReaderFragment$NFCCommReaderFragmentListener$NFC_callback_notify[NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify.NFC_TASK_FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
