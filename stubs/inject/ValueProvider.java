// Stand-in for javax.inject's Provider as dagger uses it (renamed).
package inject;

public interface ValueProvider {
    Object get();
}
