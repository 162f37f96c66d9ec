// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): conditions
// joined by AND / OR in the order given (SQL precedence applies, as written); nested groups are parenthesized.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class ConditionGroup implements SQLOperator {

    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();

    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    public ConditionGroup and(SQLOperator condition) {
        return add("AND", condition);
    }

    public ConditionGroup or(SQLOperator condition) {
        return add("OR", condition);
    }

    private ConditionGroup add(String separator, SQLOperator condition) {
        if (condition != null) {
            separators.add(separator);
            conditions.add(condition);
        }
        return this;
    }

    public boolean isEmpty() {
        return conditions.isEmpty();
    }

    /**
     * This takes a StringBuilder and a list of bind values, unlike DBFlow, whose
     * appendConditionToQuery takes a QueryBuilder and writes the values into the SQL text itself.
     */
    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                query.append(' ').append(separators.get(i)).append(' ');
            }
            SQLOperator condition = conditions.get(i);
            boolean nested = condition instanceof ConditionGroup;
            if (nested) {
                query.append('(');
            }
            condition.appendConditionToQuery(query, args);
            if (nested) {
                query.append(')');
            }
        }
    }
}
