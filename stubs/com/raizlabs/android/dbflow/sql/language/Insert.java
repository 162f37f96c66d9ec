// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here):
// INSERT INTO table(columns) VALUES (?,..) with the values bound; run now (execute) or in the background (async).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public class Insert<T> {

    private final Class<T> table;
    private IProperty[] columns = new IProperty[0];
    private Object[] values = new Object[0];

    Insert(Class<T> table) {
        this.table = table;
    }

    public Insert<T> columns(IProperty... columns) {
        this.columns = columns;
        return this;
    }

    public Insert<T> values(Object... values) {
        this.values = values;
        return this;
    }

    /** Inserts the row now. */
    public void execute() {
        if (columns.length != values.length) {
            throw new IllegalArgumentException("Insert has " + columns.length + " columns but " + values.length + " values");
        }
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        StringBuilder query = new StringBuilder("INSERT INTO ").append(adapter.getTableName()).append('(');
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            query.append(i == 0 ? "" : ",").append(columns[i].getQuery());
            marks.append(i == 0 ? "?" : ",?");
        }
        query.append(") VALUES (").append(marks).append(')');
        DatabaseStatement statement = adapter.getDatabaseDefinition().getWritableDatabase()
                .compileStatement(query.toString());
        try {
            for (int i = 0; i < values.length; i++) {
                // Values are bound as arguments here, whereas DBFlow's Insert writes them into the
                // SQL as escaped literals.
                statement.bindObject(i + 1, values[i]);
            }
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public AsyncQuery async() {
        return new AsyncQuery(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        });
    }
}
