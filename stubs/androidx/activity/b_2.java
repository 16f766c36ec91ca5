// Stand-in for androidx.activity's obfuscated Runnable b_2: ComponentActivity's back-press step (the
// fallback its OnBackPressedDispatcher runs), into which R8 merged the app's own "go back" steps
// (kinds 28 and 29: back from the CAN screen, back from the payment-download error). run() presses
// back on the activity.
package androidx.activity;

import android.app.Activity;

public final class b_2 implements Runnable {
    public final Activity activity;
    public final int kind;

    public b_2(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.onBackPressed();
    }
}
