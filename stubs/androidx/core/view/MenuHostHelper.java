// Stand-in for androidx.core's MenuHostHelper: the MenuProviders a menu host (a Toolbar) holds, in
// field b.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final CopyOnWriteArrayList<MenuProvider> b = new CopyOnWriteArrayList<>();
}
