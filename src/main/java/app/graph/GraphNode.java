/*
 * Interface for a node with an ElementId, a parent name, an attribute map and an inline flag, with
 * lookup, insertion and removal of PdfObject entries keyed by PdfName.
 */
package app.graph;

import java.util.HashMap;

import common.ElementId;

import pdf.PdfName;
import pdf.PdfObject;

public interface GraphNode {

    ElementId getId();

    PdfName getParent();
    HashMap getAttributes();
    boolean isInline();

    PdfObject findNode(PdfName path);
    void putNode(PdfName path, PdfObject node);
    void removeNode(PdfName path);
}
