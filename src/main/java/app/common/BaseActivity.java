package app.common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base screen: the support-library activity (action bar from a Toolbar, fragment manager,
 * back-press dispatcher) that every screen of the document and certificate flows extends.
 */
public class BaseActivity extends AppCompatActivity {
}
