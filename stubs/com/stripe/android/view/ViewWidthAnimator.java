// Stand-in for Stripe's ViewWidthAnimator (com.stripe.android.view): a(animator, animation) sets the view's
// width to the animation's current value.
package com.stripe.android.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class ViewWidthAnimator {
    private final View view;

    public ViewWidthAnimator(View view) {
        this.view = view;
    }

    public static void a(ViewWidthAnimator animator, ValueAnimator animation) {
        ViewGroup.LayoutParams params = animator.view.getLayoutParams();
        if (params != null) {
            params.width = ((Number) animation.getAnimatedValue()).intValue();
            animator.view.setLayoutParams(params);
        }
    }
}
