// Stand-in for CameraX's camera-unavailable exception (renamed errors.ScaleAnimationListener).
package errors;

public class ScaleAnimationListener extends Exception {
    public ScaleAnimationListener(String message, Throwable cause) {
        super(message, cause);
    }
}
