// Stand-in for iText 5's BaseColor (package renamed pdfcore): a colour from an ARGB int, over java.awt.Color
// as OpenPDF takes it.
package pdfcore;

import java.awt.Color;

public class PdfColor extends Color {
    /** The page background colour. */
    public static final PdfColor BACKGROUND = new PdfColor(0xFFFFFFFF);

    public PdfColor(int argb) {
        super(argb, true);
    }
}
