// Stand-in for kotlinx.coroutines' MainDispatcherFactory service type (obfuscated
// kotlinx.coroutines.internal.r_2): the type the app's dispatcher provider is loaded as.
package kotlinx.coroutines.internal;

public interface r_2 {
}
