// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): handed to
// the generated *_Table adapters' constructors; the app has one database, so it holds nothing more.
package com.raizlabs.android.dbflow.config;

public class DatabaseHolder {
}
