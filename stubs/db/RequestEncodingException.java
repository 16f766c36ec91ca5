// Stand-in for firebase-encoders' EncodingException (renamed): a body that could not be encoded.
package db;

public class RequestEncodingException extends RuntimeException {
    public RequestEncodingException(String message) {
        super(message);
    }
}
