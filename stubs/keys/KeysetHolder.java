// Stand-in for Tink's KeysetHandle (renamed), also used as a dagger provider of kind 12.
package keys;

import inject.ValueProvider;
import keyset.Keyset;

public class KeysetHolder implements ValueProvider {
    public final Keyset keyset;
    public final int kind;
    public final ValueProvider first;
    public final ValueProvider second;

    public KeysetHolder(Keyset keyset) {
        this.keyset = keyset;
        this.kind = 0;
        this.first = null;
        this.second = null;
    }

    public KeysetHolder(int kind, ValueProvider first, ValueProvider second) {
        this.keyset = null;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        return new Object[]{first.get(), second.get()};
    }
}
