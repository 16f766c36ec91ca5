// Stand-in for a JPEG 2000 reader's buffered input (renamed): big-endian reads from a byte array.
package buffered;

import java.io.EOFException;
import java.io.IOException;

import stream.RandomAccessInput;

public class BufferedInput implements RandomAccessInput {
    private final byte[] data;
    public int position;

    public BufferedInput(byte[] data) {
        this.data = data;
    }

    public int readInt() throws IOException {
        if (position + 4 > data.length) {
            throw new EOFException();
        }
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = value << 8 | (data[position++] & 0xFF);
        }
        return value;
    }

    public long readLong() throws IOException {
        return (long) readInt() << 32 | (readInt() & 0xFFFFFFFFL);
    }
}
