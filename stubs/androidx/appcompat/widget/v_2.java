// Stand-in for an obfuscated androidx class (v_2) the app uses in several roles: as ShareCompat's
// IntentBuilder (j(context) makes one, w(uri) sets the stream, m() gives the ACTION_SEND intent);
// as a holder of two values c and e; and as a repository of sessions (e the set, b its lock,
// o() a copy of the set as a list).
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

public class v_2 {
    public final Object b = new Object();
    public Object c;
    public Object e = new LinkedHashSet<Object>();
    private final Intent intent;

    public v_2() {
        this.intent = null;
    }

    private v_2(Context context) {
        intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        if (context instanceof Activity) {
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", ((Activity) context).getComponentName());
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", ((Activity) context).getComponentName());
        }
    }

    /** ShareCompat.IntentBuilder for a context. */
    public static v_2 j(Context context) {
        return new v_2(context);
    }

    /** setStream. */
    public void w(Uri streamUri) {
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, streamUri);
    }

    /** getIntent. */
    public Intent m() {
        return intent;
    }

    /** The sessions held, oldest first. */
    public ArrayList<Object> o() {
        synchronized (b) {
            return new ArrayList<>((Collection<?>) e);
        }
    }
}
