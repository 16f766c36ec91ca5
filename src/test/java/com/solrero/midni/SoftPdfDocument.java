package com.solrero.midni;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Android's PdfDocument for tests: Robolectric 4.18.1 has no PDF natives (a new document is already "closed"),
 * so each page is drawn on a bitmap (native graphics) and written as one full-page image with OpenPDF.
 * Use with {@code @Config(shadows = SoftPdfDocument.class)} and {@code @GraphicsMode(NATIVE)}.
 */
@Implements(PdfDocument.class)
public class SoftPdfDocument {
    private final List<Bitmap> pages = new ArrayList<>();

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        Bitmap page = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        pages.add(page);
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class, ClassParameter.from(Canvas.class, new Canvas(page)),
                ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        Document document = new Document();
        PdfWriter.getInstance(document, out).setCloseStream(false);
        for (Bitmap page : pages) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            page.compress(Bitmap.CompressFormat.PNG, 100, png);
            document.setPageSize(new Rectangle(page.getWidth(), page.getHeight()));
            document.setMargins(0, 0, 0, 0);
            if (document.isOpen()) {
                document.newPage();
            } else {
                document.open();
            }
            Image image = Image.getInstance(png.toByteArray());
            image.setAbsolutePosition(0, 0);
            document.add(image);
        }
        document.close();
    }

    @Implementation
    protected void close() {
    }
}
