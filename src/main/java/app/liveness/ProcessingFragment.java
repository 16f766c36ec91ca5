/*
 * Shows the processing screen. onCreateView inflates its layout and hands the root view and
 * progress bar to a ProcessingObserver that watches the shared UI configuration from
 * FaceSdkManager. Because the fragment is passed as lifecycle owner, colours are applied only
 * while it is active, and the observer is removed when it is destroyed.
 */
package app.liveness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.solrero.midni.R;
import com.ralnevio.facesdk.fragment.BaseUiFragment;

import face.liveness.FaceSdkManager;

public final class ProcessingFragment extends BaseUiFragment {
    public static final int INITIAL_STATE = 0;

    @Override
    public final View getCloseButton(View view) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.facesdk_fragment_capture_processing, container, false);

        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        ProcessingObserver configObserver = new ProcessingObserver(this, view, progressBar);
        FaceSdkManager.getInstance().getCache().getUiConfiguration().observe(this, configObserver);

        return view;
    }
}
