// Stand-in for Glide's request-manager connectivity listener (renamed): the lock object and the
// request tracker whose pending requests restart when the network returns.
package requests;

public class ConnectivityListener {
    public Object requestLock;
    public Object pendingRunner;

    public ConnectivityListener(Object requestLock, Object pendingRunner) {
        this.requestLock = requestLock;
        this.pendingRunner = pendingRunner;
    }
}
