package app.listeners;

import app.futures.TaskContext;

/** Hands the completer of a pending operation to its owner and names the operation. */
public interface ListenerHolder {
    String attach(TaskContext completer);
}
