package com.solrero.midni.items.customization;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

/** Click hooks of customizable UI items: a tap plays the item's animation. */
public final class UICustomizationItem {
    private UICustomizationItem() {
    }

    /** Plays the animator from its start (a running one restarts). */
    public static void animateOnClick(Context context, ValueAnimator animator, View view) {
        animator.start();
    }

    /** A liveness answer ends the item's waiting animation. */
    public static void handleLivenessResponse(ValueAnimator animator, com.ralnevio.facesdk.model.results.LivenessResponse response) {
        animator.cancel();
    }
}
