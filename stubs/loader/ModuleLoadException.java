// Stand-in for Play services' DynamiteModule.LoadingException (renamed).
package loader;

public class ModuleLoadException extends Exception {
    public ModuleLoadException(String message) {
        super(message);
    }
}
