// Stand-in for Firebase Realtime Database's EventRaiser queue (renamed): runs posted events.
package sync;

public class EventQueue {
    public void post(Runnable event) {
        event.run();
    }
}
