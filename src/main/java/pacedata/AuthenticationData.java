package pacedata;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The dynamic authentication data object (tag 0x7C) a General Authenticate command carries and
 * returns. Data object n inside it has the context tag 0x80 | n, so getData(0) is the encrypted
 * nonce, getData(2) the card's mapping data, getData(4) its ephemeral key and getData(6) its token.
 */
public final class AuthenticationData {
    private final Map<Integer, byte[]> objects = new HashMap<>();

    /** An empty 7C object. */
    public AuthenticationData() {
    }

    /** One data object with context tag 0x80 | tag. */
    public AuthenticationData(byte tag, byte[] data) {
        objects.put(tag & 0x1F, data);
    }

    /** Parses an encoded 7C object; an empty reply gives an empty object. */
    public AuthenticationData(byte[] encoded) {
        if (encoded == null || encoded.length == 0) {
            return;
        }
        if ((encoded[0] & 0xFF) != 0x7C) {
            throw new IllegalArgumentException("Not a dynamic authentication data object");
        }
        int[] pos = {1};
        int end = readLength(encoded, pos) + pos[0];
        while (pos[0] < end) {
            int tag = encoded[pos[0]++] & 0xFF;
            int len = readLength(encoded, pos);
            objects.put(tag & 0x1F, Arrays.copyOfRange(encoded, pos[0], pos[0] + len));
            pos[0] += len;
        }
    }

    /** The value of data object 0x80 | n, or null when the object is absent. */
    public byte[] getData(int n) {
        return objects.get(n);
    }

    public byte[] getEncoded() {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (Map.Entry<Integer, byte[]> e : objects.entrySet()) {
            content.write(0x80 | e.getKey());
            writeLength(content, e.getValue().length);
            content.write(e.getValue(), 0, e.getValue().length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x7C);
        writeLength(out, content.size());
        out.write(content.toByteArray(), 0, content.size());
        return out.toByteArray();
    }

    private static int readLength(byte[] b, int[] pos) {
        int len = b[pos[0]++] & 0xFF;
        if (len > 0x80) {
            int n = len & 0x7F;
            len = 0;
            for (int i = 0; i < n; i++) {
                len = len << 8 | b[pos[0]++] & 0xFF;
            }
        }
        return len;
    }

    private static void writeLength(ByteArrayOutputStream out, int len) {
        if (len > 0xFF) {
            out.write(0x82);
            out.write(len >> 8);
        } else if (len > 0x7F) {
            out.write(0x81);
        }
        out.write(len);
    }
}
