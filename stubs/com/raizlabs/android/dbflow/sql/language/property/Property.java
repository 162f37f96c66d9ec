// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): a column of
// any type, with the conditions the app builds on it (eq, notEq, like); values are bound, never pasted.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> extends BaseProperty {

    public Property(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Operator eq(T value) {
        return operator("=", value);
    }

    public Operator notEq(T value) {
        return operator("!=", value);
    }

    public Operator like(String pattern) {
        return operator("LIKE", pattern);
    }
}
