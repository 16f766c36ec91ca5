// Stand-in for kotlinx.coroutines' MainDispatcherLoader: dispatcher is the main dispatcher.
package kotlinx.coroutines.internal;

import dispatch.AndroidDispatchers;

public final class MainDispatcherLoader {
    public static final Object dispatcher = main();

    private MainDispatcherLoader() {
    }

    private static AndroidDispatchers main() {
        AndroidDispatchers dispatcher = new AndroidDispatchers();
        dispatcher.main = new AndroidDispatchers();
        return dispatcher;
    }
}
