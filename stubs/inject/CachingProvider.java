// Stand-in for dagger's DoubleCheck (renamed): a provider that asks its delegate once and keeps the
// answer. A delegate that is no ValueProvider is itself the value.
package inject;

public final class CachingProvider implements ValueProvider {
    private final Object delegate;
    private Object value;
    private boolean done;

    private CachingProvider(Object delegate) {
        this.delegate = delegate;
    }

    public static Object wrap(Object delegate) {
        return delegate instanceof CachingProvider ? delegate : new CachingProvider(delegate);
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = delegate instanceof ValueProvider ? ((ValueProvider) delegate).get() : delegate;
            done = true;
        }
        return value;
    }
}
