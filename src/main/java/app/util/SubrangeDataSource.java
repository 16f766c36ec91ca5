/*
 * A DataSource view onto part of another source: positions are shifted by offset before
 * delegating, and reads stop at end. A read that crosses end is clipped: with end 100, reading 16
 * bytes at position 90 asks the source for 10. close also closes the wrapped source.
 */
package app.util;

public final class SubrangeDataSource implements DataSource {
    public final DataSource source;
    public final long offset;
    public final long end;

    public SubrangeDataSource(DataSource source, long offset, long end) {
        this.source = source;
        this.offset = offset;
        this.end = end;
    }

    @Override
    public final int read(long offset, byte[] buf, int off, int len) {
        if (offset >= this.end) {
            return -1;
        } else {
            int len2 = (int) Math.min((long) len, this.end - offset);
            return this.source.read(this.offset + offset, buf, off, len2);
        }
    }

    @Override
    public final int readByte(long offset) {
        if (offset >= this.end) {
            return -1;
        } else {
            return this.source.readByte(this.offset + offset);
        }
    }

    @Override
    public final void close() {
        this.source.close();
    }

    @Override
    public final long length() {
        return this.end;
    }
}
