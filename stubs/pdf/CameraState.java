// Stand-in for a renamed iText core helper (pdf.CameraState) whose parse reads one PDF object from
// its text form, here with OpenPDF's parser. The second argument (null at the only call) is unused.
package pdf;

import com.lowagie.text.pdf.PRTokeniser;
import com.lowagie.text.pdf.PdfContentParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public final class CameraState {
    private CameraState() {
    }

    public static com.lowagie.text.pdf.PdfObject parse(String text, Object unused) {
        try {
            return new PdfContentParser(new PRTokeniser(text.getBytes(StandardCharsets.ISO_8859_1))).readPRObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
