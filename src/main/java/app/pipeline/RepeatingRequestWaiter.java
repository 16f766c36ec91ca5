package app.pipeline;

import app.futures.TaskContext;

/** Waits for a repeating request to start; completed on its first capture result. */
public class RepeatingRequestWaiter {
    public TaskContext completer;
}
