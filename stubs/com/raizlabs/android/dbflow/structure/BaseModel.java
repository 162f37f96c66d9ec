// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): the base of
// the app's table models. The app stores and reads its rows through SQLite.insert / select / Delete, so the
// model itself carries no operations.
package com.raizlabs.android.dbflow.structure;

/**
 * The body is empty here, while DBFlow's BaseModel has save, insert, update, delete and exists.
 */
public class BaseModel {
}
