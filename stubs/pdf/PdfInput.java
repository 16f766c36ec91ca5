// Stand-in for iText 5's PdfReader (renamed pdf.PdfInput): a PDF read from bytes, over OpenPDF's PdfReader.
package pdf;

import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;

public class PdfInput {
    final PdfReader reader;

    public PdfInput(byte[] pdf) throws IOException {
        this.reader = new PdfReader(pdf);
    }
}
