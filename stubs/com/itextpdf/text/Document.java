// Stand-in for iText 5's com.itextpdf.text.Document, a thin layer over OpenPDF's Document (iText 5 itself
// is not used). OpenPDF's DocumentException is handed on as the pdfcore.DocumentException callers catch.
package com.itextpdf.text;

import com.lowagie.text.Element;

public class Document extends com.lowagie.text.Document {

    @Override
    public boolean add(Element element) {
        try {
            return super.add(element);
        } catch (com.lowagie.text.DocumentException e) {
            throw new pdfcore.DocumentException(e);
        }
    }
}
