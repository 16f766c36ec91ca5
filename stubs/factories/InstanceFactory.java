// Stand-in for dagger's InstanceFactory (renamed): a provider of one fixed instance.
package factories;

import inject.ValueProvider;

public final class InstanceFactory implements ValueProvider {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
