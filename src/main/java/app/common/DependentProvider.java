package app.common;

import inject.ValueProvider;

/** A provider whose value is taken from another provider's value. */
public final class DependentProvider implements ValueProvider {
    public final ValueProvider source;

    public DependentProvider(ValueProvider source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
