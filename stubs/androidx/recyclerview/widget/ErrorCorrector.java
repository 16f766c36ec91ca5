// Stand-in for a renamed class merged under androidx.recyclerview: kind 3 is the MaxiCode
// Reed-Solomon corrector over GF(64), done with zxing's public ReedSolomonDecoder.
package androidx.recyclerview.widget;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class ErrorCorrector {
    public final int kind;
    private final ReedSolomonDecoder decoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

    public ErrorCorrector(int kind) {
        this.kind = kind;
    }

    /**
     * Corrects in place the block of dataCount + ecCount codewords from start. Selector 0 takes
     * every codeword, 1 the even-indexed and 2 the odd-indexed ones (an interleaved half-block,
     * with half the error correction codewords).
     */
    public void correctErrors(int start, int dataCount, int ecCount, int selector, byte[] codewords) throws ChecksumException {
        int total = dataCount + ecCount;
        int step = selector == 0 ? 1 : 2;
        int first = selector == 0 ? 0 : selector - 1;
        int[] block = new int[total / step];
        for (int i = 0; i < block.length; i++) {
            block[i] = codewords[start + first + i * step] & 0xFF;
        }
        try {
            decoder.decode(block, ecCount / step);
        } catch (ReedSolomonException e) {
            throw ChecksumException.getChecksumInstance();
        }
        for (int i = 0; i < dataCount / step; i++) {
            codewords[start + first + i * step] = (byte) block[i];
        }
    }
}
