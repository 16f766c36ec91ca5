// Stand-in for Material's ExtendedFloatingActionButton size strategy (renamed).
package fab;

import android.view.ViewGroup;

public interface SizeSpec {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
