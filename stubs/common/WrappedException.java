// Stand-in for the renamed iText core's unchecked wrapper of checked exceptions.
package common;

public class WrappedException extends RuntimeException {
    public WrappedException(Exception cause) {
        super(cause);
    }
}
