/*
 * Holds one required drawable and hands out per-caller copies of it. get() builds a new drawable
 * from the constant state when there is one, and otherwise returns the held instance itself.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import engine.Initializable;
import engine.Resource;

public abstract class DrawableWrapper implements Resource, Initializable {
    public final Drawable drawable;

    public DrawableWrapper(Drawable drawable) {
        if (drawable == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.drawable = drawable;
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a constant state no copy can be made, so every caller shares the one held
        // drawable.
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }
}
