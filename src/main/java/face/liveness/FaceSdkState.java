/*
 * Holds the session state that FaceSdkManager and the liveness screens share: initialization,
 * whether a capture is running, the pending result callbacks, the click listener, the service
 * address and a lazily made ControlTask.
 */
package face.liveness;

import android.content.Context;
import android.view.View;

import com.ralnevio.common.LocalizationCallbacks;

import callback.ObserverCallback;
import callback.ResultListener;

import java.lang.ref.WeakReference;

import control.ControlTask;

public abstract class FaceSdkState {
    public ControlTask cache;
    public WeakReference hostRef;
    public boolean detecting;
    public boolean initialized;
    public View.OnClickListener clickListener;
    public ResultListener faceCallback;
    public ObserverCallback livenessCallback;
    public String serviceUrl;
    public WeakReference resultRef;

    /**
     * Returns context.getString(resId), unless localizationCallbacks is given and returns non-null
     * text for the resource's entry name. In that case the returned text wins, and a null return
     * falls back to the resource string.
     */
    public static String getLocalizedString(Context context, LocalizationCallbacks localizationCallbacks, int resId) {
        String string = context.getString(resId);
        if (localizationCallbacks != null && (string = localizationCallbacks.a(context.getResources().getResourceEntryName(resId))) == null) {
            string = context.getString(resId);
        }
        return string;
    }
}
