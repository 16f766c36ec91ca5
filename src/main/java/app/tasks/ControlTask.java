package app.tasks;

/** The camera fragment's autofocus task slot; it carries its owner and kind only. */
public final class ControlTask {
    public final Object owner;
    public final int kind;

    public ControlTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
