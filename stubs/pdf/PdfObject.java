// Stand-in for the renamed iText core's PdfObject: the common type of the PDF objects below, which
// are OpenPDF's (com.lowagie.text.pdf) under the names the callers use.
package pdf;

public interface PdfObject {
}
