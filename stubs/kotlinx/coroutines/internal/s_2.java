// Stand-in for kotlinx.coroutines' MainDispatcherLoader (obfuscated s_2): a is the main dispatcher.
package kotlinx.coroutines.internal;

import dispatch.AndroidDispatchers;

public final class s_2 {
    public static final Object a = main();

    private s_2() {
    }

    private static AndroidDispatchers main() {
        AndroidDispatchers dispatcher = new AndroidDispatchers();
        dispatcher.main = new AndroidDispatchers();
        return dispatcher;
    }
}
