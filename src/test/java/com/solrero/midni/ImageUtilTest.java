package com.solrero.midni;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilTest {

    private static void assertRedThenBlue(Bitmap bm, int width, int height) {
        assertEquals(width, bm.getWidth());
        assertEquals(height, bm.getHeight());
        int left = bm.getPixel(width / 4, height / 2);
        int right = bm.getPixel(3 * width / 4, height / 2);
        assertEquals(255, Color.red(left), 12);
        assertEquals(0, Color.blue(left), 12);
        assertEquals(255, Color.blue(right), 12);
        assertEquals(0, Color.red(right), 12);
    }

    @Test
    public void jpeg2000PhotoIsDecoded() {
        Bitmap bm = ImageUtil.decodeImage("image/jp2", new ByteArrayInputStream(TestImages.jp2(48, 64)));
        assertRedThenBlue(bm, 48, 64);
    }

    @Test
    public void plainJpegGoesToBitmapFactory() {
        Bitmap bm = ImageUtil.decodeImage("image/jpeg", new ByteArrayInputStream(TestImages.jpeg(48, 64)));
        assertRedThenBlue(bm, 48, 64);
    }

    @Test
    public void wsqIsDecodedToGreyArgb() throws IOException {
        Bitmap bm = ImageUtil.decodeImage("image/x-wsq", new ByteArrayInputStream(flatWsq(64, 48, 200)));
        assertEquals(64, bm.getWidth());
        assertEquals(48, bm.getHeight());
        assertEquals(0xFFC8C8C8, bm.getPixel(10, 30));
    }

    /**
     * No WSQ encoder is served here, so the test writes the smallest WSQ file by the format's markers: every
     * subband's quantiser bin is 0 (no coefficients coded), so the image is the frame's mean shift, one grey.
     */
    static byte[] flatWsq(int width, int height, int grey) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(0xFFA0);                       // SOI
        out.writeShort(0xFFA4);                       // DTT: 7-tap high pass, 9-tap low pass
        out.writeShort(2 + 2 + 9 * 6);
        out.writeByte(7);
        out.writeByte(9);
        int[] taps = {788485616, 418092273, 40689417, 64538882, 852698679, 377402855, 110624404, 23849465, 37828455};
        for (int tap : taps) {
            out.writeByte(0);                         // sign
            out.writeByte(9);                         // scale: value / 10^9
            out.writeInt(tap);
        }
        out.writeShort(0xFFA5);                       // DQT: bin centre 0.44, all bins 0
        out.writeShort(2 + 3 + 64 * 6);
        out.writeByte(2);
        out.writeShort(44);
        for (int i = 0; i < 64 * 2; i++) {
            out.writeByte(0);
            out.writeShort(0);
        }
        out.writeShort(0xFFA2);                       // SOF
        out.writeShort(17);
        out.writeByte(0);
        out.writeByte(255);
        out.writeShort(height);
        out.writeShort(width);
        out.writeByte(0);
        out.writeShort(grey);                         // mean shift
        out.writeByte(0);
        out.writeShort(1);                            // rescale
        out.writeByte(2);
        out.writeShort(0);
        out.writeShort(0xFFA6);                       // DHT 0: one 1-bit code
        out.writeShort(2 + 1 + 16 + 1);
        out.writeByte(0);
        out.writeByte(1);
        out.write(new byte[15]);
        out.writeByte(1);
        out.writeShort(0xFFA3);                       // SOB with table 0, then the end
        out.writeShort(3);
        out.writeByte(0);
        out.writeShort(0xFFA1);                       // EOI
        return bytes.toByteArray();
    }
}
