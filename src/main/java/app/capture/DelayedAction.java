package app.capture;

import app.common.EventReceiver;

import constraints.ReceiverHost;

/**
 * A step posted to a handler, by kind. Kind 4: the battery receiver tells its tracker (the
 * receiver's target) whether the device is now unplugged.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object owner;
    public final boolean value;

    public DelayedAction(int kind, Object owner, boolean value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            ((ReceiverHost) ((EventReceiver) owner).target).setState(value);
        }
    }
}
