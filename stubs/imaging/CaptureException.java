// Stand-in for CameraX's ImageCaptureException (renamed).
package imaging;

public class CaptureException extends Exception {
    public CaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
