// Stand-in for ZXing's QR Version (renamed): the version number; versions 7 to 40 carry an 18-bit
// BCH(18,6) code (generator 0x1F25), decoded when within 3 bit errors.
package qrcode;

public class VersionInfo {
    public final int number;

    private VersionInfo(int number) {
        this.number = number;
    }

    public static VersionInfo forNumber(int number) {
        if (number < 1 || number > 40) {
            throw new IllegalArgumentException();
        }
        return new VersionInfo(number);
    }

    static int code(int version) {
        int value = version << 12;
        for (int bit = 17; bit >= 12; bit--) {
            if ((value & (1 << bit)) != 0) {
                value ^= 0x1F25 << (bit - 12);
            }
        }
        return (version << 12) | value;
    }

    public static VersionInfo decode(int bits) {
        int best = Integer.MAX_VALUE;
        int bestVersion = 0;
        for (int version = 7; version <= 40; version++) {
            int distance = Integer.bitCount(bits ^ code(version));
            if (distance < best) {
                best = distance;
                bestVersion = version;
            }
        }
        return best <= 3 ? new VersionInfo(bestVersion) : null;
    }
}
