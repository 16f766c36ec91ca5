/*
 * Base fragment that picks up two collaborators on attach and drops both on detach. It takes the
 * host activity as its listener when that activity implements UiListener, and it takes the
 * localization callbacks from the SDK manager's host reference. Subclasses supply the close button
 * view. Close clicks reach the activity through onCloseButtonClicked.
 */
package com.ralnevio.facesdk.fragment;

import app.emoji.Logger2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralnevio.common.LocalizationCallbacks;

import face.liveness.FaceSdkManager;

public abstract class BaseUiFragment<T extends UiListener> extends Fragment {
    public final static int DEFAULT_VALUE = 0;
    /**
     * The interface that handles the button click callback
     * 处理按钮点击回调的接口
     */
    protected T mUiListener;

    protected LocalizationCallbacks localizationCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity instanceof UiListener) {
            // Unchecked cast: the activity is only known to implement UiListener, not the subtype
            // T.
            this.mUiListener = (T) activity;
        }
        if (FaceSdkManager.getInstance().hostRef != null) {
            // The referent of the host reference is cast to LocalizationCallbacks. It stays null
            // when the manager has no host reference.
            this.localizationCallback = (LocalizationCallbacks) FaceSdkManager.getInstance().hostRef.get();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mUiListener = null;
        localizationCallback = null;
    }

    /**
     * Returns the close button from the given layout
     */
    public abstract View getCloseButton(View view);

    /**
     * The click event handler of the close button
     * 关闭按钮的点击事件处理程序
     */
    public void onCloseButtonClicked() {
        // Without a listener the click is only logged, so callers need no null check.
        if (mUiListener == null) {
            Logger2.d("BaseUiFragment#UiListener interface is not implemented in Activity");
            return;
        }
        mUiListener.onCloseRequested();
    }
}
