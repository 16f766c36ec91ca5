// Stand-in for Play Core's app-update dagger module (renamed).
package appupdate;

import loaders.ContextModule;

public class UpdateModule {
    public final ContextModule contextModule;

    public UpdateModule(ContextModule contextModule) {
        this.contextModule = contextModule;
    }
}
