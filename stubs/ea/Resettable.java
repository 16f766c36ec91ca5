// Stand-in for Tink's EngineWrapper (renamed ea.Resettable): makes a JCA engine for an algorithm,
// from a given provider or the default lookup.
package ea;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface Resettable {
    Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
