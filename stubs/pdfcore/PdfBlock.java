// Stand-in for the iText 5 paragraph that gathers the elements of a document section (package renamed
// pdfcore), over OpenPDF's Paragraph: it starts with a paragraph, takes paragraphs, spacers and images,
// and goes into the document in one add.
package pdfcore;

import com.lowagie.text.Paragraph;

public class PdfBlock extends Paragraph {

    public PdfBlock(Paragraph first) {
        super(first);
    }

    /** Marks the block's opening part as done; the block's elements are written when the document adds it. */
    public void flush() {
    }
}
