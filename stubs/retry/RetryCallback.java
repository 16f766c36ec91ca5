// Stand-in for a renamed retry callback (retry.RetryCallback) tied to its controller.
package retry;

public class RetryCallback {
    public final RetryController controller;

    public RetryCallback(RetryController controller) {
        this.controller = controller;
    }
}
