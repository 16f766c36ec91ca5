// Stand-in for iText 5's Image (package renamed pdfcore), over OpenPDF's Image: made from the image bytes,
// read as JPEG 2000 or JPEG by their first bytes (DNIe photos are JPEG 2000), else as any format OpenPDF
// reads.
package pdfcore;

import com.lowagie.text.Image;
import com.lowagie.text.Jpeg;
import com.lowagie.text.Jpeg2000;

import java.io.IOException;

public class PdfImage extends Image {

    public PdfImage(byte[] data) throws IOException {
        super(load(data));
    }

    private static Image load(byte[] data) throws IOException {
        if (data == null || data.length < 4) {
            throw new IOException("No image data");
        }
        boolean jp2Box = (data[0] == 0 && data[1] == 0 && data[2] == 0 && data[3] == 0x0C);
        boolean j2kCodestream = ((data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0x4F);
        boolean jpeg = ((data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8);
        if (jp2Box || j2kCodestream) {
            return new Jpeg2000(data);
        }
        if (jpeg) {
            return new Jpeg(data);
        }
        return Image.getInstance(data);
    }

    public void setScaledHeight(float height) {
        scaleAbsoluteHeight(height);
    }
}
