/*
 * Shows the liveness processing screen along with its retry and verified layouts. initUI fills
 * localized texts into the processing and retry layouts, caches their views in public fields, and
 * registers an observer on the FaceSdkManager cache LiveData with this fragment as lifecycle
 * owner; removeObserver detaches it again. faceSdkError decides which of the two failure reasons,
 * subject or environment, is shown for a set of error codes. The view getter overrides hand
 * FaceResultFragment its views by id from the root view.
 */
package com.ralnevio.facesdk.fragment;

import app.emoji.Logger2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrero.midni.R;

import face.liveness.FaceSdkManager;
import face.liveness.FaceSdkState;

import app.capture.ObserverWrapper;

public final class LivenessProcessingFragment extends FaceResultFragment {
    /**
     * A single observer instance is kept as a field so removeObserver detaches the same object
     * that initUI registered.
     */
    public final ObserverWrapper observer = new ObserverWrapper(this, 3);
    /**
     * These fields are filled by initUI and onCreateView and stay null until those methods run.
     */
    public ImageButton exitButton;
    public ProgressBar progressBar;
    public View cancelButton;
    public View processingLayout;
    public View resultLayout;
    public Button retryButton;
    public TextView resultTextView;
    public View verifiedLayout;
    public TextView guidelinesText;
    public TextView livenessProgressText;
    public TextView environmentText;
    public TextView subjectText;
    public ImageView successImage;

    @Override
    public final void faceSdkError(int[] errorCodes) {
        // A null array is treated as both reasons at once, so both texts are shown and the unknown
        // error is logged.
        if (errorCodes == null) {
            errorCodes = new int[]{R.string.livenessRetry_text_environment, R.string.livenessRetry_text_subject};
            Logger2.error("Not defined error caught");
        }
        // With one code, the environment string shows only the environment text, and any other
        // value shows only the subject text. For example, a single subject code leaves the subject
        // text visible and the environment text gone.
        if (errorCodes.length == 1) {
            TextView textView;
            if (errorCodes[0] == R.string.livenessRetry_text_environment) {
                environmentText.setVisibility(View.VISIBLE);
                textView = subjectText;
            } else {
                subjectText.setVisibility(View.VISIBLE);
                textView = environmentText;
            }
            textView.setVisibility(View.GONE);
        } else {
            // Two or more codes, and also an empty array, show both reasons whatever their values.
            subjectText.setVisibility(View.VISIBLE);
            environmentText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View getCancelButton(View rootView) {
        // Supplies the cancel button found by id in the root view.
        return rootView.findViewById(R.id.cancelBtn);
    }

    @Override
    public final View getCloseButton(View rootView) {
        return rootView.findViewById(R.id.exitBtn);
    }

    @Override
    public final View getProcessingLayout(View rootView) {
        return rootView.findViewById(R.id.processingLayout);
    }

    @Override
    public final int getResourceLayoutId() {
        return R.layout.facesdk_fragment_liveness_processing;
    }

    @Override
    public final View getRetryButton(View rootView) {
        return rootView.findViewById(R.id.retryBtn);
    }

    @Override
    public final View getRetryLayout(View rootView) {
        // The retry layout is the view with the resultLayout id.
        return rootView.findViewById(R.id.resultLayout);
    }

    @Override
    public final View getVerifyLayout(View rootView) {
        // Supplies the verified layout found by id in the root view.
        return rootView.findViewById(R.id.verifiedLayout);
    }

    @Override
    public final void initUI(View rootView) {
        super.initUI(rootView);
        processingLayout = rootView.findViewById(R.id.processingLayout);
        TextView textView = (TextView) processingLayout.findViewById(R.id.livenessProgressTv);
        livenessProgressText = textView;
        // The progress text is the only lookup here with a null check; every later lookup assumes
        // the layout contains the view.
        if (textView != null) {
            textView.setText(FaceSdkState.getLocalizedString(rootView.getContext(), localizationCallback, R.string.livenessProcessing_title_processing));
        }
        resultLayout = rootView.findViewById(R.id.resultLayout);
        TextView titleView = (TextView) resultLayout.findViewById(R.id.textView);
        titleView.setText(FaceSdkState.getLocalizedString(rootView.getContext(), localizationCallback, R.string.livenessRetry_title_tryAgain));

        TextView guidelinesTP = (TextView) resultLayout.findViewById(R.id.guidelinesTxt);
        guidelinesTP.setText(FaceSdkState.getLocalizedString(rootView.getContext(), localizationCallback, R.string.livenessRetry_text_guidelines));

        // This replaces the subjectText reference that onCreateView took from the root view with
        // the one found inside resultLayout.
        subjectText = (TextView) resultLayout.findViewById(R.id.subjectTextView);
        subjectText.setText(FaceSdkState.getLocalizedString(rootView.getContext(), localizationCallback, R.string.livenessRetry_text_subject));

        // This view is only used to set its text; the environmentText field comes from
        // onCreateView.
        TextView environmentTextView = (TextView) resultLayout.findViewById(R.id.environmentTextView);
        environmentTextView.setText(FaceSdkState.getLocalizedString(rootView.getContext(), localizationCallback, R.string.livenessRetry_text_environment));

        retryButton = (Button) resultLayout.findViewById(R.id.retryBtn);
        retryButton.setText(FaceSdkState.getLocalizedString(rootView.getContext(), localizationCallback, R.string.livenessRetry_action_retry));

        exitButton = (ImageButton) resultLayout.findViewById(R.id.exitBtn);
        // This is the same id as the title set above, so resultTextView refers to that title view.
        resultTextView = (TextView) resultLayout.findViewById(R.id.textView);
        guidelinesText = (TextView) resultLayout.findViewById(R.id.guidelinesTxt);

        verifiedLayout = rootView.findViewById(R.id.verifiedLayout);
        successImage = (ImageView) verifiedLayout.findViewById(R.id.image_success);
        cancelButton = rootView.findViewById(R.id.cancelBtn);
        // With this fragment as lifecycle owner, LiveData delivers updates only while the fragment
        // is started and drops the observer once it is destroyed.
        FaceSdkManager.getInstance().getCache().getLiveData().observe(this, this.observer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class produced no view, no fields are bound and null is passed on.
        if (view == null) {
            return null;
        }
        subjectText = (TextView) view.findViewById(R.id.subjectTextView);
        environmentText = (TextView) view.findViewById(R.id.environmentTextView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        return view;
    }

    @Override
    public final void removeObserver() {
        // This detaches the same wrapper instance that initUI registered.
        FaceSdkManager.getInstance().getCache().getLiveData().removeObserver(this.observer);
    }
}
