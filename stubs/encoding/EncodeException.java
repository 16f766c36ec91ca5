// Stand-in for CameraX's ImageUtil.CodecFailedException (renamed).
package encoding;

public class EncodeException extends Exception {
    public EncodeException(String message) {
        super(message);
    }
}
