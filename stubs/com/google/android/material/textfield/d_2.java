// Stand-in for Material Components' ClearTextEndIconDelegate (obfuscated d_2): the clear-text end
// icon; t(boolean) shows or hides it.
package com.google.android.material.textfield;

import android.view.View;

public class d_2 extends p_2 {
    public d_2(TextInputLayout layout) {
        super(layout);
    }

    /** Shows (true) or hides the clear icon. */
    public void t(boolean visible) {
        if (d != null) {
            d.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
