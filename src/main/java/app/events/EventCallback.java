package app.events;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

/** Continues a finished task into a value. */
public interface EventCallback {
    Object then(Task task) throws IOException;
}
