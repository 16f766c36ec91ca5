// Stand-in for iText 5's com.itextpdf.text.pdf.PdfWriter, a thin wrapper over OpenPDF's PdfWriter (built by
// its static factory, so it can't be subclassed here): writes the document to the stream, and hands
// OpenPDF's end-of-page events to a pdf.PageEventBase with this writer, the page number in c.i and the
// content under the page as y().
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.lowagie.text.pdf.PdfPageEventHelper;

import java.io.OutputStream;

import pdf.CaptureSessionImpl;
import pdf.PageEventBase;

public class PdfWriter {
    /** The document being written; c.i is the current page number. */
    public final PdfDocument c = new PdfDocument();
    private final com.lowagie.text.pdf.PdfWriter writer;
    private final Document document;

    private PdfWriter(com.lowagie.text.pdf.PdfWriter writer, Document document) {
        this.writer = writer;
        this.document = document;
    }

    public static PdfWriter getInstance(Document document, OutputStream os) {
        try {
            return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document, os), document);
        } catch (com.lowagie.text.DocumentException e) {
            throw new pdfcore.DocumentException(e);
        }
    }

    public void setPageEvent(final PageEventBase event) {
        writer.setPageEvent(new PdfPageEventHelper() {
            @Override
            public void onEndPage(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document pdfDocument) {
                c.i = w.getPageNumber();
                event.onEndPage(PdfWriter.this, document);
            }
        });
    }

    /** The content drawn under the current page. */
    public CaptureSessionImpl y() {
        return new CaptureSessionImpl(writer.getDirectContentUnder());
    }
}
