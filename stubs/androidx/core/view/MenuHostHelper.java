// Stand-in for androidx.core's MenuHostHelper: the MenuProviders a menu host (a Toolbar) holds, in
// field b.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final CopyOnWriteArrayList<MenuProvider> b = new CopyOnWriteArrayList<>();
    private final Runnable onInvalidateMenuCallback;

    public MenuHostHelper(Runnable onInvalidateMenuCallback) {
        this.onInvalidateMenuCallback = onInvalidateMenuCallback;
    }

    public void addMenuProvider(MenuProvider provider) {
        b.add(provider);
        onInvalidateMenuCallback.run();
    }

    public void removeMenuProvider(MenuProvider provider) {
        b.remove(provider);
        onInvalidateMenuCallback.run();
    }
}
