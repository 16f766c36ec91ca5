// Stand-in for a dagger module holding the application context (renamed).
package loaders;

import android.content.Context;

public class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
