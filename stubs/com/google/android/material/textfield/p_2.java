// Stand-in for Material Components' textfield EndIconDelegate (obfuscated p_2): drives the end icon
// of a TextInputLayout; d is the icon view.
package com.google.android.material.textfield;

import android.view.View;

public abstract class p_2 {
    public final TextInputLayout a;
    public View d;

    protected p_2(TextInputLayout layout) {
        this.a = layout;
    }
}
