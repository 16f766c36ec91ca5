package binding;

import android.view.View;

/** A screen's bound views; getRoot is the view that holds them all. */
public interface RootBinding {
    View getRoot();
}
