package app.persistence;

import android.database.sqlite.SQLiteDatabase;

/** Work done inside one database transaction of the event store. */
public interface Transaction {
    Object apply(SQLiteDatabase db);
}
