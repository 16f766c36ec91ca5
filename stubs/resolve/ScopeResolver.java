// Stand-in for a renamed scope resolver (resolve.ScopeResolver); no member of it is called.
package resolve;

public class ScopeResolver {
}
