package pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfWriter;
import com.lowagie.text.Paragraph;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class PageWriterTest {

    @Test
    public void pendingObjectsAreWrittenOnceUnderTheirReferenceNumbers() throws Exception {
        Document document = new Document();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PageWriter pages = new PageWriter();
        pages.writer = PdfWriter.getInstance(document, out);
        document.open();
        List<Integer> asked = new ArrayList<>();
        pages.pageTree = index -> {
            asked.add(index);
            return new PdfNumber(index * 10 + 5);
        };
        pages.pageOrder = new int[] {100, 101};
        pages.written = new HashSet();
        pages.pending = new ArrayList(List.of(1, 0, 1));
        pages.flushPending();
        document.add(new Paragraph("page"));
        document.close();

        assertEquals(List.of(1, 0), asked);
        String pdf = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.contains("100 0 obj\n5\nendobj") && pdf.contains("101 0 obj\n15\nendobj"));
    }
}
