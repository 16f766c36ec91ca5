// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler service type (obfuscated kotlinx.coroutines.b0_2):
// the type the app's handler provider is loaded as.
package kotlinx.coroutines;

public interface b0_2 {
}
