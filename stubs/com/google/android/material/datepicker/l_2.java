// Stand-in for Material Components' MaterialCalendar (obfuscated l_2): a calendar fragment showing
// either days (selector 1) or years (selector 2). E is the current selector, k(int) switches it.
package com.google.android.material.datepicker;

import androidx.fragment.app.Fragment;

public class l_2 extends Fragment {
    public static final int DAY = 1;
    public static final int YEAR = 2;

    public int E = DAY;

    /** setSelector. */
    public void k(int selector) {
        E = selector;
    }
}
