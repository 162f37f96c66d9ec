// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): a column as
// used in select lists, insert column lists and ORDER BY.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /** The column name as written in a query (backquoted). */
    String getQuery();
}
