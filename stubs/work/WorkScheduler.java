// Stand-in for a renamed work-scheduling internal (work.WorkScheduler) that the app's deferred
// actions hand a task to: it owns the queue the task is put in.
package work;

public class WorkScheduler {
    public final Object queue;

    public WorkScheduler(Object queue) {
        this.queue = queue;
    }
}
