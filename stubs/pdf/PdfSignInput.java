// Stand-in for iText 5's PdfSignatureAppearance (renamed pdf.PdfSignInput): the signature being added to a
// PDF, over OpenPDF's PdfSignatureAppearance.
package pdf;

import com.lowagie.text.pdf.PdfSignatureAppearance;

public class PdfSignInput {
    public final PdfSignatureAppearance appearance;

    PdfSignInput(PdfSignatureAppearance appearance) {
        this.appearance = appearance;
    }
}
