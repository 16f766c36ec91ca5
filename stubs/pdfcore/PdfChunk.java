// Stand-in for iText 5's Chunk (package renamed pdfcore), over OpenPDF's Chunk.
package pdfcore;

import com.lowagie.text.Chunk;
import com.lowagie.text.Font;

public class PdfChunk extends Chunk {
    /** A line break. */
    public static final PdfChunk NEWLINE = new PdfChunk("\n", new Font());

    public PdfChunk(String content, Font font) {
        super(content, font);
    }
}
