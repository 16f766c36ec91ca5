// Stand-in for the renamed iText core's PdfName, backed by OpenPDF's PdfName (constants such as
// LENGTH and TYPE are OpenPDF's).
package pdf;

public class PdfName extends com.lowagie.text.pdf.PdfName implements PdfObject {
    public PdfName(String name, boolean lengthCheck) {
        super(name, lengthCheck);
    }
}
