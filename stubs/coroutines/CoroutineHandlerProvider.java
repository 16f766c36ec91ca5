// Stand-in for the Android coroutine exception handler service of kotlinx.coroutines (renamed).
package coroutines;

public final class CoroutineHandlerProvider implements kotlinx.coroutines.CoroutineExceptionHandler {
}
