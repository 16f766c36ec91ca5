package com.solrero.midni;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.gemalto.jp2.JP2Decoder;

import java.io.IOException;
import java.io.InputStream;

import org.jnbis.WsqDecoder;

/**
 * Ejemplo de decodificación de imágenes
 * 
 */
public class ImageUtil {

	/**
	 * Decodifica la imagen a partir de su Mime Type
	 * 
	 * @param mimeType Mime Type
	 * @param inputStream InputStream con el dato de la imagen
	 * @return Instancia de Bitmap
	 */
	public static Bitmap decodeImage(String mimeType, InputStream inputStream) {

		if ("image/jp2".equalsIgnoreCase(mimeType)
				|| "image/jpeg2000".equalsIgnoreCase(mimeType)) {
			// JPEG 2000
			JP2Decoder jp2Decoder = new JP2Decoder();
			jp2Decoder.a = null;
			jp2Decoder.b = inputStream;
			Bitmap bm = jp2Decoder.a();


			return bm;

		} else if ("image/x-wsq".equalsIgnoreCase(mimeType)) {
			// WSQ
			WsqDecoder x = new WsqDecoder();
			org.jnbis.Bitmap b = null;
			try {
				b = x.decode(inputStream);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			byte[] bpas = b.getPixels();
			int[] pixels = new int[bpas.length];
			for (int i = 0; i < bpas.length; ++i) {
				int pix = 0xff & (int) bpas[i];
				pixels[i] = 0xFF000000 | (pix << 16) | (pix << 8) | pix;
			}
			return Bitmap.createBitmap(pixels, 0, b.getWidth(), b.getWidth(),
					b.getHeight(), Bitmap.Config.ARGB_8888);

		} else {
			// CUALQUIER OTRO FORMATO (i.e. JPEG, PNG, BMP, GIF, etc)
			return BitmapFactory.decodeStream(inputStream);
		}
	}

}
