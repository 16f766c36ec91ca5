// Stand-in for iText 5's com.itextpdf.text.Font, a thin layer over OpenPDF's Font (NORMAL, BOLD, ...
// come from there).
package com.itextpdf.text;

public class Font extends com.lowagie.text.Font {

    public Font(com.lowagie.text.Font font) {
        super(font);
    }
}
