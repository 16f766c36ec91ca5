// Stand-in for androidx.compose's AndroidComposeView: the view that hosts composed content.
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

public class AndroidComposeView extends FrameLayout {
    public AndroidComposeView(Context context) {
        super(context);
    }
}
