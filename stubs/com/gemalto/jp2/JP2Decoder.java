// Stand-in for com.gemalto.jp2.JP2Decoder (an Android library around native OpenJPEG): decodes JPEG 2000
// bytes (JP2 file or raw codestream), given as a byte array (a) or a stream (b), into an ARGB Bitmap
// through the JPEG 2000 reader of jai-imageio (javax.imageio). Returns null when the data can't be
// decoded. Callers use both spellings of the decode call: a() and decode().
package com.gemalto.jp2;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class JP2Decoder {
    public byte[] a;
    public InputStream b;

    public JP2Decoder() {
    }

    public JP2Decoder(byte[] data) {
        this.a = data;
    }

    public Bitmap decode() {
        return a();
    }

    public Bitmap a() {
        InputStream in = a != null ? new ByteArrayInputStream(a) : b;
        if (in == null) {
            return null;
        }
        BufferedImage image;
        try {
            image = ImageIO.read(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
