// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler, as a service type: the type the app's
// handler provider is loaded as.
package kotlinx.coroutines;

public interface CoroutineExceptionHandler {
}
