// Stand-in for Material Components' TextInputLayout: a vertical layout around an EditText, usable in
// XML. a(layout) asks its EditText for a new layout pass.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    private EditText editText;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
        }
    }

    /** Lets the EditText lay itself out again. */
    public static void a(TextInputLayout layout) {
        if (layout.editText != null) {
            layout.editText.requestLayout();
        }
    }
}
