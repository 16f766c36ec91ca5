/*
 * Receives a font request's outcome: a failure reason code, or a typeface.
 */
package app.emoji;

import android.graphics.Typeface;

public abstract class FontRequestCallback {
    public abstract void onFailed(int reason);

    public abstract void onSuccess(Typeface typeface, boolean cached);
}
