// Stand-in for CameraX's Exif wrapper (renamed).
package util;

import exif.ExifReader;

public class ExifData {
    public final ExifReader reader;

    public ExifData(ExifReader reader) {
        this.reader = reader;
    }
}
