package app.cert.handlers;

import android.view.View;

import com.ralnevio.facesdk.fragment.BaseUiFragment;

import face.liveness.LivenessCaptureActivity2;

/**
 * A click handler whose action depends on kind: 12 leaves the capture screen's "camera
 * unavailable" layout as the back key does; 13 is a fragment's close button.
 */
public final class MultiActionClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiActionClickListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 12:
                ((LivenessCaptureActivity2) target).onBackPressed();
                break;
            case 13:
                ((BaseUiFragment) target).onCloseButtonClicked();
                break;
            default:
                break;
        }
    }
}
