package stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A writer that emits a stream in chunks without passing capacity bytes. Subclasses write plain
 * runs (writeLimited), whole chunks with an optional header and suffix (writeChunk) and buffered
 * output (flushBuffer).
 */
public abstract class BoundedChunkWriter {
    public int capacity;

    /**
     * Output gathered before a flush: the encoded bytes in output and, in pending, the input
     * items they were made from.
     */
    public static class ChunkBuffer {
        public final ArrayList<Object> pending = new ArrayList<>();
        public final ByteArrayOutputStream output = new ByteArrayOutputStream();
    }

    public abstract void flushBuffer(ChunkBuffer chunkBuffer) throws IOException;

    public abstract int writeLimited(byte[] bytes, int length, boolean last, boolean markerTouched, int chunkHeaderSize) throws IOException;

    public abstract int writeChunk(byte[] bytes, int length, boolean last, boolean touchMarkers, boolean writeSuffix) throws IOException;
}
