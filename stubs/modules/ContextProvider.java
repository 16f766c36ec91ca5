// Stand-in for a dagger context provider (renamed): its module holds the context.
package modules;

import inject.Provider;
import loaders.ContextModule;

public class ContextProvider implements Provider {
    public final ContextModule module;

    public ContextProvider(ContextModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.context;
    }
}
