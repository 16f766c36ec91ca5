// Stand-in for androidx.fragment's FragmentActivity: a ComponentActivity that owns a FragmentManager
// and moves its fragments through the activity's lifecycle.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    private FragmentManager fragmentManager;

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().dispatchState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getSupportFragmentManager().dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSupportFragmentManager().dispatchState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        getSupportFragmentManager().dispatchState(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        getSupportFragmentManager().dispatchState(Fragment.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().dispatchState(Fragment.INITIALIZING);
        super.onDestroy();
    }
}
