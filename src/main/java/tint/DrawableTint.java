package tint;

import android.graphics.drawable.Drawable;

/** Tints a drawable with one colour. */
public final class DrawableTint {
    private DrawableTint() {
    }

    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
