package com.ralnevio.facesdk.fragment;

import app.emoji.Logger2;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.solrero.midni.R;
import com.ralnevio.facesdk.configuration.UiConfiguration;
import com.ralnevio.facesdk.view.NotificationTextView;

import face.liveness.LivenessCaptureActivity2;
import face.liveness.FaceSdkManager;
import face.liveness.FaceSdkState;

import app.cert.handlers.MultiActionClickListener2;

import app.capture.ObserverWrapper;

import enums.UiButtonKey;

/**
 * Subclasses supply the layout and its views. Any view may be null, and every setter below simply
 * returns in that case.
 */
public abstract class FaceUiFragment extends BaseUiFragment<LivenessUiListener> {

    public final static int DEFAULT_VALUE2 = 0;

    /**
     * The close button
     */
    private View mCloseBtn;

    /**
     * The button to switch the camera
     */
    private View mCameraSwapBtn;

    /**
     * The button to turn on the light
     */
    private View mLightBtn;

    /**
     * TextView for status messages
     */
    private TextView mNotificationTv;

    protected UiConfiguration uiConfiguration;

    /**
     * The configuration is stored before the listener check because updateButton dereferences it.
     * The listener must be a BaseLivenessActivity, or these casts throw ClassCastException.
     */
    public static void applyUiConfiguration(FaceUiFragment fragment, UiConfiguration configuration) {
        fragment.uiConfiguration = configuration;
        if (fragment.mUiListener == null) {
            Logger2.d("BaseUiFragment#UiListener interface is not implemented in Activity");
            return;
        }
        fragment.onScreenLightChanged(((LivenessCaptureActivity2) fragment.mUiListener).isFlashOn());
        fragment.updateButton(((LivenessCaptureActivity2) fragment.mUiListener).isFlashOn());
    }

    /**
     * Inflates the layout and looks up the buttons and the notification view
     * 加载布局并获取按钮和通知视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(getResourceLayoutId(), container, false);
        if (root != null) {
            mCameraSwapBtn = getSwapCameraButton(root);
            mLightBtn = getFlashLightButton(root);

            // getNotificationView must not return null here; setText is called without a check.
            mNotificationTv = getNotificationView(root);
            mNotificationTv.setText(FaceSdkState.getLocalizedString(root.getContext(), localizationCallback, R.string.faceLivenessCameraLayoutPreparingService));
            mCloseBtn = getCloseButton(root);
        }
        initUI(root);
        return root;
    }

    public void onScreenLightChanged(boolean isFlashOn) {
        // can be overridden by child class
    }

    public void onFaceAreaViewPositionUpdated(final RectF position) {
        // can be overridden by child class
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The value goes to the window's screenBrightness. While the flash is on, it is overridden
     * with 1 (full brightness).
     */
    public void setScreenBrightness(float value) {
        if (mUiListener == null) {
            Logger2.d("BaseUiFragment#UiListener interface is not implemented in Activity");
            return;
        }
        final Activity activity = getActivity();
        if (activity != null) {
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            layoutParams.screenBrightness = ((LivenessCaptureActivity2) mUiListener).isFlashOn() ? 1f : value;
            activity.getWindow().setAttributes(layoutParams);
        }
        // Subclasses are notified even when the fragment has no activity and the brightness was
        // left unchanged.
        onScreenLightChanged(((LivenessCaptureActivity2) mUiListener).isFlashOn());
    }

    /**
     * Sets the click listeners of the buttons and observes the SDK live data
     * 设置按钮的点击监听并观察 SDK 数据
     */
    public void initUI(View view) {
        final View closeButton = getCloseButton(view);
        if (closeButton != null) {
            closeButton.setOnClickListener(new MultiActionClickListener2(this, 13));
        }

        if (mCameraSwapBtn != null) {
            mCameraSwapBtn.setOnClickListener(new FaceUiClickListener(this, 0));
        }

        if (mLightBtn != null) {
            mLightBtn.setOnClickListener(new FaceUiClickListener(this, 1));
        }
        // Observing with this fragment as lifecycle owner makes LiveData drop the observer when
        // the fragment is destroyed. removeObserver only detaches it earlier.
        FaceSdkManager.getInstance().getCache().getLiveData().observe(this, observer);
    }

