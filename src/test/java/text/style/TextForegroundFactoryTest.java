package text.style;

import static org.junit.Assert.*;

import dh.UnsupportedBrushException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import y1.Brush;
import y1.Color;
import y1.ShaderBrush;
import y1.SolidBrush;

@RunWith(RobolectricTestRunner.class)
public class TextForegroundFactoryTest {

    @Test
    public void aSolidBrushHasItsAlphaScaledBelowOne() {
        long red = 0xCCFF0000L << 32; // alpha 0.8
        TextForeground fg = TextForegroundFactory.createForeground(0.5f, new SolidBrush(red));
        assertEquals(0.4f, fg.getAlpha(), 0.01f);
        assertEquals(0x00FF0000L, fg.getColor() >>> 32 & 0xFFFFFFL);
        assertEquals(red, TextForegroundFactory.createForeground(Float.NaN, new SolidBrush(red)).getColor());
    }

    @Test
    public void otherBrushesGiveAShaderForegroundOrNothingOrFail() {
        ShaderBrush shader = new ShaderBrush() {
        };
        TextForeground fg = TextForegroundFactory.createForeground(0.3f, shader);
        assertSame(shader, fg.getShader());
        assertEquals(Color.Unspecified, fg.getColor());
        assertSame(UnspecifiedForeground.INSTANCE, TextForegroundFactory.createForeground(1f, null));
        assertThrows(UnsupportedBrushException.class, () -> TextForegroundFactory.createForeground(1f, new Brush() {
        }));
    }

    @Test
    public void indentsCompareAndPrintAsTextUnits() {
        assertEquals(TextIndent.Zero, new TextIndent(z.Units.sp(0), z.Units.sp(0)));
        assertNotEquals(TextIndent.Zero, new TextIndent(z.Units.sp(0), z.Units.sp(4)));
        assertEquals("TextIndent(firstLine=0.0.sp, restLine=0.0.sp)", TextIndent.Zero.toString());
    }
}
