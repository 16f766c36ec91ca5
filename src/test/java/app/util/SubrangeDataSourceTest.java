package app.util;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubrangeDataSourceTest {

    @Test
    public void readsAreShiftedByTheOffsetAndCutAtTheEnd() {
        byte[] data = new byte[200];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        boolean[] closed = {false};
        DataSource whole = new DataSource() {
            public int read(long pos, byte[] buf, int off, int len) {
                int n = (int) Math.min(len, data.length - pos);
                System.arraycopy(data, (int) pos, buf, off, n);
                return n;
            }

            public int readByte(long pos) {
                return data[(int) pos] & 0xFF;
            }

            public void close() {
                closed[0] = true;
            }

            public long length() {
                return data.length;
            }
        };
        SubrangeDataSource view = new SubrangeDataSource(whole, 100, 50);
        byte[] buf = new byte[20];
        assertEquals(10, view.read(40, buf, 0, 20));
        assertEquals(140, buf[0] & 0xFF);
        assertEquals(101, view.readByte(1));
        assertEquals(-1, view.readByte(50));
        assertEquals(-1, view.read(60, buf, 0, 1));
        view.close();
        assertTrue(closed[0]);
    }
}
