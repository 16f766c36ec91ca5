// Stand-in for Stripe 3DS2's ChallengeActivity (com.stripe.android.stripe3ds2.views): q(...) is its button
// handler. No bank challenge is ever shown here, so a press ends the challenge screen.
package com.stripe.android.stripe3ds2.views;

import android.app.Activity;
import android.view.View;

public class ChallengeActivity extends Activity {

    public static void q(ThreeDS2Button button, ChallengeActivity activity, View view) {
        activity.finish();
    }
}
