// Stand-in for an obfuscated class (ErrorCorrector) the app uses for MaxiCode Reed-Solomon error
// correction, over ZXing's ReedSolomonDecoder in GF(64). correctErrors corrects, in place, the
// codewords from start: dataCodewords followed by ecCodewords, taking all of them (selector 0),
// the even ones (1) or the odd ones (2).
package androidx.recyclerview.widget;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class ErrorCorrector {
    private final ReedSolomonDecoder decoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
    public final int kind;

    public ErrorCorrector(int kind) {
        this.kind = kind;
    }

    public void correctErrors(int start, int dataCodewords, int ecCodewords, int selector, byte[] codewords)
            throws ChecksumException {
        int total = dataCodewords + ecCodewords;
        int step = selector == 0 ? 1 : 2;
        int[] words = new int[total / step];
        for (int i = 0; i < total; i++) {
            if (selector == 0 || i % 2 == selector - 1) {
                words[i / step] = codewords[start + i] & 0xFF;
            }
        }
        try {
            decoder.decode(words, ecCodewords / step);
        } catch (ReedSolomonException e) {
            throw ChecksumException.getChecksumInstance();
        }
        for (int i = 0; i < dataCodewords; i++) {
            if (selector == 0 || i % 2 == selector - 1) {
                codewords[start + i] = (byte) words[i / step];
            }
        }
    }
}
