// Stand-in for an androidx.appcompat widget helper (obfuscated j1_2). The app calls j(View) on
// API 29 and later with the window's root view; the callers show nothing it must change, and it
// changes nothing here.
package androidx.appcompat.widget;

import android.view.View;

public final class j1_2 {
    private j1_2() {
    }

    public static void j(View view) {
        view.getClass();
    }
}
