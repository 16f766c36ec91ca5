// Stand-in for a dagger provider combining three providers (renamed).
package components;

import inject.ValueProvider;

public class ComponentProvider implements ValueProvider {
    public final ValueProvider first;
    public final ValueProvider second;
    public final ValueProvider third;
    public final int kind;

    public ComponentProvider(ValueProvider first, ValueProvider second, ValueProvider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new Object[]{first.get(), second.get(), third.get()};
    }
}
