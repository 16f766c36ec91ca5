package text.style;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextMotionTest {

    @Test
    public void onlyTheTwoNamedPairsPrintTheirNames() {
        assertEquals("TextMotion.Animated", new TextMotion(true, 1).toString());
        assertEquals("Invalid", new TextMotion(true, 2).toString());
    }
}
