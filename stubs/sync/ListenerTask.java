// Stand-in for a Firebase Realtime Database listener-registration event (renamed).
package sync;

public final class ListenerTask implements Runnable {
    public final Object owner;
    public final Object registration;
    public final Object outcome;

    public ListenerTask(Object owner, Object registration, Object outcome) {
        this.owner = owner;
        this.registration = registration;
        this.outcome = outcome;
    }

    @Override
    public void run() {
    }
}
