package app.persistence;

import android.database.sqlite.SQLiteDatabase;

/** Kind 0: clears the dropped-event counts (after they were reported). */
public final class StoreTask implements Transaction {
    public final EventStore store;
    public final int kind;

    public StoreTask(EventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + System.currentTimeMillis()).execute();
        return null;
    }
}
