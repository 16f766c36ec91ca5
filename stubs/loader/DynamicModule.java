// Stand-in for Play services' DynamiteModule (renamed loader.DynamicModule). No Play services module
// can be loaded here, so load always fails as it does on a device without the module.
package loader;

import android.content.Context;
import android.os.IBinder;

public class DynamicModule {
    public static final Object defaultPolicy = new Object();

    public static DynamicModule load(Context context, Object policy, String moduleId) throws ModuleLoadException {
        throw new ModuleLoadException("No acceptable module " + moduleId + " found. Local version is 0 and remote version is 0.");
    }

    public IBinder instantiate(String className) throws ModuleLoadException {
        throw new ModuleLoadException("Failed to instantiate module class: " + className);
    }
}
