// Stand-in for Material Components' MaterialCalendar: a calendar fragment showing either days
// (selector 1) or years (selector 2). calendarSelector is the current selector, setSelector(int)
// switches it.
package com.google.android.material.datepicker;

import androidx.fragment.app.Fragment;

public class MaterialCalendar extends Fragment {
    public static final int DAY = 1;
    public static final int YEAR = 2;

    public int calendarSelector = DAY;

    public void setSelector(int selector) {
        calendarSelector = selector;
    }
}
