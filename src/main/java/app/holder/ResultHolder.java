package app.holder;

import java.util.concurrent.atomic.AtomicReference;

/** Holds a pending result reference, cleared once the result is delivered. */
public class ResultHolder {
    public final AtomicReference<Object> reference = new AtomicReference<>();
}
