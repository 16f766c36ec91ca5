package jpeg2000.marker;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarkerSegmentsTest {

    @Test
    public void quantizationDerivesTypeAndGuardBitsFromTheStyleByte() {
        QuantizationSegment qcc = new QuantizationSegment();
        qcc.length = 7;
        qcc.component = 1;
        qcc.style = 0x42;
        qcc.quantType = -1;
        qcc.guardBits = -1;
        qcc.exponents = new int[][]{{0x0C00}};
        String text = qcc.toString();
        assertEquals(2, qcc.quantType);
        assertEquals(2, qcc.guardBits);
        assertTrue(text, text.contains(" Quant. type    : Scalar expounded\n Guard bits     : 2\n"));
        assertTrue(text, text.contains("\tr=0 : 1 / 0.75\n"));
    }

    @Test
    public void aCodeBlockPrintsItsBoundsAndGridIndex() {
        BoundingBox box = new BoundingBox(3, 5);
        box.x = 10;
        box.width = 64;
        assertEquals("ulx=10,uly=0,w=64,h=0,idx=(5,3)", box.toString());
    }
}
