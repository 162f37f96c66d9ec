// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): the SELECT
// part of a query: the columns (all when none are given), DISTINCT, or COUNT.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    private final boolean count;
    private final IProperty[] properties;
    private boolean distinct;

    Select(boolean count, IProperty[] properties) {
        this.count = count;
        this.properties = properties;
    }

    public Select distinct() {
        distinct = true;
        return this;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    String getQuery() {
        StringBuilder query = new StringBuilder("SELECT ");
        if (distinct) {
            query.append("DISTINCT ");
        }
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            if (columns.length() > 0) {
                columns.append(',');
            }
            columns.append(property.getQuery());
        }
        if (count) {
            query.append("COUNT(").append(columns.length() == 0 ? "*" : columns).append(')');
        } else {
            query.append(columns.length() == 0 ? "*" : columns);
        }
        return query.toString();
    }
}
