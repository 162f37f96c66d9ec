// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): the FROM part
// of a select; the WHERE, ORDER BY, LIMIT and the query itself go on in Where.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.list.FlowQueryList;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

public class From<T> {

    private final Select select;
    private final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    Select getSelect() {
        return select;
    }

    Class<T> getTable() {
        return table;
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return new Where<>(this).orderBy(property, ascending);
    }

    public List<T> queryList() {
        return new Where<>(this).queryList();
    }

    public T querySingle() {
        return new Where<>(this).querySingle();
    }

    public FlowQueryList<T> flowQueryList() {
        return new Where<>(this).flowQueryList();
    }
}
