// Stand-in for the DNIe library's NFCCommReaderFragment (es.gob.fnmt.dniedroid.nfc): the fragment that
// reads a DNIe over NFC with the CAN in its arguments and tells the hosting activity, its
// NFCCommReaderFragmentListener, how the read goes. Nothing is read from a chip: a test presents the
// card data with presentCard(can, card, keyStore, pin), and the resumed fragment then drives the
// listener as the library does: NFC_TASK_INIT, NFC_TASK_UPDATE, getCanToStore(the card's key store,
// CAN, card, null), NFC_TASK_FINISHED. The card's key store (DnieKeyStore) signs only with the
// card's PIN. A tag with no card presented, or a card whose CAN differs from the one asked for (the
// secure channel fails), gives ERROR. The steps run on the main looper, one after the other.
package es.gob.fnmt.dniedroid.nfc;

import android.app.Activity;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.security.KeyStore;

import de.tsenger.androsmex.data.CANSpecDO;
import es.gob.jmulticard.card.baseCard.mrtd.MrtdCard;

public class NFCCommReaderFragment extends Fragment implements NfcAdapter.ReaderCallback {

    public interface NFCCommReaderFragmentListener {
        enum NFC_callback_notify {
            NFC_TASK_INIT, NFC_TASK_UPDATE, NFC_TASK_FINISHED, ERROR, FINAL_TASK_INIT, FINAL_TASK_DONE
        }

        void doNotify(NFC_callback_notify notification, String info);

        CANSpecDO getCanToStore(KeyStore keyStore, String can, MrtdCard card, String password);
    }

    /** The card on the reader: its CAN (null answers any), data, certificate key store and PIN. */
    private static String cardCan;
    private static MrtdCard card;
    private static KeyStore cardKeyStore;
    private static String cardPin;
    private static NFCCommReaderFragment resumed;

    private NFCCommReaderFragmentListener listener;

    /**
     * Brings a card to the reader (a test's call): the reader fragment resumed last reads it at once,
     * else the next one to resume does. Each presented card is read once.
     */
    public static void presentCard(String can, MrtdCard mrtdCard, KeyStore keyStore, String pin) {
        cardCan = can;
        card = mrtdCard;
        cardKeyStore = keyStore;
        cardPin = pin;
        if (resumed != null && card != null && resumed.onScreen()) {
            resumed.readCard();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A newly attached reader supersedes the one resumed before it.
        resumed = null;
        if (context instanceof NFCCommReaderFragmentListener) {
            listener = (NFCCommReaderFragmentListener) context;
        }
    }

    /** Whether the hosting activity is still on screen (not finishing or destroyed). */
    private boolean onScreen() {
        return !(listener instanceof Activity) || !(((Activity) listener).isFinishing() || ((Activity) listener).isDestroyed());
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = this;
        if (card != null) {
            readCard();
        }
    }

    @Override
    public void onPause() {
        if (resumed == this) {
            resumed = null;
        }
        super.onPause();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /** A tag came near the reader: reads the card on it. */
    @Override
    public void onTagDiscovered(Tag tag) {
        readCard();
    }

    private void readCard() {
        final NFCCommReaderFragmentListener target = listener;
        if (target == null) {
            return;
        }
        final MrtdCard read = card;
        final KeyStore keyStore;
        try {
            keyStore = cardKeyStore == null ? null : DnieKeyStore.open(cardKeyStore, cardPin);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        final String cardAccessNumber = cardCan;
        card = null;
        Bundle args = getArguments();
        final String can = args == null ? null : args.getString("CAN");
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            target.doNotify(NFCCommReaderFragmentListener.NFC_callback_notify.NFC_TASK_INIT, null);
            if (read == null) {
                target.doNotify(NFCCommReaderFragmentListener.NFC_callback_notify.ERROR, "No DNIe on the reader");
                return;
            }
            if (cardAccessNumber != null && !cardAccessNumber.equals(can)) {
                target.doNotify(NFCCommReaderFragmentListener.NFC_callback_notify.ERROR, "Wrong CAN: the secure channel failed");
                return;
            }
            target.doNotify(NFCCommReaderFragmentListener.NFC_callback_notify.NFC_TASK_UPDATE, null);
            target.getCanToStore(keyStore, can, read, null);
            target.doNotify(NFCCommReaderFragmentListener.NFC_callback_notify.NFC_TASK_FINISHED, null);
        });
    }
}
