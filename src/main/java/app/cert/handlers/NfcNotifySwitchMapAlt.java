/*
 * Holds a separately initialized table with the same mapping of NFC_callback_notify constants to
 * the numbers 1 to 6, so a switch can branch on the entry at a constant's ordinal. The table is
 * filled once, when the class is first initialized, and is not written again.
 */
package app.cert.handlers;

import es.gob.fnmt.dniedroid.nfc.NFCCommReaderFragment;

// Case labels for switches over NFC_callback_notify, indexed by ordinal.
public abstract class NfcNotifySwitchMapAlt {

    /**
     * One slot per enum constant, indexed by ordinal. A constant that no block below assigns keeps
     * the default 0, so a switch reading it reaches its default branch.
     */
    public static final int[] $SwitchMap$es$gob$fnmt$dniedroid$nfc$NFCCommReaderFragment$NFCCommReaderFragmentListener$NFC_callback_notify = new int[NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify.values().length];

    static {
        // Each assignment is wrapped separately, so if a constant no longer exists at run time
        // only its NoSuchFieldError is swallowed and its slot stays 0 while the rest are still
        // filled.
        try {
            $SwitchMap$es$gob$fnmt$dniedroid$nfc$NFCCommReaderFragment$NFCCommReaderFragmentListener$NFC_callback_notify[NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify.NFC_TASK_INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$es$gob$fnmt$dniedroid$nfc$NFCCommReaderFragment$NFCCommReaderFragmentListener$NFC_callback_notify[NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify.NFC_TASK_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$es$gob$fnmt$dniedroid$nfc$NFCCommReaderFragment$NFCCommReaderFragmentListener$NFC_callback_notify[NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify.FINAL_TASK_INIT.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$es$gob$fnmt$dniedroid$nfc$NFCCommReaderFragment$NFCCommReaderFragmentListener$NFC_callback_notify[NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify.FINAL_TASK_DONE.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$es$gob$fnmt$dniedroid$nfc$NFCCommReaderFragment$NFCCommReaderFragmentListener$NFC_callback_notify[NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            // NFC_TASK_FINISHED gets 6, the last label; the values come from the order of these
            // blocks, not from the ordinals.
            $SwitchMap$es$gob$fnmt$dniedroid$nfc$NFCCommReaderFragment$NFCCommReaderFragmentListener$NFC_callback_notify[NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify.NFC_TASK_FINISHED.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
    }
}
