// Stand-in for iText 5's FontFactory (package renamed pdfcore), over OpenPDF's FontFactory.
package pdfcore;

import com.itextpdf.text.Font;
import com.lowagie.text.FontFactory;

import java.awt.Color;

public final class PdfFonts {
    public static final String defaultEncoding = FontFactory.defaultEncoding;

    private PdfFonts() {
    }

    public static Font create(String name, float size, int style, Color color) {
        return new Font(FontFactory.getFont(name, size, style, color));
    }

    public static Font createWithEncoding(String name, String encoding, boolean embedded, float size, int style, Color color) {
        return new Font(FontFactory.getFont(name, encoding, embedded, size, style, color));
    }
}
