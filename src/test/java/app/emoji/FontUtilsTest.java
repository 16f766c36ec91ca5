package app.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import y2.c0_2;
import y2.j0_2;

@RunWith(RobolectricTestRunner.class)
public class FontUtilsTest {

    @Test
    public void boldAndItalicAreSynthesizedOnlyWhereTheFontLacksThem() {
        assertEquals(3, FontUtils.resolveFontStyle(new c0_2(700), 1));
        assertEquals(2, FontUtils.resolveFontStyle(c0_2.g, 1));

        j0_2 regular = FontUtils.createFontWithWeight(1);
        Typeface base = Typeface.DEFAULT;
        // Synthesis 1 (all): a bold request over a regular font gives a new typeface.
        assertNotSame(base, FontUtils.resolveTypeface(1, base, regular, new c0_2(700), 0));
        // Synthesis 0 (none), or a request the font already meets, keeps the typeface.
        assertSame(base, FontUtils.resolveTypeface(0, base, regular, new c0_2(700), 1));
        assertSame(base, FontUtils.resolveTypeface(1, base, regular, c0_2.g, 0));
        assertSame("not a typeface", FontUtils.resolveTypeface(1, "not a typeface", regular, c0_2.g, 0));
    }
}
