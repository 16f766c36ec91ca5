// Stand-in for a renamed kotlinx.coroutines internal: the coroutine exception handler service type
// that a ServiceLoader-style list is built from (Utils.loadCoroutineHandlers).
package kotlinx.coroutines;

public abstract class b0_2 {
}
