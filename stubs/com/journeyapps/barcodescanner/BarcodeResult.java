// Stand-in for zxing-android-embedded's BarcodeResult: a barcode decoded from a camera frame, over
// ZXing core's Result.
package com.journeyapps.barcodescanner;

import com.google.zxing.Result;

public class BarcodeResult {
    private final Result result;

    public BarcodeResult(Result result) {
        this.result = result;
    }

    public String getText() {
        return result.getText();
    }
}
