// Stand-in for the renamed iText core's PdfStream, backed by OpenPDF's PdfStream: subclasses put
// their bytes in content, and compress(level) Flate-compresses them (level -1 is zlib's default).
package pdf;

public class PdfStream extends com.lowagie.text.pdf.PdfStream implements PdfObject {
    protected byte[] content;

    public PdfStream() {
        super();
    }

    public void compress(int level) {
        bytes = content;
        flateCompress(level);
    }
}
