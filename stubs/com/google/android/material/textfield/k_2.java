// Stand-in for Material Components' DropdownMenuEndIconDelegate (obfuscated k_2): the dropdown arrow
// of an exposed dropdown menu. h is its AutoCompleteTextView, m the last popup state, t(boolean)
// checks or unchecks the arrow.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;
import android.widget.Checkable;

public class k_2 extends p_2 {
    public AutoCompleteTextView h;
    public boolean m;
    public boolean checked;

    public k_2(TextInputLayout layout) {
        super(layout);
    }

    /** setEndIconChecked. */
    public void t(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            if (d instanceof Checkable) {
                ((Checkable) d).setChecked(checked);
            }
        }
    }
}
