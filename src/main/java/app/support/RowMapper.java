package app.support;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.persistence.EventStore;
import app.stats.DroppedEventStats;

/**
 * Kind 8: maps (log_source, reason, events_dropped_count) rows into dropped-event stats, grouped by
 * log source in the map.
 */
public final class RowMapper {
    public final EventStore store;
    public final Map map;
    public final Object factory;
    public final int kind;

    public RowMapper(EventStore store, Map map, Object factory, int kind) {
        this.store = store;
        this.map = map;
        this.factory = factory;
        this.kind = kind;
    }

    public Object map(Cursor cursor) {
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            int reason = cursor.getInt(1);
            long count = cursor.getLong(2);
            List<long[]> counts = (List<long[]>) map.get(source);
            if (counts == null) {
                counts = new ArrayList<>();
                map.put(source, counts);
            }
            counts.add(new long[]{reason, count});
        }
        return new DroppedEventStats(new ArrayList<>(map.entrySet()));
    }
}
