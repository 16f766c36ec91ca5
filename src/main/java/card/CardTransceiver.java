package card;

import java.io.IOException;
import java.util.Arrays;

import de.tsenger.androsmex.d.d.a_2;

import messaging.SecureMessaging;
import messaging.SecureMessagingException;

/**
 * Sends command objects to a card. Once PACE has set secureMessaging, every command is protected
 * with it and every response checked and unwrapped. A status word other than 9000 throws.
 */
public abstract class CardTransceiver {
    public SecureMessaging secureMessaging;

    /** The channel to the card: one command APDU in, one response APDU (data and status) out. */
    protected abstract byte[] transceive(byte[] apdu) throws IOException;

    public final void a(a_2 command) throws IOException, SecureMessagingException {
        byte[] apdu = command.getApdu();
        if (secureMessaging != null) {
            apdu = secureMessaging.wrap(apdu);
        }
        byte[] response = transceive(apdu);
        if (response == null || response.length < 2) {
            throw new IOException("No status word in the card's response");
        }
        if (secureMessaging != null) {
            response = secureMessaging.unwrap(response);
        }
        int sw = (response[response.length - 2] & 0xFF) << 8 | response[response.length - 1] & 0xFF;
        if (sw != 0x9000) {
            throw new IOException(String.format("Card returned status %04X", sw));
        }
        command.response = Arrays.copyOf(response, response.length - 2);
    }
}
