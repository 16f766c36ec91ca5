/*
 * Applies the UI configuration's colours to the processing screen each time the observed
 * configuration changes. The background view receives the background colour, and the progress
 * bar's indeterminate drawable is tinted.
 */
package app.liveness;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.ralnevio.facesdk.configuration.UiConfiguration;

import enums.UiColorKey;

public final class ProcessingObserver implements Observer {
    public final ProcessingFragment fragment;
    public final View backgroundView;
    public final ProgressBar progressBar;

    public ProcessingObserver(ProcessingFragment fragment, View backgroundView, ProgressBar progressBar) {
        this.fragment = fragment;
        this.backgroundView = backgroundView;
        this.progressBar = progressBar;
    }

    @Override
    public final void onChanged(Object o) {
        UiConfiguration config = (UiConfiguration) o;

        Resources r = fragment.getResources();
        // Colours resolve through the fragment's resources, so the fragment must be attached when
        // the change arrives.
        backgroundView.setBackgroundColor((config.getColor(UiColorKey.PROCESSING_SCREEN_BACKGROUND, r)));
        // SRC_ATOP keeps the drawable's alpha shape and replaces its colour with the configured
        // one.
        progressBar.getIndeterminateDrawable().setColorFilter(config.getColor(UiColorKey.PROCESSING_SCREEN_PROGRESS, r), PorterDuff.Mode.SRC_ATOP);
    }
}
