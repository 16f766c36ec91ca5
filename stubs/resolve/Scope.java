// Stand-in for a renamed nested scope (resolve.Scope): a scope encloses itself and every scope below it.
package resolve;

public class Scope {
    public final Scope parent;

    public Scope(Scope parent) {
        this.parent = parent;
    }

    public boolean encloses(Scope other) {
        for (Scope s = other; s != null; s = s.parent) {
            if (s == this) {
                return true;
            }
        }
        return false;
    }
}
