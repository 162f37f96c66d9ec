// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): WHERE /
// ORDER BY / LIMIT of a select and running it: the SQL keeps ? placeholders and every value is a bound
// argument; rows are loaded through the model's generated adapter.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.list.FlowQueryList;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final From<T> from;
    private final ConditionGroup conditions = ConditionGroup.clause();
    private final List<String> orderBy = new ArrayList<>();
    private int limit = -1;

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        conditions.or(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.getTable());
        List<Object> args = new ArrayList<>();
        String query = from.getSelect().getQuery() + fromAndWhere(adapter, args) + orderAndLimit();
        List<T> rows = new ArrayList<>();
        Cursor cursor = adapter.getDatabaseDefinition().getWritableDatabase().rawQuery(query, toStrings(args));
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                rows.add(model);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** The first row, or null when none matches. */
    public T querySingle() {
        int oldLimit = limit;
        limit = 1;
        List<T> rows = queryList();
        limit = oldLimit;
        return rows.isEmpty() ? null : rows.get(0);
    }

    public FlowQueryList<T> flowQueryList() {
        return new FlowQueryList<>(queryList());
    }

    private long count(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.getTable());
        List<Object> args = new ArrayList<>();
        String query = "SELECT COUNT(*)" + fromAndWhere(adapter, args);
        Cursor cursor = wrapper.rawQuery(query, toStrings(args));
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    private String fromAndWhere(ModelAdapter<T> adapter, List<Object> args) {
        StringBuilder query = new StringBuilder(" FROM ").append(adapter.getTableName());
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        return query.toString();
    }

    private String orderAndLimit() {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < orderBy.size(); i++) {
            query.append(i == 0 ? " ORDER BY " : ",").append(orderBy.get(i));
        }
        if (limit >= 0) {
            query.append(" LIMIT ").append(limit);
        }
        return query.toString();
    }

    private static String[] toStrings(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            Object arg = args.get(i);
            // Every argument is bound as text, with a boolean as 1 or 0, since rawQuery takes
            // strings. DBFlow instead writes values into the SQL, so here a comparison with a
            // numeric column relies on SQLite's type affinity.
            strings[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg);
        }
        return strings;
    }
}
