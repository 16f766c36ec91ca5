// Stand-in for the PDF reader's ArrayRandomAccessSource (renamed): bytes read by position.
package io;

public class ByteArraySource {
    public final byte[] data;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    public int get(long position) {
        return position < data.length ? data[(int) position] & 0xFF : -1;
    }

    public long length() {
        return data.length;
    }
}
