// Stand-in for Firebase Realtime Database's listen provider (renamed): subscribes a registration.
package sync;

import events.DismissListener;
import vision.Outcome;

public interface ExpiredDialogClickListener {
    void subscribe(DismissListener registration, Query query, Outcome tag, Outcome completion);
}
