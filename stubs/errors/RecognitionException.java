// Stand-in for ML Kit's MlKitException (renamed): a message with an error code or a cause.
package errors;

public class RecognitionException extends Exception {
    public final int code;

    public RecognitionException(String message, int code) {
        super(message);
        this.code = code;
    }

    public RecognitionException(String message, Throwable cause) {
        super(message, cause);
        this.code = 13;
    }
}
