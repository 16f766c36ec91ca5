/*
 * A single click handler shared by the UI fragment's buttons, with behaviour chosen by the action
 * code passed at construction. Action 0 switches cameras: it turns the light off, steps the host
 * activity's camera index backwards with wrap-around, and restarts the Camera2Fragment on that
 * index. Any other action asks for the light state opposite to the host's current flash state.
 * Both branches cast the fragment's listener to LivenessCaptureActivity, so they depend on the
 * host being that activity.
 */
package com.ralnevio.facesdk.fragment;

import app.emoji.Logger2;

import android.view.View;

import com.ralnevio.facesdk.LivenessCaptureActivity;
import app.camera.Camera2Fragment;

public final class FaceUiClickListener implements View.OnClickListener {
    public final int action;
    public final FaceUiFragment fragment;

    public FaceUiClickListener(FaceUiFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                UiListener uiListener = fragment.mUiListener;
                // Only the swap branch checks for a missing listener; if there is none it logs and
                // does nothing.
                if (uiListener == null) {
                    Logger2.error("BaseUiFragment#UiListener interface is not implemented in Activity");
                    return;
                }
                LivenessCaptureActivity activity = (LivenessCaptureActivity) uiListener;
                Logger2.debug("Click on swap button in parent activity");
                // The light is switched off in both the UI and the activity before switching, so
                // the next camera starts dark.
                activity.uiFragment.onLightButtonClicked(false);
                activity.setLightState(false);
                // Step to the previous camera, wrapping around to the last one
                if (--activity.cameraId < 0) {
                    // For example, with cameraCount 2 and cameraId 0 the decrement gives -1, so
                    // the index becomes 1; from 1 it goes to 0.
                    activity.cameraId = activity.cameraCount - 1;
                }
                activity.lastCameraId = 1;
                Camera2Fragment cameraFragment = activity.cameraFragment;
                int cameraIndex = activity.cameraId;
                // Queued handler work, capturing and flash are all stopped before the device is
                // closed, so nothing runs against the closed camera.
                cameraFragment.mainHandler.removeCallbacksAndMessages(null);
                cameraFragment.isCapturing = false;
                cameraFragment.setFlashEnabled(false);
                cameraFragment.closeCamera();
                // A pending autofocus runnable is removed and cleared so it cannot fire against
                // the reopened camera.
                Runnable pendingRunnable = cameraFragment.autoFocusRunnable;
                if (pendingRunnable != null) {
                    cameraFragment.uiHandler.removeCallbacks(pendingRunnable);
                    cameraFragment.autoFocusRunnable = null;
                }
                // The new index is set only after closing, so openCameraDevice opens the newly
                // chosen camera.
                cameraFragment.cameraId = cameraIndex;
                cameraFragment.openCameraDevice();
                return;
            default:
                // This branch does not check for a null listener. The requested state is the
                // inverse of isFlashOn.
                LivenessCaptureActivity livenessUiListener = (LivenessCaptureActivity) fragment.mUiListener;
                fragment.onLightButtonClicked(!livenessUiListener.isFlashOn());
                return;
        }
    }
}
