// Stand-in for CameraX's ImageUtil YUV-to-JPEG (renamed): packs a YUV_420_888 frame as NV21 and
// compresses the crop with YuvImage, turned by the rotation (kept in the Exif by the caller).
package imageutil;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import encoding.EncodeException;
import imaging.CameraImage;

public final class JpegEncoder {
    private JpegEncoder() {
    }

    public static byte[] yuvToJpeg(CameraImage image, Rect crop, int quality, int rotationDegrees) throws EncodeException {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        CameraImage.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer();
        int yStride = planes[0].getRowStride();
        int pos = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                nv21[pos++] = y.get(row * yStride + col);
            }
        }
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        int uvStride = planes[1].getRowStride();
        int uvPixel = planes[1].getPixelStride();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int index = row * uvStride + col * uvPixel;
                nv21[pos++] = v.get(index);
                nv21[pos++] = u.get(index);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        YuvImage yuv = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        if (!yuv.compressToJpeg(crop, quality, out)) {
            throw new EncodeException("YuvImage failed to encode jpeg.");
        }
        return out.toByteArray();
    }
}
