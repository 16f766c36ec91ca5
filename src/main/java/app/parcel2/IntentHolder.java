package app.parcel2;

import android.app.PendingIntent;

/**
 * A pending intent (field 1).
 */
public final class IntentHolder {
    public PendingIntent a;
}
