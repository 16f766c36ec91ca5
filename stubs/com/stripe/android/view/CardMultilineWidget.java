// Stand-in for Stripe's CardMultilineWidget (com.stripe.android.view): a form of card number, expiry
// (MM/YY), CVC and postal code. getPaymentMethodCreateParams() answers the entered card when every field is
// valid (Luhn-checked number of 13 to 19 digits, a month 1-12 not in the past, a CVC of 3 or 4 digits, a
// postal code when required), else null.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.Calendar;

public class CardMultilineWidget extends LinearLayout {
    private final EditText cardNumber;
    private final EditText expiry;
    private final EditText cvc;
    private final EditText postalCode;
    private boolean postalCodeRequired = true;

    public CardMultilineWidget(Context context) {
        this(context, null);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        cardNumber = field(context, "Card number");
        expiry = field(context, "MM/YY");
        cvc = field(context, "CVC");
        postalCode = field(context, "Postal code");
    }

    private EditText field(Context context, String hint) {
        EditText e = new EditText(context);
        e.setHint(hint);
        e.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(e);
        return e;
    }

    public void setCardNumber(String number) {
        cardNumber.setText(number);
    }

    public void setPostalCodeRequired(boolean required) {
        postalCodeRequired = required;
        postalCode.setVisibility(required ? VISIBLE : GONE);
    }

    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        String number = cardNumber.getText().toString().replaceAll("[\\s-]", "");
        if (!number.matches("\\d{13,19}") || !luhn(number)) {
            return null;
        }
        String[] parts = expiry.getText().toString().trim().split("/");
        if (parts.length != 2 || !parts[0].trim().matches("\\d{1,2}") || !parts[1].trim().matches("\\d{2}|\\d{4}")) {
            return null;
        }
        int month = Integer.parseInt(parts[0].trim());
        int year = Integer.parseInt(parts[1].trim());
        if (year < 100) {
            year += 2000;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (month < 1 || month > 12 || year < thisYear || (year == thisYear && month < thisMonth)) {
            return null;
        }
        String code = cvc.getText().toString().trim();
        if (!code.matches("\\d{3,4}")) {
            return null;
        }
        String postal = postalCode.getText().toString().trim();
        if (postalCodeRequired && postal.isEmpty()) {
            return null;
        }
        return new PaymentMethodCreateParams(number, month, year, code, postalCodeRequired ? postal : null);
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
