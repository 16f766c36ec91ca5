// Stand-in for iText 5's PdfStamper opened for a signature (renamed pdf.SignedPdfWriter): open(input, out)
// copies the PDF to out with room for one signature, to be made through signInput; over OpenPDF's
// PdfStamper.createSignature.
package pdf;

import com.lowagie.text.pdf.PdfStamper;

import java.io.IOException;
import java.io.OutputStream;

public class SignedPdfWriter {
    public final PdfStamper stamper;
    public final Object signInput;

    private SignedPdfWriter(PdfStamper stamper) {
        this.stamper = stamper;
        this.signInput = new PdfSignInput(stamper.getSignatureAppearance());
    }

    public static SignedPdfWriter open(PdfInput input, OutputStream out) throws IOException {
        return new SignedPdfWriter(PdfStamper.createSignature(input.reader, out, '\0'));
    }
}
