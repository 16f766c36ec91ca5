// Stand-in for androidx.appcompat's AppCompatActivity: a FragmentActivity that can take a Toolbar as
// its action bar (setSupportActionBar / getSupportActionBar) and navigates up through
// onSupportNavigateUp.
package androidx.appcompat.app;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        supportActionBar = toolbar != null ? new ToolbarBar(toolbar, this) : null;
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    /** Goes to the parent activity named in the manifest, if any. */
    public boolean onSupportNavigateUp() {
        Intent upIntent = getParentActivityIntent();
        if (upIntent == null) {
            return false;
        }
        navigateUpTo(upIntent);
        return true;
    }
}
