package drawable;

import android.content.Context;

import graphics.FaceAnimationDrawable;

/** Loads an animated-vector resource as the face guide's animated drawable. */
public final class AnimatedDrawableLoader {
    private AnimatedDrawableLoader() {
    }

    public static FaceAnimationDrawable load(Context context, int id) {
        return new FaceAnimationDrawable(context.getDrawable(id));
    }
}
