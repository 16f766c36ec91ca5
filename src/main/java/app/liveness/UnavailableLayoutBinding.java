package app.liveness;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of the capture screen's "camera unavailable" layout. */
public final class UnavailableLayoutBinding {
    public final ConstraintLayout rootLayout;
    public final ImageButton exitBtn;
    public final TextView unavailableDetails;
    public final TextView unavailableTitle;

    public UnavailableLayoutBinding(ConstraintLayout rootLayout, ImageButton exitBtn, TextView unavailableDetails,
            TextView unavailableTitle) {
        this.rootLayout = rootLayout;
        this.exitBtn = exitBtn;
        this.unavailableDetails = unavailableDetails;
        this.unavailableTitle = unavailableTitle;
    }
}
