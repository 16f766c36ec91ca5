package app.capture;

import app.futures.TaskContext;

/** Waits for a 3A capture result; the completer is completed when it arrives. */
public class ResultWaiter {
    public TaskContext completer;
}
