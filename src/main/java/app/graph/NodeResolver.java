/*
 * Interface that resolves a PdfName path to a PdfObject.
 */
package app.graph;

import pdf.PdfName;
import pdf.PdfObject;

public interface NodeResolver {

    PdfObject resolve(PdfName path);
}
