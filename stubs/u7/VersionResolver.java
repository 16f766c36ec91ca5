// Stand-in for Play services' DynamiteModule.VersionPolicy.IVersions (renamed u7.VersionResolver):
// the local and remote versions of a module (0 = none).
package u7;

import android.content.Context;

public interface VersionResolver {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
