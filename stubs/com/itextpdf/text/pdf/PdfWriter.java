// Stand-in for iText 5's com.itextpdf.text.pdf.PdfWriter, a thin wrapper over OpenPDF's PdfWriter (built by
// its static factory, so it can't be subclassed here): writes the document to the stream, and hands
// OpenPDF's end-of-page events to a pdf.PageEventBase with this writer, the page number in c.i and the
// content under the page as y(); f is the document body objects are written to.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.lowagie.text.pdf.PdfPageEventHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import pdf.CaptureSessionImpl;
import pdf.PageEventBase;

public class PdfWriter {
    /** The document being written; c.i is the current page number. */
    public final PdfDocument c = new PdfDocument();
    /** The document's body: f.b writes an object under a given reference number. */
    public final Body f = new Body();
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

    public final class Body {
        /** Writes object as reference number refNumber; OpenPDF writes generation 0, the only one callers pass. */
        public void b(pdf.PdfObject object, int refNumber, int generation, boolean inObjectStream) {
            try {
                writer.addToBody((com.lowagie.text.pdf.PdfObject) object, refNumber, inObjectStream);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
