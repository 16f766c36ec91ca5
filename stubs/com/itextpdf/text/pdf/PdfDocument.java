// Stand-in for the part of iText 5's PdfDocument that a page event reads through PdfWriter: the number
// of the current page (field i).
package com.itextpdf.text.pdf;

public class PdfDocument {
    /** The current page number. */
    public int i;
}
