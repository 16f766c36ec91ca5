// Stand-in for kotlinx.coroutines' Dispatchers: Default is the default dispatcher.
package kotlinx.coroutines;

public final class Dispatchers {
    public static final kotlinx.coroutines.scheduling.DefaultScheduler Default = new kotlinx.coroutines.scheduling.DefaultScheduler();

    private Dispatchers() {
    }
}
