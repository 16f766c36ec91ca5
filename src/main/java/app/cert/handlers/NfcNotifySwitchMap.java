/*
 * Builds a lookup table that turns each NFC_callback_notify constant into a fixed small number, so
 * a switch can index the table by the constant's ordinal and branch on 1 to 6. The array is filled
 * once in the static initializer and never changes afterwards.
 */
package app.cert.handlers;

import es.gob.fnmt.dniedroid.nfc.NFCCommReaderFragment;

// Case labels for switches over NFC_callback_notify, indexed by ordinal.
public abstract class NfcNotifySwitchMap {

    /**
     * Sized to the enum's current number of constants, so every ordinal is a valid index.
     * Constants not listed below keep 0, which matches no case label and falls to a switch's
     * default branch.
     */
    public static final int[] $SwitchMap$es$gob$fnmt$dniedroid$nfc$NFCCommReaderFragment$NFCCommReaderFragmentListener$NFC_callback_notify = new int[NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify.values().length];

    static {
        // Each entry has its own try, so a constant missing from the enum at run time raises
        // NoSuchFieldError for that entry alone. The other entries are still filled and the
        // missing slot stays 0; for example, the slot at NFC_TASK_INIT's ordinal holds 1.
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
            // ERROR maps to 5 and NFC_TASK_FINISHED to 6. The numbers follow the order of these
            // blocks, not the enum's own order.
            $SwitchMap$es$gob$fnmt$dniedroid$nfc$NFCCommReaderFragment$NFCCommReaderFragmentListener$NFC_callback_notify[NFCCommReaderFragment.NFCCommReaderFragmentListener.NFC_callback_notify.NFC_TASK_FINISHED.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
    }
}
