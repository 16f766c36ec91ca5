// Stand-in for an obfuscated library holder (je.ActivityHolder) whose dialog button closes the
// activity it holds (DialogActionListener 9).
package je;

import android.app.Activity;

public class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
