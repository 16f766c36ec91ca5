package app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.support.RowMapper;

/**
 * The event store of the log transport: a database of pending events and dropped-event counts,
 * the clock events are stamped with, and its config (maxAge: how long events are kept, in ms).
 */
public class EventStore {
    public final SQLiteDatabase database;
    public final Object clock;
    public final Config config;

    public static class Config {
        public final long maxAge;

        public Config(long maxAge) {
            this.maxAge = maxAge;
        }
    }

    public EventStore(SQLiteDatabase database, Object clock, Config config) {
        this.database = database;
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs the work in a transaction, committed only when it returns normally. */
    public Object runInTransaction(Transaction work) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = work.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Maps the cursor's rows and closes it. */
    public static Object readCursor(Cursor cursor, RowMapper mapper) {
        try {
            return mapper.map(cursor);
        } finally {
            cursor.close();
        }
    }
}
