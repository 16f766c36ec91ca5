package camera.image;

import android.view.View;
import android.view.ViewGroup;

/** Finds a bound view by id below a root: the root's own children first, then their descendants. */
public final class ViewFinder {
    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
