// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): a long column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class LongProperty extends BaseProperty {

    public LongProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Operator eq(long value) {
        return operator("=", value);
    }
}
