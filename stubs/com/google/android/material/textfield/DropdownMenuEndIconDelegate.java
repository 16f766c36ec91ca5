// Stand-in for Material Components' DropdownMenuEndIconDelegate: the dropdown arrow of an exposed
// dropdown menu. dropdownPopupDirty is the last popup state, setEndIconChecked(boolean) checks or
// unchecks the arrow.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;
import android.widget.Checkable;

public class DropdownMenuEndIconDelegate extends EndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;
    public boolean isEndIconChecked;

    public DropdownMenuEndIconDelegate(TextInputLayout layout) {
        super(layout);
    }

    public void setEndIconChecked(boolean checked) {
        if (this.isEndIconChecked != checked) {
            this.isEndIconChecked = checked;
            if (endIconView instanceof Checkable) {
                ((Checkable) endIconView).setChecked(checked);
            }
        }
    }
}
