package base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Base64;

import org.junit.Test;

public class Base64TextTest {

    @Test
    public void encodesUrlSafeUnpaddedAndDecodesBothAlphabets() {
        byte[] data = new byte[257];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        Base64Encoded text = Base64Encoded.encode(data);
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(data), text.value);
        assertArrayEquals(data, text.decode());
        // The standard alphabet with padding reads the same bytes.
        assertArrayEquals(data, new Base32Text(Base64.getEncoder().encodeToString(data)).decode());
    }
}
