// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): the result
// of a query as a read-only list (loaded when the query runs).
package com.raizlabs.android.dbflow.list;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class FlowQueryList<T> extends AbstractList<T> {

    private final List<T> rows;

    public FlowQueryList(List<T> rows) {
        // Rows are copied in here, whereas DBFlow's list reads them through a cursor.
        this.rows = new ArrayList<>(rows);
    }

    @Override
    public T get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }
}
