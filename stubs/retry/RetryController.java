// Stand-in for a renamed retry controller (retry.RetryController): next() starts the next attempt.
package retry;

public class RetryController {
    public boolean busy;
    public final Runnable attempt;

    public RetryController(Runnable attempt) {
        this.attempt = attempt;
    }

    public void next() {
        busy = true;
        attempt.run();
    }
}
