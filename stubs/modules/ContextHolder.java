// Stand-in for a dagger-provided context holder (renamed).
package modules;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
