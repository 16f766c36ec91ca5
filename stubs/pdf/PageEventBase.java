// Stand-in for iText 5's page event helper (PdfPageEventHelper) under the package name the callers use:
// a page event whose steps do nothing until overridden. PdfWriter calls onEndPage as each page ends.
package pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfWriter;

public class PageEventBase {

    public void onEndPage(PdfWriter writer, Document document) {
    }
}
