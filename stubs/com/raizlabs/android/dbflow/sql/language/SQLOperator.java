// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): a part of a
// WHERE clause that writes its SQL with ? placeholders and adds the values to bind.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
