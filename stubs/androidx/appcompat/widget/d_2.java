// Stand-in for an obfuscated androidx animator listener (androidx.appcompat.widget.d_2) the face SDK
// hands its animators: on the animation's end, kind 9 runs the given Runnable and kind 11 shows the
// face oval of the given face area view.
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralnevio.facesdk.view.FaceAreaView;

public final class d_2 extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 9) {
            ((Runnable) target).run();
        } else if (kind == 11) {
            ((FaceAreaView) target).showOval();
        }
    }
}
