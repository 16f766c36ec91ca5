/*
 * A text view for hint messages: it fades in when given non-empty text and hides at once when
 * given null or empty text, and a boolean theme attribute is read at construction.
 */
package com.ralnevio.facesdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.widget.AppCompatTextView;

import face.liveness.ThemeAttrs;

import dispatch.DispatchRunnable;

public final class NotificationTextView extends AppCompatTextView
{
    public static final int DEFAULT_FLAGS = 0;
    public String hintText;

    public NotificationTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        hintText = "";

        // Reads boolean index 0 of strokeAttrs from the XML attributes, defaulting to false, and
        // recycles the array even if the read throws.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, ThemeAttrs.strokeAttrs, DEFAULT_FLAGS, 0);
        try {
            boolean blinking = attributes.getBoolean(0, false);
            setShowBlinkingAnimation(blinking);
        } finally {
            attributes.recycle();
        }
    }

    public void setHintText(String text) {
        // Identical text is ignored, so repeated calls do not restart the fade.
        if (hintText != null && hintText.equals(text)) {
            return;
        }
        hintText = text;

        // Null or empty text hides the view instantly, with no animation.
        if (text == null || text.isEmpty()) {
            setAlpha(0.0f);
            setVisibility(View.GONE);
            return;
        }

        // Alpha goes to 1 over 250 ms; the text is not set on the view here but is handed to the
        // end action along with this view.
        ViewPropertyAnimator anim = animate()
                .withEndAction(
                        new DispatchRunnable(
                                8,
                                this,
                                text
                        )
                )
                .alpha(1.0f)
                .setDuration(250L);

        anim.start();
    }

    public void setShowBlinkingAnimation(boolean flicker) {
        // empty
    }
}
