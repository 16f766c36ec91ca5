// Stand-in for androidx.core's ContextCompat: the framework calls behind it. LOCK guards the
// drawable lookups, as in the library.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

import java.util.concurrent.Executor;

public class ContextCompat {
    public static final Object LOCK = new Object();

    protected ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
