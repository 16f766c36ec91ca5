// Stand-in for CameraX's TransformUtils (renamed).
package util;

import android.graphics.RectF;

public final class TransformUtil {
    public static final RectF NORMALIZED_RECT = new RectF(-1, -1, 1, 1);

    private TransformUtil() {
    }
}
