/*
 * Abstract result screen. It inflates a layout supplied by a subclass, wires the close, retry and
 * cancel buttons, and switches among the processing, retry and verified layouts. onCreateView
 * calls initUI, which stores the three layouts. The show methods call setVisibility on those
 * layouts directly, so they need initUI to have run and each layout getter to return a view.
 */
package com.ralnevio.facesdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.cert.handlers.MultiActionClickListener2;

public abstract class FaceResultFragment extends BaseUiFragment<CameraUiListener> {
    private View processingLayout, retryLayout, verifyLayout;
    public static final int DEFAULT_VALUE3 = 0;

    /**
     * Inflates the layout and sets up the UI
     * 加载布局并初始化界面
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot returns the inflated view unattached, which is what
        // onCreateView hands back to the fragment.
        final View root = inflater.inflate(getResourceLayoutId(), container, false);
        initUI(root);
        return root;
    }

    /**
     * start the process phase
     */
    public final void showProcessing() {
        processingLayout.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 根据错误码显示重试界面
     */
    public final void showResults(int[] ints) {
        // Error codes are passed to the subclass before the retry layout becomes visible, so it is
        // filled in before it shows.
        faceSdkError(ints);
        processingLayout.setVisibility(View.INVISIBLE);
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Display success screen
     */
    public final void showVerified() {
        // Only this method touches verifyLayout, and nothing here hides it again.
        processingLayout.setVisibility(View.INVISIBLE);
        retryLayout.setVisibility(View.INVISIBLE);
        verifyLayout.setVisibility(View.VISIBLE);
    }

    public void initUI(final View view) {
        final View closeButton = getCloseButton(view);
        if (closeButton != null) {
            closeButton.setOnClickListener(new MultiActionClickListener2(this, 13));
        }

        final View retryButton = getRetryButton(view);
        if (retryButton != null) {
            // Action 0 in ButtonClickListener restarts the liveness session, and action 1 cancels
            // it.
            retryButton.setOnClickListener(new ButtonClickListener(this, 0));
        }

        final View cancelButton = getCancelButton(view);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new ButtonClickListener(this, 1));
        }

        // The layouts are looked up after the listeners are set. A null return leaves that field
        // null.
        processingLayout = getProcessingLayout(view);
        retryLayout = getRetryLayout(view);
        verifyLayout = getVerifyLayout(view);
    }
    /**
     * @param parent - 根节点
     * @return 重试布局视图
     */
    public abstract View getRetryLayout(View parent);

    public abstract View getVerifyLayout(View parent);

    /**
     * @param parent - 根节点
     * @return 重试按钮视图
     */
    public abstract View getRetryButton(View parent);

    /**
     * @param ints 错误码
     */
    public abstract void faceSdkError(int[] ints);

    /**
     * @param parent
     * @return 取消按钮视图
     */
    public abstract View getCancelButton(View parent);

    /**
     * @param parent
     * @return 处理中布局视图
     */
    public abstract View getProcessingLayout(View parent);

    /**
     * 提供界面的 LayoutId
     */
    public abstract int getResourceLayoutId();

    /**
     * No-op here, because this fragment registers no observer.
     */
    public void removeObserver() {

    }
}
