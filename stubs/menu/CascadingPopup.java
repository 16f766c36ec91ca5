// Stand-in for androidx.appcompat's CascadingMenuPopup (renamed): its handler and shown submenus.
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<ShownMenu> shownMenus = new ArrayList<>();
}
