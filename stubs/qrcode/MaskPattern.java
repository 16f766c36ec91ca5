// Stand-in for ZXing's QR DataMask (renamed): the eight mask conditions of the QR specification.
package qrcode;

public final class MaskPattern {
    private MaskPattern() {
    }

    public static boolean isMasked(int mask, int i, int j) {
        switch (mask) {
            case 0: return ((i + j) & 1) == 0;
            case 1: return (i & 1) == 0;
            case 2: return j % 3 == 0;
            case 3: return (i + j) % 3 == 0;
            case 4: return ((i / 2 + j / 3) & 1) == 0;
            case 5: return (i * j) % 2 + (i * j) % 3 == 0;
            case 6: return (((i * j) % 2 + (i * j) % 3) & 1) == 0;
            case 7: return (((i + j) % 2 + (i * j) % 3) & 1) == 0;
            default: throw new IllegalArgumentException("mask " + mask);
        }
    }
}
