// Stand-in for iText 5's com.itextpdf.text.Paragraph, a thin layer over OpenPDF's Paragraph.
package com.itextpdf.text;

import com.lowagie.text.Chunk;

public class Paragraph extends com.lowagie.text.Paragraph {

    public Paragraph(Chunk chunk) {
        super(chunk);
    }

    public Paragraph(String text, Font font) {
        super(text, font);
    }
}
