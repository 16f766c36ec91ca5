// Stand-in for iText 5's DocumentException (package renamed pdfcore): over OpenPDF's unchecked one.
package pdfcore;

public class DocumentException extends com.lowagie.text.DocumentException {

    public DocumentException(Exception cause) {
        super(cause);
    }
}
