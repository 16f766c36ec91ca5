// Stand-in for the renamed iText core's PdfNumber, backed by OpenPDF's PdfNumber.
package pdf;

public class PdfNumber extends com.lowagie.text.pdf.PdfNumber implements PdfObject {
    public PdfNumber(int value) {
        super(value);
    }
}
