// Stand-in for ZXing's FormatException (renamed): a barcode whose structure cannot be read.
package barcode;

public class BarcodeFormatException extends Exception {
    public static BarcodeFormatException getInstance() {
        return new BarcodeFormatException();
    }
}
