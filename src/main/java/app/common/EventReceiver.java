/*
 * Receives broadcasts for several owners, with kind choosing how onReceive treats the intent and
 * which type target is cast to. The ReceiverHost constructor fixes kind 3 and the SyncTask
 * constructor kind 2. registerConnectivityReceiver registers this receiver on the SyncTask's
 * context for connectivity-change broadcasts, and the kind 2 branch unregisters it once the device
 * is connected. The other branches act on connectivity transitions to resume pending requests,
 * report battery plug state to a host handler, or finish a video activity on a custom action.
 */
package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.SyncTask;

import com.bumptech.glide.RequestManager;

import requests.ConnectivityListener;
import connectivity.ConnectivityMonitor;

import app.camera.BaseVideoActivity;
import app.capture.DelayedAction;
import app.capture.PendingRequestRunner;
import constraints.ReceiverHost;

public final class EventReceiver extends BroadcastReceiver {
    /**
     * Values 0 to 3 have their own branches, and any other value takes the video-activity branch.
     */
    public int kind;
    /**
     * Not final, because kind 2 instances clear it after their one sync so that later broadcasts
     * do nothing.
     */
    public Object target;

    public EventReceiver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public EventReceiver(ReceiverHost host) {
        this(host, 3);
    }

    public EventReceiver(SyncTask syncTask) {
        this.kind = 2;
        this.target = syncTask;
    }

    public final void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        // This casts the target to SyncTask, so it is valid only for instances built for kind 2.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((SyncTask) this.target).getContext().registerReceiver(this, intentFilter);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                ((SyncWorker) this.target).handleBroadcast();
                return;
            case 1:
                ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) this.target;
                // The previous state is kept so that only transitions act. A broadcast that leaves
                // the state unchanged returns without logging or notifying.
                boolean wasConnected = connectivityMonitor.connected;
                connectivityMonitor.connected = ConnectivityMonitor.isConnected(context);
                if (wasConnected != ((ConnectivityMonitor) this.target).connected) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + ((ConnectivityMonitor) this.target).connected);
                    }
                    ConnectivityMonitor connectivityMonitor2 = (ConnectivityMonitor) this.target;
                    ConnectivityListener connectivityListener = connectivityMonitor2.listener;
                    if (connectivityMonitor2.connected) {
                        // Pending requests resume under the listener's lock only on a change to
                        // connected. A change to disconnected does nothing beyond the null check
                        // from getClass().
                        synchronized ((RequestManager) connectivityListener.requestLock) {
                            ((PendingRequestRunner) connectivityListener.pendingRunner).runPending();
                        }
                        return;
                    } else {
                        connectivityListener.getClass();
                        return;
                    }
                }
                return;
            case 2:
                SyncTask task = (SyncTask) this.target;
                // This runs only while the target is present and isDeviceConnected() holds. After
                // the target is cleared, later broadcasts are ignored.
                if (task != null && task.isDeviceConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    SyncTask task2 = (SyncTask) this.target;
                    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) task2.firebaseMessaging;
                    firebaseMessaging.getClass();
                    // A zero delay asks for the sync as soon as it can be queued. The receiver
                    // then unregisters itself, so the sync starts at most once per registration.
                    FirebaseMessaging.enqueueTaskWithDelaySeconds(task2, 0L);
                    ((SyncTask) this.target).getContext().unregisterReceiver(this);
                    // Clearing must come after the unregister call, which still reaches the
                    // context through the target.
                    this.target = null;
                    return;
                }
                return;
            case 3:
                if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    // A missing "plugged" extra defaults to -1, so both 0 and absent count as
                    // unplugged, while plugged=2 gives false. The result goes to the host's
                    // handler inside a DelayedAction, so the work runs on that handler's thread.
                    boolean unplugged = intent.getIntExtra("plugged", -1) <= 0;
                    ((ReceiverHost) this.target).handler.post(new DelayedAction(4, this, unplugged));
                    return;
                }
                return;
            default:
                if (intent.getAction() != null) {
                    BaseVideoActivity baseVideoActivity = (BaseVideoActivity) this.target;
                    baseVideoActivity.getClass();
                    String action2 = intent.getAction();
                    // Only the exact action "finishActivity" acts. It stops the video encoding,
                    // unregisters the activity's finish receiver and finishes the activity, in
                    // that order.
                    if (action2 != null && !action2.isEmpty() && action2.equals("finishActivity")) {
                        baseVideoActivity.finishVideoEncode();
                    }
                    String action3 = intent.getAction();
                    if (action3 != null && !action3.isEmpty() && action3.equals("finishActivity")) {
                        baseVideoActivity.unregisterReceiver(baseVideoActivity.finishReceiver);
                        baseVideoActivity.finish();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
