// Stand-in for Guava's FutureCallback (renamed).
package futures;

public interface FailureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
