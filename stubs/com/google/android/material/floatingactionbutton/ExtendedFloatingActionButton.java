// Stand-in for Material Components' ExtendedFloatingActionButton: a button usable in XML; g and h are
// its start and end padding, getCollapsedPadding the padding when it shrinks to an icon.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ExtendedFloatingActionButton extends Button {
    public int g;
    public int h;

    public ExtendedFloatingActionButton(Context context) {
        this(context, null);
    }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        g = getPaddingStart();
        h = getPaddingEnd();
    }

    public int getCollapsedPadding() {
        return Math.max(0, (getMeasuredHeight() - getIconHeight()) / 2);
    }

    private int getIconHeight() {
        android.graphics.drawable.Drawable icon = getCompoundDrawablesRelative()[0];
        return icon != null ? icon.getIntrinsicHeight() : 0;
    }
}
