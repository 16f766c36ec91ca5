// Stand-in for the renamed iText core's source of a document's objects (pdf.ObjectSource): gives the
// object at an index of the document being copied.
package pdf;

public interface ObjectSource {
    PdfObject getObject(int index);
}
