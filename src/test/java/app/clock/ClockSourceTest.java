package app.clock;

import static org.junit.Assert.*;

import android.os.SystemClock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ClockSourceTest {

    @Test
    public void kindZeroCountsFromBootOthersReadTheWallClock() {
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(5));
        assertEquals(SystemClock.elapsedRealtime(), new ClockSource(0).getTime());
        long before = System.currentTimeMillis();
        long wall = new ClockSource(1).getTime();
        assertTrue(wall >= before && wall <= System.currentTimeMillis());
    }
}
