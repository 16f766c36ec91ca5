// Stand-in for a renamed scope candidate (resolve.ScopeCandidate): an id, its scope and enabled flag.
package resolve;

public class ScopeCandidate {
    public final Object id;
    public final Scope scope;
    public final boolean enabled;

    public ScopeCandidate(Object id, Scope scope, boolean enabled) {
        this.id = id;
        this.scope = scope;
        this.enabled = enabled;
    }
}
