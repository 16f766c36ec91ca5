// Stand-in for the iText 5 paragraph made of one chunk, e.g. a line break (package renamed pdfcore), over
// OpenPDF's Paragraph.
package pdfcore;

import com.lowagie.text.Chunk;
import com.lowagie.text.Paragraph;

public class PdfSpacer extends Paragraph {

    public PdfSpacer(Chunk chunk) {
        super(chunk);
    }
}
