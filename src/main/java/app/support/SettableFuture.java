package app.support;

import app.futures.TaskContext;

/** A future set from outside through its completer. */
public class SettableFuture {
    public TaskContext completer;
}
