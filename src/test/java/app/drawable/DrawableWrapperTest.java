package app.drawable;

import static org.junit.Assert.*;

import android.graphics.ColorFilter;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableWrapperTest {

    static DrawableWrapper wrap(Drawable d) {
        return new DrawableWrapper(d) {
            public Class getResourceClass() {
                return Drawable.class;
            }

            public int getSize() {
                return 1;
            }

            public void recycle() {
            }

            public void initialize() {
            }
        };
    }

    @Test
    public void eachGetIsANewDrawableWhenTheStateCanBeShared() {
        ColorDrawable blue = new ColorDrawable(0xFF0000FF);
        Object copy = wrap(blue).get();
        assertNotSame(blue, copy);
        assertEquals(0xFF0000FF, ((ColorDrawable) copy).getColor());

        Drawable plain = new Drawable() {
            public void draw(Canvas canvas) {
            }

            public void setAlpha(int alpha) {
            }

            public void setColorFilter(ColorFilter filter) {
            }

            public int getOpacity() {
                return PixelFormat.OPAQUE;
            }
        };
        assertSame(plain, wrap(plain).get());
        assertThrows(NullPointerException.class, () -> wrap(null));
    }
}
