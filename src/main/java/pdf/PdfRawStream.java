/*
 * Builds PDF streams from bytes that are already encoded, setting Length and either per-part
 * length entries or a Type name, then calling compress(-1). Any failure is rethrown wrapped in
 * common.WrappedException.
 */
package pdf;

public final class PdfRawStream extends PdfStream {
    public PdfRawStream(byte[] imgBytes, int[] bits) {
        super();
        try {
            content = imgBytes;
            put(PdfName.LENGTH, new PdfNumber(imgBytes.length));
            // One "LengthN" entry per part, numbered from 1
            int bytes = 0;
            for (int length = bits.length; bytes < length; bytes++) {
                // For bits {100, 40} this adds Length1 100 and Length2 40. Length, set above, is
                // the full array length and not their sum.
                put(new PdfName(new StringBuilder().append("Length").append(bytes + 1).toString(), true), new PdfNumber(bits[bytes]));
            }
            compress(-1);
        } catch (Exception e) {
            throw new common.WrappedException(e);
        }
    }

    public PdfRawStream(String type, byte[] pdfStream) {
        try {
            this.content = pdfStream;
            put(PdfName.LENGTH, new PdfNumber(pdfStream.length));
            put(PdfName.TYPE, new PdfName(type, true));
            compress(-1);
        } catch (Exception e) {
            throw new common.WrappedException(e);
        }
    }
}
