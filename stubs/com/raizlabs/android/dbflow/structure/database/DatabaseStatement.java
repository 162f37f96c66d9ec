// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): a compiled
// statement with bound parameters, over android.database.sqlite.SQLiteStatement.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

/**
 * This is a class over SQLiteStatement here, while in DBFlow DatabaseStatement is an interface.
 */
public class DatabaseStatement {

    private final SQLiteStatement statement;

    public DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /** Binds a value by its type: whole numbers and booleans as integers, other numbers as reals. */
    public void bindObject(int index, Object value) {
        if (value == null) {
            bindNull(index);
        } else if (value instanceof Boolean) {
            bindLong(index, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            bindLong(index, ((Number) value).longValue());
        } else {
            bindString(index, String.valueOf(value));
        }
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public void close() {
        statement.close();
    }
}
