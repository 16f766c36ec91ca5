package app.barcode;

import static org.junit.Assert.*;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Binarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import maxicode.AppConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaxiCodeReaderTest {

    static BinaryBitmap bitmap(BitMatrix m) {
        return new BinaryBitmap(new Binarizer(null) {
            public BitArray getBlackRow(int y, BitArray row) {
                return m.getRow(y, row);
            }

            public BitMatrix getBlackMatrix() {
                return m;
            }

            public Binarizer createBinarizer(LuminanceSource source) {
                return this;
            }
        });
    }

    /** A mode-4 symbol: 30x33 modules of 4x4 pixels, odd rows shifted by half a module. */
    static BitMatrix symbol(String text) {
        int[] cw = new int[144];
        cw[0] = 4;
        String setA = AppConfig.characterSets[0];
        for (int i = 1; i < 94; i++) {
            int code = i <= text.length() ? setA.indexOf(text.charAt(i - 1)) : 33; // 33: PAD
            cw[i < 10 ? i : i + 10] = code;
        }
        ReedSolomonEncoder rs = new ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64);
        int[] primary = new int[20];
        System.arraycopy(cw, 0, primary, 0, 10);
        rs.encode(primary, 10);
        System.arraycopy(primary, 10, cw, 10, 10);
        for (int k = 0; k < 2; k++) {
            int[] half = new int[62];
            for (int i = 0; i < 42; i++) {
                half[i] = cw[20 + k + 2 * i];
            }
            rs.encode(half, 20);
            for (int j = 0; j < 20; j++) {
                cw[104 + k + 2 * j] = half[42 + j];
            }
        }
        cw[30] ^= 0x2A; // two damaged codewords, one in each interleaved half
        cw[61] ^= 0x11;
        BitMatrix m = new BitMatrix(120, 132);
        m.set(0, 0);
        m.set(119, 131);
        for (int y = 0; y < 33; y++) {
            for (int x = 0; x < 30; x++) {
                int bit = AppConfig.bitNumbers[y][x];
                if (bit >= 0 && (cw[bit / 6] >> (5 - bit % 6) & 1) != 0) {
                    m.set(4 * x + 2 + 2 * (y & 1), 4 * y + 2);
                }
            }
        }
        return m;
    }

    @Test
    public void decodesAStandardSymbolCorrectingDamagedCodewords() throws Exception {
        Result result = new MaxiCodeReader().decode(bitmap(symbol("HELLO MAXI 42")));
        assertEquals("HELLO MAXI 42", result.getText());
        assertEquals(BarcodeFormat.MAXICODE, result.getBarcodeFormat());
        assertEquals("4", result.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
    }

    @Test
    public void aBlankImageHasNoSymbol() {
        assertThrows(NotFoundException.class, () -> new MaxiCodeReader().decode(bitmap(new BitMatrix(60, 66))));
    }
}
