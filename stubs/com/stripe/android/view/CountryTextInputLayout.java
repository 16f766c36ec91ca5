// Stand-in for Stripe's CountryTextInputLayout (com.stripe.android.view): a country field with a dropdown;
// r(...) is the dropdown's item-click handler, which takes the picked country.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

public class CountryTextInputLayout extends LinearLayout {
    private Object selectedCountry;

    public CountryTextInputLayout(Context context) {
        super(context);
    }

    public CountryTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void r(CountryTextInputLayout layout, AdapterView<?> parent, View view, int position, long id) {
        layout.selectedCountry = parent.getItemAtPosition(position);
    }
}
