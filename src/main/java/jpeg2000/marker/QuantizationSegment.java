/*
 * Stores a quantization segment's fields and formats them as a multi-line QCC report; toString
 * fills in quantType and guardBits from style when they hold -1, so calling it can change the
 * object.
 */
package jpeg2000.marker;

public final class QuantizationSegment {
    public int length;
    public int quantType;
    public int component;
    public int style;
    public int guardBits;
    public int[][] exponents;

    @Override
    public String toString() {
        String str = "";
        str += "\n --- QCC (" + length + " bytes)" + " ---\n";
        str += " Component      : " + component + "\n";
        str += " Quant. type    : ";
        // Quantization type and guard bits are derived lazily from the style byte.
        if (quantType == -1) {
            quantType = style & ~0xE0;
        }
        if (quantType == 0x00) {
            str += "No quantization \n";
        } else if (quantType == 0x01) {
            str += "Scalar derived\n";
        } else if (quantType == 0x02) {
            str += "Scalar expounded\n";
        }
        str += " Guard bits     : ";
        if (guardBits == -1) {
            // Guard bits come from bits 5-7 of style, so style 0x42 gives 2.
            guardBits = style >> 5 & 0x7;
        }
        str += guardBits + "\n";
        // exponents and each of its rows must be non-null; in both branches only entry [0][0] and
        // entries with r and s both above zero are printed, so [r][0] for r>0 and [0][s] are
        // skipped.
        if (quantType == 0x00) {
            str += " Exponents   :\n";
            for (int r = 0; r < exponents.length; r++) {
                for (int s = 0; s < exponents[r].length; s++) {
                    if (r == 0 && s == 0) {
                        // In this branch each value keeps its exponent in bits 3-7.
                        str += "\tr=0 : " + (exponents[0][0] >> 3 & 0x1F)
                                + "\n";
                    } else if (r != 0 && s > 0) {
                        str += "\tr=" + r + ",s=" + s + " : "
                                + (exponents[r][s] >> 3 & 0x1F) + "\n";
                    }
                }
            }
        } else {
            str += " Exp / Mantissa : \n";

            for (int r = 0; r < exponents.length; r++) {
                for (int s = 0; s < exponents[r].length; s++) {
                    if (r == 0 && s == 0) {
                        int i = exponents[0][0];
                        int e = i >> 11 & 0x1F;
                        // Bits 11-15 are the exponent and the low 11 bits the mantissa; dividing
                        // the two negatives gives (1 + mantissa/2048) / 2^e, so 0x4800 yields e=9
                        // and m=0.001953125.
                        double m = (-1f - (i & 0x7FF) / 2048f) / (-1 << e);
                        str += "\tr=0 : " + e + " / " + m + "\n";
                    } else if (r != 0 && s > 0) {
                        int i = exponents[r][s];
                        int e = i >> 11 & 0x1F;
                        double m = (-1f - (i & 0x7FF) / 2048f) / (-1 << e);
                        str += "\tr=" + r + ",s=" + s + " : " + e + " / " + m + "\n";
                    }
                }
            }
        }
        return str + "\n";
    }
}
