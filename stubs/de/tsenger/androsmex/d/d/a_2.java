// Stand-in for the DNIe library's obfuscated command base (de.tsenger.androsmex): an ISO 7816 command
// that a card transceiver sends and whose reply data it keeps.
package de.tsenger.androsmex.d.d;

import java.io.IOException;

import card.CardTransceiver;

import messaging.SecureMessagingException;

public abstract class a_2 {
    /** Reply data without the status word, set once the command has been sent. */
    public byte[] response;

    /** The plain command APDU. */
    public abstract byte[] getApdu();

    /** Sends this command. */
    public void a(CardTransceiver transceiver) throws IOException, SecureMessagingException {
        transceiver.a(this);
    }

    /** The reply data. */
    public byte[] b() {
        return response;
    }
}
