// Stand-in for a completion listener (renamed): told when the task completes.
package futures;

public interface FutureCallback {
    void onComplete(Object result);
}
