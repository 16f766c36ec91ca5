// Stand-in for androidx.appcompat's AppCompatDelegate, as far as the app reads it: the live
// delegates (g, weak references), the requested application locales (c), the serial executor for
// storing them (a), a flag that they were synced (f_3); d() gives a delegate's context.
package androidx.appcompat.app;

import android.content.Context;

import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AppCompatDelegate {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static LocaleListCompat c;
    public static boolean f_3;
    public static final ArrayList<WeakReference<AppCompatDelegate>> g = new ArrayList<>();

    /** The context this delegate serves, if any. */
    public abstract Context d();
}
