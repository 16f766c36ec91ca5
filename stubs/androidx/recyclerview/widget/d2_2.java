// Stand-in for an obfuscated class (d2_2) the app uses as a PDF417 codeword cell: a start x, b end x,
// d bucket, e value, f row number (-1 until known); c() takes the row number from a row indicator
// value (three rows per value step of 30, plus the bucket's share). As barcode metadata, b is the
// column count and f the row count.
package androidx.recyclerview.widget;

public class d2_2 {
    public int a;
    public int b;
    public int d;
    public int e;
    public int f = -1;

    /** Row number of a row indicator codeword. */
    public void c() {
        f = (e / 30) * 3 + d / 3;
    }
}
