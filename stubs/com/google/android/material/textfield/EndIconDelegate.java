// Stand-in for Material Components' textfield EndIconDelegate: drives the end icon of a
// TextInputLayout; endIconView is the icon view.
package com.google.android.material.textfield;

import android.view.View;

public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;
    public View endIconView;

    protected EndIconDelegate(TextInputLayout layout) {
        this.textInputLayout = layout;
    }
}
