/*
 * Binds the camera screen's close, swap-camera and light buttons and its hint text view, then
 * recolors them when the screen light is toggled. Each view getter override looks up its view by
 * id and also caches it in a field. The update methods read those fields and return quietly while
 * they are still null, so they only take effect after the getters have run. onScreenLightChanged
 * picks one tint for all three buttons, plus a separate text color and background for the hint,
 * from uiConfiguration keyed on the light state.
 */
package com.ralnevio.facesdk.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solrero.midni.R;

import dispatch.DispatchRunnable;
import enums.UiButtonKey;
import enums.UiColorKey;
import enums.UiLabelKey;
import androidx.core.content.ContextCompat;

public class DefaultFaceUiFragment extends FaceUiFragment {
    private TextView mHintView;
    private View mSwapCameraBtn;
    private View mFlashLightBtn;
    private View mCloseBtn;

    // Applies the given background to the hint view of the fragment.
    public static void applyHintBackground(DefaultFaceUiFragment fragment, Drawable drawable) {
        // Unlike the instance update methods, this has no null check, so getNotificationView must
        // already have bound the hint view.
        fragment.mHintView.setBackground(drawable);
    }

    /**
     * Swaps the light button image between its on and off variants, but only when the button is an
     * ImageButton and the fragment still has a context.
     */
    public void updateFlashLightButton(boolean on) {
        if (mFlashLightBtn == null)
            return;
        if (mFlashLightBtn instanceof ImageButton && getContext() != null) {
            UiButtonKey key = on ? UiButtonKey.CAMERA_SCREEN_LIGHT_ON_BUTTON : UiButtonKey.CAMERA_SCREEN_LIGHT_OFF_BUTTON;
            uiConfiguration.applyImageButton((ImageButton) mFlashLightBtn, getResources(), key);
        }
    }

    public void updateNotificationTextViewTextColor(final int textColor) {
        if (mHintView == null)
            return;
        // The configured hint font is reapplied together with the color, so both change in one
        // call.
        uiConfiguration.applyTextViewFont(UiLabelKey.CAMERA_SCREEN_HINT_LABEL, getContext(), mHintView);
        mHintView.setTextColor(textColor);
    }

    public void updateNotificationTextViewBackground(final Drawable backgroundDrawable) {
        if (mHintView == null)
            return;
        // The drawable is handed to a DispatchRunnable posted on the hint view's queue, so the
        // change runs later on the UI thread rather than inside this call.
        mHintView.post(new DispatchRunnable(7, this, backgroundDrawable));
    }

    public void updateNotificationTextViewColors(boolean lightIsOn) {
        Context context = getContext();
        updateNotificationTextViewTextColor(getNotificationTextColor(lightIsOn));
        // The background lookup needs a context, so while the fragment is detached only the text
        // color is updated.
        if (context != null) {
            updateNotificationTextViewBackground(getNotificationBackgroundDrawable(context, lightIsOn));
        }
    }

    @Override
    public void onLightButtonClicked(boolean isLightOn) {
        // The base handling runs first, then the button icon is switched to match the requested
        // state.
        super.onLightButtonClicked(isLightOn);
        updateFlashLightButton(isLightOn);
    }

    /**
     * This UI does not react to face area position changes.
     */
    @Override
    public void onFaceAreaViewPositionUpdated(RectF faceAreaViewScreenPosition) {

    }

    @Override
    public int getResourceLayoutId() {
        return R.layout.facesdk_fragment_default_ui;
    }

    @Override
    public View getCloseButton(View rootView) {
        // The cached view is what updateCloseButtonFilterColor later tints.
        mCloseBtn = rootView.findViewById(R.id.exitBtn);
        return mCloseBtn;
    }

    @Override
    public View getSwapCameraButton(View rootView) {
        mSwapCameraBtn = rootView.findViewById(R.id.swapCameraBtn);
        return mSwapCameraBtn;
    }

    @Override
    public View getFlashLightButton(View rootView) {
        mFlashLightBtn = rootView.findViewById(R.id.lightBtn);
        return mFlashLightBtn;
    }

    @Override
    public TextView getNotificationView(View rootView) {
        mHintView = (TextView) rootView.findViewById(R.id.notificationTv);
        return mHintView;
    }

    /**
     * Light on selects the LIGHT toolbar tint and light off selects the DARK one; the same color
     * is used for every toolbar button.
     */
    public int getButtonsColor(boolean lightIsOn) {
        UiColorKey key;
        if (lightIsOn)
            key = UiColorKey.CAMERA_SCREEN_LIGHT_TOOLBAR_TINT;
        else
            key = UiColorKey.CAMERA_SCREEN_DARK_TOOLBAR_TINT;
        return uiConfiguration.getColor(key, getResources());
    }

    public void updateCloseButtonFilterColor(final int filterColor) {
        // Only an ImageButton can take the tint. SRC_ATOP paints the color over the icon's opaque
        // pixels and keeps its shape.
        if (mCloseBtn != null && mCloseBtn instanceof ImageButton) {
            ((ImageButton) mCloseBtn).setColorFilter(filterColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void updateCameraSwapButtonFilterColor(final int filterColor) {
        if (mSwapCameraBtn != null && mSwapCameraBtn instanceof ImageButton) {
            ((ImageButton) mSwapCameraBtn).setColorFilter(filterColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void updateFlashLightButtonFilterColor(final int filterColor) {
        if (mFlashLightBtn != null && mFlashLightBtn instanceof ImageButton) {
            ((ImageButton) mFlashLightBtn).setColorFilter(filterColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void onScreenLightChanged(boolean isLightOn) {
        // A single tint is shared by the close, swap-camera and light buttons, while the hint gets
        // its own text and background colors.
        int filterColor = getButtonsColor(isLightOn);
        updateCloseButtonFilterColor(filterColor);
        updateCameraSwapButtonFilterColor(filterColor);
        updateFlashLightButtonFilterColor(filterColor);
        updateNotificationTextViewColors(isLightOn);
    }

    /**
     * Light on pairs the dark background with the FRONT color key, and light off pairs the white
     * background with the BACK key. uiConfiguration.getDrawable returns the drawable that is
     * actually applied.
     */
    public Drawable getNotificationBackgroundDrawable(final Context context, final boolean lightIsOn) {
        Drawable drawable;
        UiColorKey colorKey;
        if (lightIsOn) {
            drawable = ContextCompat.getDrawable(context, R.drawable.facesdk_notification_view_background_dark);
            colorKey = UiColorKey.CAMERA_SCREEN_FRONT_HINT_LABEL_BACKGROUND;
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.facesdk_notification_view_background_white);
            colorKey = UiColorKey.CAMERA_SCREEN_BACK_HINT_LABEL_BACKGROUND;
        }
        return uiConfiguration.getDrawable(drawable, getResources(), colorKey);
    }

    /**
     * Light on maps to the FRONT hint text color and light off to the BACK one, mirroring the
     * background choice.
     */
    public int getNotificationTextColor(final boolean lightIsOn) {
        UiColorKey key;
        if (lightIsOn)
            key = UiColorKey.CAMERA_SCREEN_FRONT_HINT_LABEL_TEXT;
        else
            key = UiColorKey.CAMERA_SCREEN_BACK_HINT_LABEL_TEXT;
        return uiConfiguration.getColor(key, getResources());
    }
}
