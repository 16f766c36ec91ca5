/*
 * Opens the SQLite database contactdb at version 2, which holds a single contact table, and loads
 * all its rows as SolicitudItem objects for callers.
 */
package com.solrero.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

import app.ui.SolicitudItem;

public final class ContactDBHelper extends SQLiteOpenHelper {
    public ContactDBHelper(Context context) {
        super(context, "contactdb", null, 2);
        Log.d("Database Operations", "Database Created...");
    }

    /**
     * Opens the database, copies every row in cursor order, then closes both cursor and database;
     * an empty table gives an empty list.
     */
    public final ArrayList queryContacts() {
        ArrayList contacts = new ArrayList();
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Cursor rawQuery = writableDatabase.rawQuery("SELECT * FROM contact", null);
        try {
        if (rawQuery.moveToFirst()) {
            do {
                SolicitudItem contactModel = new SolicitudItem();
                // Column positions follow the CREATE TABLE order in onCreate: id, name, dni,
                // verificado.
                contactModel._solicitudId = rawQuery.getInt(0);
                contactModel._displayName = rawQuery.getString(1);
                contactModel._alias = rawQuery.getString(2);
                contactModel._status = rawQuery.getString(3);

                contacts.add(contactModel);
            } while (rawQuery.moveToNext());
        }
        } finally {
            rawQuery.close();
        }
        writableDatabase.close();
        return contacts;
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        // The dni and verificado columns feed the alias and status fields that ContactAdapter
        // reads.
        sQLiteDatabase.execSQL("CREATE TABLE contact (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, dni TEXT, verificado TEXT);");
        Log.d("Database Operations", "Table Created...");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // Any version change drops the table and recreates it empty, so stored rows are lost.
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS contact");
        onCreate(sQLiteDatabase);
    }
}
