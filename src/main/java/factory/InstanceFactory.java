package factory;

import inject.Provider;

/**
 * A provider that builds its instance from other providers.
 */
public interface InstanceFactory extends Provider {
}
