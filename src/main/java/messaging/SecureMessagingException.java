package messaging;

/** A protected response that fails its MAC check or is malformed. */
public class SecureMessagingException extends Exception {
    public SecureMessagingException(String message) {
        super(message);
    }
}
