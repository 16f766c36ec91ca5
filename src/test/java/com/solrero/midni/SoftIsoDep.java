package com.solrero.midni;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

/**
 * Robolectric's IsoDep with a {@link SoftCard} behind it: every APDU the app transceives goes to the card put
 * on the reader with {@link #present}. Use with {@code @Config(shadows = SoftIsoDep.class)}.
 */
@Implements(IsoDep.class)
public class SoftIsoDep extends ShadowIsoDep {
    private static volatile SoftCard card;

    /** Puts the card on the reader and gives the intent the NFC dispatch hands the activity for it. */
    public static Intent present(SoftCard softCard) {
        card = softCard;
        Tag tag = Tag.createMockTag(new byte[]{1, 2, 3, 4}, new int[]{3 /* ISO-DEP */}, new Bundle[]{new Bundle()}, 0L);
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    @Implementation
    @Override
    protected byte[] transceive(byte[] apdu) throws IOException {
        SoftCard c = card;
        if (c == null) {
            throw new IOException("Tag was lost.");
        }
        return c.transceive(apdu);
    }
}
