// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): the entry
// points of the query language the app uses (select, selectCountOf, insert).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    public static Select select(IProperty... properties) {
        return new Select(false, properties);
    }

    public static Select selectCountOf(IProperty... properties) {
        return new Select(true, properties);
    }

    public static <T> Insert<T> insert(Class<T> table) {
        return new Insert<>(table);
    }
}
