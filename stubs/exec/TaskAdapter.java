// Stand-in for androidx.profileinstaller's direct executor (renamed): runs each task at once on the
// caller's thread.
package exec;

import java.util.concurrent.Executor;

public final class TaskAdapter implements Executor {
    public final int kind;

    public TaskAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
