// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): the app's
// SQLite database file, opened through android.database.sqlite.SQLiteOpenHelper. Tables are created by
// FlowManager when a model is first used (CREATE TABLE IF NOT EXISTS), so onCreate/onUpgrade have no work.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class DatabaseDefinition {

    private final SQLiteOpenHelper helper;
    private DatabaseWrapper wrapper;

    DatabaseDefinition(Context context, String name, int version) {
        helper = new SQLiteOpenHelper(context, name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            // A version change does nothing here, whereas DBFlow's own open helper runs the
            // database's migrations.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (wrapper == null) {
            wrapper = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return wrapper;
    }
}
