package app.result;

import android.app.PendingIntent;

/**
 * A pending intent.
 */
public final class IntentParcel {
    public final PendingIntent intent;

    public IntentParcel(PendingIntent intent) {
        this.intent = intent;
    }
}
