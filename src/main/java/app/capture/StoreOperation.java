package app.capture;

import android.database.sqlite.SQLiteDatabase;

import app.persistence.EventStore;
import app.persistence.Transaction;

/** Kind 1: deletes the events stamped before the cutoff and gives how many went. */
public final class StoreOperation implements Transaction {
    public final EventStore store;
    public final long cutoff;
    public final int kind;

    public StoreOperation(EventStore store, long cutoff, int kind) {
        this.store = store;
        this.cutoff = cutoff;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        return db.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
    }
}
