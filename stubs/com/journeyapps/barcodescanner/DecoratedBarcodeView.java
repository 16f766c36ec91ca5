// Stand-in for zxing-android-embedded's DecoratedBarcodeView (com.journeyapps.barcodescanner): the camera
// barcode viewfinder, a plain FrameLayout usable in layouts. There is no camera: a test plays it with
// DecoratedBarcodeView.deliverFrame(bitmap), which ZXing core decodes for each view that is resumed and
// decoding; a barcode found goes to its callback on the main thread, a frame without one to nobody.
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

public class DecoratedBarcodeView extends FrameLayout {
    private static final List<DecoratedBarcodeView> RESUMED = new ArrayList<>();

    private BarcodeCallback callback;

    public DecoratedBarcodeView(Context context) {
        super(context);
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Decodes every frame until stopped, each barcode found going to callback. */
    public void decodeContinuous(BarcodeCallback callback) {
        this.callback = callback;
    }

    /** Opens the camera. */
    public void resume() {
        synchronized (RESUMED) {
            if (!RESUMED.contains(this)) {
                RESUMED.add(this);
            }
        }
    }

    /** Closes the camera. */
    public void pause() {
        synchronized (RESUMED) {
            RESUMED.remove(this);
        }
    }

    /** The camera's side: one frame for each resumed view that is decoding. */
    public static void deliverFrame(Bitmap frame) {
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels))));
        } catch (ReaderException e) {
            return; // no barcode in this frame: the scan goes on
        }
        Handler main = new Handler(Looper.getMainLooper());
        synchronized (RESUMED) {
            for (DecoratedBarcodeView view : RESUMED) {
                BarcodeCallback target = view.callback;
                if (target != null) {
                    main.post(() -> target.barcodeResult(new BarcodeResult(result)));
                }
            }
        }
    }
}
