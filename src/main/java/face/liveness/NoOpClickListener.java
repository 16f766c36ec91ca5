package face.liveness;

import android.view.View;

import com.ralnevio.facesdk.LivenessCaptureActivity;

/**
 * Click handler that deliberately performs no action when a view is pressed.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int stage = LivenessCaptureActivity.DEFAULT_STAGE;
    }
}
