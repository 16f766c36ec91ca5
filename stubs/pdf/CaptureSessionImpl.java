// Stand-in for iText 5's PdfContentByte under the name the callers use: the drawing content of a page,
// over OpenPDF's PdfContentByte.
package pdf;

import com.lowagie.text.pdf.PdfContentByte;

import pdfcore.PdfColor;

public class CaptureSessionImpl {
    private final PdfContentByte content;

    public CaptureSessionImpl(PdfContentByte content) {
        this.content = content;
    }

    public void setFillColor(PdfColor color) {
        content.setColorFill(color);
    }
}
