// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): quoting of
// names, as the generated adapters call it.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /** Puts backquotes around a name unless it already has them. */
    public static String quoteIfNeeded(String name) {
        if (name != null && !(name.startsWith("`") && name.endsWith("`") && name.length() > 1)) {
            // Inner backquotes are dropped and a dotted name stays one identifier, unlike DBFlow,
            // which quotes each dotted part.
            return "`" + name.replace("`", "") + "`";
        }
        return name;
    }
}
