// Stand-in for CameraX's processing Packet (renamed): image data with its Exif, format, size, crop,
// rotation, sensor-to-buffer transform and capture result.
package packets;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import metadata.CaptureMetadata;
import util.ExifData;

public class Packet {
    public final Object data;
    public final ExifData exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix transform;
    public final CaptureMetadata captureMetadata;

    public Packet(Object data, ExifData exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix transform, CaptureMetadata captureMetadata) {
        this.data = data;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
        this.captureMetadata = captureMetadata;
    }
}
