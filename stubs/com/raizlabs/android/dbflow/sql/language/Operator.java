// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): one condition
// "column op ?" with its value bound; a null value gives IS NULL / IS NOT NULL.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator implements SQLOperator {

    private final String column;
    private final String operation;
    private final Object value;

    public Operator(String column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(column).append(' ');
        if (value == null && "=".equals(operation)) {
            query.append("IS NULL");
        } else if (value == null && "!=".equals(operation)) {
            query.append("IS NOT NULL");
        } else {
            // The value is bound as an argument here, whereas DBFlow's Operator writes it into the
            // SQL as a literal.
            query.append(operation).append(" ?");
            args.add(value);
        }
    }
}
