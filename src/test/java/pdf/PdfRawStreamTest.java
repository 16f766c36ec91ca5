package pdf;

import static org.junit.Assert.*;

import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.Inflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PdfRawStreamTest {

    @Test
    public void aRawStreamIsFlateCompressedWithOneLengthPerPart() throws Exception {
        byte[] font = new byte[300];
        Arrays.fill(font, (byte) 'A');
        PdfRawStream stream = new PdfRawStream(font, new int[]{100, 200});

        assertEquals(100, ((PdfNumber) stream.get(new PdfName("Length1"))).intValue());
        assertEquals(200, ((PdfNumber) stream.get(new PdfName("Length2"))).intValue());
        assertEquals(PdfName.FLATEDECODE, stream.get(PdfName.FILTER));
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        stream.toPdf(null, pdf);
        String text = new String(pdf.toByteArray(), StandardCharsets.ISO_8859_1);
        int start = text.indexOf("stream\n") + 7;
        int length = ((PdfNumber) stream.get(PdfName.LENGTH)).intValue();
        Inflater inflater = new Inflater();
        inflater.setInput(pdf.toByteArray(), start, length);
        byte[] back = new byte[400];
        assertEquals(300, inflater.inflate(back));
        assertArrayEquals(font, Arrays.copyOf(back, 300));
    }

    @Test
    public void aTypedStreamNamesItsType() {
        PdfRawStream stream = new PdfRawStream("XML", new byte[]{1, 2, 3});
        assertEquals(new PdfName("XML"), stream.get(PdfName.TYPE));
    }

    @Test
    public void resourcesKeepNodesByNameOnceTheFirstIsPut() {
        PdfResources resources = new PdfResources();
        pdf.PdfName key = new pdf.PdfName("Font", true);
        assertNull(resources.findNode(key));
        pdf.PdfNumber value = new pdf.PdfNumber(7);
        resources.putNode(key, value);
        assertSame(value, resources.findNode(new pdf.PdfName("Font", true)));
        assertTrue(resources.isInline());
    }
}
