package image.jpeg;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JpegChunkWriterTest {

    static JpegChunkWriter writer(ByteArrayOutputStream out, int capacity) {
        JpegChunkWriter w = new JpegChunkWriter();
        w.out = out;
        w.capacity = capacity;
        w.chunkHeader = new byte[]{(byte) 0xFF, (byte) 0xE2, 0, 0, 0, 0};
        w.suffix = new byte[]{0x0D, 0x0A};
        return w;
    }

    @Test
    public void chunksCarryTheirSequenceAndTheStreamEndsWithEoi() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        JpegChunkWriter w = writer(out, 100);
        assertEquals(13, w.writeChunk(new byte[]{1, 2, 3, 4, 5}, 5, false, true, true));
        assertEquals(7, w.writeChunk(new byte[]{9}, 1, false, true, false));
        w.finishStream();
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xE2, 0, 0, 0, 0, 1, 2, 3, 4, 5, 0x0D, 0x0A,
                (byte) 0xFF, (byte) 0xE2, 0, 0, 0, 1, 9, (byte) 0xFF, (byte) 0xD9}, out.toByteArray());
        assertEquals(22, w.position);
    }

    @Test
    public void plainWritesStopAtCapacityAndWriteNothingPastIt() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        JpegChunkWriter w = writer(out, 10);
        w.position = 6;
        assertEquals(4, w.writeLimited(new byte[8], 8, false, false, 0));
        assertEquals(4, out.size());
        w.position = 12;
        w.writeLimited(new byte[8], 8, false, false, 0);
        assertEquals(4, out.size());
        assertEquals(10, w.getPositionClamped());
    }

    @Test
    public void aChunkWithHeaderAndSuffixStopsAtCapacity() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        JpegChunkWriter w = writer(out, 10);
        assertEquals(10, w.writeChunk(new byte[]{1, 2, 3, 4, 5}, 5, false, true, true));
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xE2, 0, 0, 0, 0, 1, 2, 3, 4}, out.toByteArray());
    }
}
