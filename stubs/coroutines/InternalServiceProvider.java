// Stand-in for the Android main-dispatcher factory service of kotlinx.coroutines (renamed).
package coroutines;

public final class InternalServiceProvider implements kotlinx.coroutines.internal.MainDispatcherFactory {
}
