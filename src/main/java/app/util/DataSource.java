package app.util;

/**
 * Random-access bytes: reads address absolute positions, and -1 marks a position past the end.
 */
public interface DataSource {
    /** Reads up to len bytes at position into buf from off; the count read, or -1 past the end. */
    int read(long position, byte[] buf, int off, int len);

    /** The byte at position (0-255), or -1 past the end. */
    int readByte(long position);

    void close();

    long length();
}
