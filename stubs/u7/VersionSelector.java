// Stand-in for Play services' DynamiteModule.VersionPolicy (renamed u7.VersionSelector): chooses
// between a module's local and remote versions.
package u7;

import android.content.Context;

public interface VersionSelector {
    VersionResult selectVersion(Context context, String moduleId, VersionResolver resolver);
}
