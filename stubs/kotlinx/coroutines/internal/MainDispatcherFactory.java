// Stand-in for kotlinx.coroutines' MainDispatcherFactory service type: the type the app's dispatcher
// provider is loaded as.
package kotlinx.coroutines.internal;

public interface MainDispatcherFactory {
}
