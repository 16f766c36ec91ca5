package resources;

import android.content.Context;
import android.graphics.Typeface;

/** Loads a font resource. */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
