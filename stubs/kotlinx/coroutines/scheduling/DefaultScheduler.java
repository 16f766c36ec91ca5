// Stand-in for kotlinx.coroutines' DefaultScheduler, the dispatcher behind Dispatchers.Default.
package kotlinx.coroutines.scheduling;

public class DefaultScheduler {
}
