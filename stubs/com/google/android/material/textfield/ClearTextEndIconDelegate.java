// Stand-in for Material Components' ClearTextEndIconDelegate: the clear-text end icon;
// animateIcon(boolean) shows or hides it.
package com.google.android.material.textfield;

import android.view.View;

public class ClearTextEndIconDelegate extends EndIconDelegate {
    public ClearTextEndIconDelegate(TextInputLayout layout) {
        super(layout);
    }

    /** Shows (true) or hides the clear icon. */
    public void animateIcon(boolean visible) {
        if (endIconView != null) {
            endIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