    /**
     * Set the status text
     * 设置状态文本
     *
     * @param status status string
     */
    public void setNotificationStatusText(String status) {
        if (mNotificationTv == null) {
            return;
        }

        // NotificationTextView manages its own display through the hint. A plain TextView is shown
        // and hidden explicitly.
        if (mNotificationTv instanceof NotificationTextView) {
            ((NotificationTextView) mNotificationTv).setHintText(status);
        } else {
            mNotificationTv.setText(status);
            mNotificationTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clear the status text
     * 清除状态文本
     */
    public void clearNotificationStatus() {
        if (mNotificationTv == null) {
            return;
        }

        if (mNotificationTv instanceof NotificationTextView) {
            ((NotificationTextView) mNotificationTv).setHintText(null);
        } else {
            mNotificationTv.setText(null);
            mNotificationTv.setVisibility(View.GONE);
        }
    }

    /**
     * Get the View of the swap camera button from the passed-in layout parameters
     * 从传入的布局参数中获取交换相机按钮的视图
     *
     * @param root Root Layout
     * @return Switch camera button View
     */
    public abstract View getSwapCameraButton(View root);

    /**
     * Get the View of the flash button from the passed-in layout parameters
     * 从传入的布局参数中获取 flash 按钮的视图
     *
     * @param root Root Layout
     * @return Flash Button View
     */
    public abstract View getFlashLightButton(View root);

    /**
     * Get the View of the status message text box from the passed-in layout parameters
     * 从传入的布局参数中获取状态消息文本框的视图
     *
     * @param root Root Layout
     * @return Status message View
     */
    public abstract TextView getNotificationView(View root);

    /**
     * Get the layout ID of the UI interface
     * 获取 UI 界面的布局 ID
     *
     * @return int LayoutId
     */
    public abstract int getResourceLayoutId();

    /**
     * Enables or disables the camera switch button
     * 启用或禁用摄像头切换按钮
     *
     * @param enabled Enabled or disabled
     */
    public void setCameraSwapButtonEnable(boolean enabled) {
        if (mCameraSwapBtn == null) {
            return;
        }
        mCameraSwapBtn.setEnabled(enabled);
    }

    public void setCloseButtonVisibility(int visible) {
        if (mCloseBtn == null) {
            return;
        }
        mCloseBtn.setVisibility(visible);
    }

    public void setCameraSwapButtonVisibility(int visible) {
        if (mCameraSwapBtn == null) {
            return;
        }
        mCameraSwapBtn.setVisibility(visible);
    }

    public void cameraSwapBtnCallOnClick() {
        if (mCameraSwapBtn != null) {
            mCameraSwapBtn.callOnClick();
        }
    }

    public void setLightVisibility(int visible) {
        if (mLightBtn == null) {
            return;
        }
        mLightBtn.setVisibility(visible);
    }

    public void setLightEnabled(boolean enabled) {
        if (mLightBtn == null) {
            return;
        }
        mLightBtn.setEnabled(enabled);
    }

    public void lightBtnCallOnClick() {
        if (mLightBtn != null) {
            mLightBtn.callOnClick();
        }
    }

    /**
     * When the light button is clicked
     * 点灯按钮被触动时
     *
     * @param isFlashOn True for light bulb on, False for light bulb off - 点灯为 True, 关灯为 False
     */
    public void onLightButtonClicked(final boolean isFlashOn) {
        if (mUiListener == null) {
            Logger2.d("BaseUiFragment#UiListener interface is not implemented in Activity");
            return;
        }
        ((LivenessCaptureActivity2) mUiListener).setLightState(isFlashOn);
    }

    /**
     * uiConfiguration must be set before this runs whenever a button is an ImageButton. The light
     * button uses the on or off key according to isOn.
     */
    public void updateButton(boolean isOn) {
        if (mCameraSwapBtn instanceof ImageButton) {
            uiConfiguration.applyImageButton((ImageButton) this.mCameraSwapBtn, getResources(), UiButtonKey.CAMERA_SCREEN_SWITCH_BUTTON);
        }
        if (mCloseBtn instanceof ImageButton) {
            uiConfiguration.applyImageButton((ImageButton) this.mCloseBtn, getResources(), UiButtonKey.CAMERA_SCREEN_CLOSE_BUTTON);
        }
        if ((mLightBtn instanceof ImageButton) && getContext() != null) {
            uiConfiguration.applyImageButton((ImageButton) this.mLightBtn, getResources(), isOn ? UiButtonKey.CAMERA_SCREEN_LIGHT_ON_BUTTON : UiButtonKey.CAMERA_SCREEN_LIGHT_OFF_BUTTON);
        }
    }

    public void removeObserver() {
        FaceSdkManager.getInstance().getCache().getLiveData().removeObserver(observer);
    }

    /**
     * One instance is used for both observe and removeObserver, so removal matches the
     * registration.
     */
    private final Observer observer = new ObserverWrapper(this, 2);
}
