// Stand-in for androidx.core's NavUtils platform path: the activity's own parent intent.
package nav;

import android.app.Activity;
import android.content.Intent;

public final class NavIntents {
    private NavIntents() {
    }

    public static Intent parentIntent(Activity activity) {
        return activity.getParentActivityIntent();
    }
}
