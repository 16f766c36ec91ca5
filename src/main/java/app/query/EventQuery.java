package app.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.persistence.Transaction;
import app.runtime.EventContext;

/** Kind 11: the distinct backends (and priorities) that have pending events. */
public final class EventQuery implements Transaction {
    public final int kind;

    public EventQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        List<EventContext> contexts = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0])) {
            while (c.moveToNext()) {
                contexts.add(new EventContext(c.getString(1), c.getInt(2)));
            }
        }
        return contexts;
    }
}
