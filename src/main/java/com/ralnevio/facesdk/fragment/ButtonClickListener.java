/*
 * Click handler for the result screen's buttons. Action 0 restarts a liveness session in the host
 * activity, and any other action forwards to the activity's cancel handler. Both branches read the
 * fragment's listener and cast it to LivenessCaptureActivity. When the listener is absent they
 * only log.
 */
package com.ralnevio.facesdk.fragment;

import app.emoji.Logger2;

import android.content.Context;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.View;

import com.ralnevio.facesdk.LivenessCaptureActivity;
import com.ralnevio.facesdk.view.FaceAreaView;

import app.liveness.ProcessingStage;
import app.liveness.SectorView;

import enums.CaptureEvent;

import java.util.ArrayList;

import app.service.ResultCallback;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Result Page
     * 结果页面
     */
    public final FaceResultFragment fragment;
    public final int action;

    public ButtonClickListener(FaceResultFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // Restart order: announce RETRY, reset the counter and re-enable camera swap, clear
            // the face-area overlay and the pending response, announce PREPARING, start the
            // service, then show the progress and content frames.
            case 0: {
                if (fragment.mUiListener == null) {
                    Logger2.d("BaseUiFragment#UiListener interface is not implemented in Activity");
                    return;
                }
                LivenessCaptureActivity activity = (LivenessCaptureActivity) fragment.mUiListener;
                LivenessCaptureActivity.notifyClient(CaptureEvent.RETRY);
                Logger2.info("Restart liveness session");
                activity.frameCounter2 = 0;
                activity.uiFragment.setCameraSwapButtonEnable(true);

                // Reset the face area overlay
                FaceAreaView faceAreaView = activity.viewBindings.faceAreaView;
                // Clearing the oval rects on the area, the border and every sector view returns
                // the overlay to an unmeasured state. The border stays visible, while all sectors
                // and the target sector are hidden.
                faceAreaView.ovalRectF = null;
                faceAreaView.borderView.setOvalRectF(null);
                faceAreaView.borderView.setVisibility(View.VISIBLE);
                for (SectorView sectorView : (ArrayList<SectorView>) faceAreaView.sectorViews) {
                    sectorView.setVisibility(View.INVISIBLE);
                    sectorView.setOvalRectF(null);
                }
                faceAreaView.targetSectorView.setOvalRectF(null);
                faceAreaView.targetSectorView.setVisibility(View.INVISIBLE);
                faceAreaView.stage = ProcessingStage.eFL_ProcessingStage_Normal;
                faceAreaView.invalidate();

                activity.pendingResponse = null;
                LivenessCaptureActivity.notifyClient(CaptureEvent.PREPARING);

                // Screen brightness in percent (-1 if unknown) and battery level
                ResultCallback resultCallback = activity.livenessService;
                String sessionId = activity.getAccessToken();
                Context applicationContext = activity.getApplicationContext();
                // System brightness on a 0 to 255 scale is converted to percent, so a setting of
                // 128 gives (int)(128 / 255.0 * 100) = 50. The -1 branch applies only when there
                // is no application context. The second argument is the battery capacity property.
                resultCallback.start(applicationContext != null
                                ? (int) (Settings.System.getInt(applicationContext.getContentResolver(),
                                Settings.System.SCREEN_BRIGHTNESS, -1) / 255.0 * 100.0) : -1,
                        ((BatteryManager) activity.getApplicationContext().getSystemService(Context.BATTERY_SERVICE))
                                .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY), sessionId);

                activity.viewBindings.progressFrame.setVisibility(View.VISIBLE);
                activity.viewBindings.contentFrame.setVisibility(View.VISIBLE);
                // The button frame is hidden while the progress and content frames are shown,
                // which removes retry and cancel during the new attempt.
                activity.viewBindings.buttonFrame.setVisibility(View.INVISIBLE);
                activity.viewBindings.faceAreaView.invalidate();
                break;
            }
            // Covers action 1, which the cancel button uses, and any other non-zero action.
            default:
                if (fragment.mUiListener == null) {
                    Logger2.d("BaseUiFragment#UiListener interface is not implemented in Activity");
                    return;
                }
                ((LivenessCaptureActivity) fragment.mUiListener).onCancelClicked();
                break;
        }
    }
}
