// Stand-in for Material Components' SideSheetBehavior: the state of a side sheet. h is the state
// (1 dragging, 2 settling, 3 expanded, 5 hidden), i its drag helper (none here), s(int) sets the
// state.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public int h = STATE_HIDDEN;
    public Object i;

    /** setStateInternal. */
    public void s(int state) {
        h = state;
    }
}
