/*
 * Handles the two buttons of the liveness screen, with kind choosing the action. Kind 0 closes the
 * screen and any other kind starts the check. Both first detach the stored observer from the
 * shared ControlTask LiveData, so it stops firing for this screen.
 */
package face.liveness;

import android.content.Context;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.Observer;

import app.capture.ObserverWrapper;

import com.ralnevio.facesdk.LivenessCaptureActivity;

import enums.CaptureEvent;

import app.service.ResultCallback;

public final class LivenessClickListener implements View.OnClickListener {

    public final int kind;
    public final LivenessCaptureActivity activity;
    public final Observer observer;

    public LivenessClickListener(LivenessCaptureActivity activity, ObserverWrapper observer, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.observer = observer;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                FaceSdkManager.getInstance().getCache().getLiveData().removeObserver(this.observer);
                this.activity.onCloseRequested();
                return;
            }
            default: {
                // Events go out in order, START and then PREPARING, with the overlay hidden and
                // the observer detached between them.
                LivenessCaptureActivity.notifyClient(CaptureEvent.START);
                this.activity.viewBindings.overlayHolder.root.setVisibility(View.INVISIBLE);
                FaceSdkManager.getInstance().getCache().getLiveData().removeObserver(this.observer);
                LivenessCaptureActivity.notifyClient(CaptureEvent.PREPARING);
                ResultCallback resultCallback = this.activity.livenessService;
                String sessionTag = this.activity.getAccessToken();
                // Brightness from 0 to 255 maps to a percentage truncated toward zero: 128 gives
                // 50.19, so 50. A missing setting returns -1, which gives -0.39 and so 0. The
                // value -1 is passed only when there is no application context.
                Context applicationContext = this.activity.getApplicationContext();
                // screen brightness as a percentage, battery level from BatteryManager
                resultCallback.start(applicationContext != null
                        ? (int) (Settings.System.getInt(applicationContext.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS, -1) / 255.0 * 100.0) : -1,
                        ((BatteryManager) this.activity.getApplicationContext().getSystemService(Context.BATTERY_SERVICE))
                        .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY), sessionTag);
                return;
            }
        }
    }
}
