// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): a column of a
// model's table.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public abstract class BaseProperty implements IProperty {

    private final String columnName;

    /** The table's model class is taken as the generated code passes it; columns are named unqualified. */
    protected BaseProperty(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    protected Operator operator(String operation, Object value) {
        return new Operator(getQuery(), operation, value);
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
