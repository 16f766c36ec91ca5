// Stand-in for Google Play services' TaskCompletionSource (com.google.android.gms.tasks): the producer
// side of a Task, which the service stand-ins complete.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.complete(result, null);
    }

    public void setException(Exception e) {
        task.complete(null, e);
    }

    /** trySetResult: completes the task unless it is already complete; says whether it did. */
    public boolean d(T result) {
        synchronized (task) {
            if (task.isComplete()) {
                return false;
            }
            task.complete(result, null);
            return true;
        }
    }
}
