// Stand-in for ZXing's QR FormatInformation (renamed): the 5 data bits of a 15-bit BCH(15,5) format
// code, read from either copy when within 3 bit errors. dataMask is the low 3 bits.
package qrcode;

public class FormatInfo {
    public final int errorCorrection;
    public final int dataMask;

    private FormatInfo(int data) {
        errorCorrection = (data >> 3) & 3;
        dataMask = data & 7;
    }

    /** The masked 15-bit code of 5 data bits (generator 0x537, mask 0x5412). */
    static int code(int data) {
        int value = data << 10;
        for (int bit = 14; bit >= 10; bit--) {
            if ((value & (1 << bit)) != 0) {
                value ^= 0x537 << (bit - 10);
            }
        }
        return ((data << 10) | value) ^ 0x5412;
    }

    public static FormatInfo decode(int first, int second) {
        int best = Integer.MAX_VALUE;
        int bestData = 0;
        for (int data = 0; data < 32; data++) {
            int code = code(data);
            if (code == first || code == second) {
                return new FormatInfo(data);
            }
            int distance = Math.min(Integer.bitCount(first ^ code), Integer.bitCount(second ^ code));
            if (distance < best) {
                best = distance;
                bestData = data;
            }
        }
        return best <= 3 ? new FormatInfo(bestData) : null;
    }
}
