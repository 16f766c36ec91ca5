package app.ipc;

import java.util.ArrayDeque;

/**
 * The messenger client's connection: it queues requests until the service answers. It binds no
 * service here; once closed it refuses requests, and the client then opens a new connection.
 */
public final class LocalizedStrings {
    public final MessengerIpcClient client;
    public final ArrayDeque<TaskStep> pending = new ArrayDeque<>();
    public boolean closed;

    public LocalizedStrings(MessengerIpcClient client) {
        this.client = client;
    }

    public synchronized boolean enqueue(TaskStep request) {
        if (closed) {
            return false;
        }
        pending.add(request);
        return true;
    }
}
