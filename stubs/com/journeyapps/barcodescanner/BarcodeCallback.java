// Stand-in for zxing-android-embedded's BarcodeCallback: told of each barcode the view decodes.
package com.journeyapps.barcodescanner;

public interface BarcodeCallback {
    void barcodeResult(BarcodeResult result);
}
