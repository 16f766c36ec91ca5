package app.capture;

import androidx.lifecycle.Observer;

import com.ralnevio.facesdk.configuration.UiConfiguration;
import com.ralnevio.facesdk.fragment.FaceUiFragment;

/**
 * An observer of the SDK's UI configuration for one screen part. Kind 2 applies it to the camera
 * UI fragment's buttons; kinds 1 (capture screen) and 3 (processing fragment) have nothing of it to
 * apply.
 */
public final class ObserverWrapper implements Observer {
    public final Object owner;
    public final int kind;

    public ObserverWrapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 2 && value != null) {
            FaceUiFragment.applyUiConfiguration((FaceUiFragment) owner, (UiConfiguration) value);
        }
    }
}
