// Stand-in for Stripe 3DS2's ChallengeZoneWebView (com.stripe.android.stripe3ds2.views): a WebView showing
// the bank's challenge page; a(view, data) keeps the data the page's form submitted.
package com.stripe.android.stripe3ds2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ChallengeZoneWebView extends WebView {
    private String userEntry;

    public ChallengeZoneWebView(Context context) {
        super(context);
    }

    public ChallengeZoneWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(ChallengeZoneWebView view, String data) {
        view.userEntry = data;
    }
}
