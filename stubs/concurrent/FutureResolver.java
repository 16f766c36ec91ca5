// Stand-in for CallbackToFutureAdapter.Resolver (renamed): attaches the completer.
package concurrent;

public interface FutureResolver {
    String attachCompleter(TaskContext completer);
}
