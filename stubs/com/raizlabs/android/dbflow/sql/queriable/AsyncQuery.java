// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): a query run on
// a background thread (one thread for all, so writes keep their order); failures are logged.
package com.raizlabs.android.dbflow.sql.queriable;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class AsyncQuery {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "DBFlow async");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Runnable query;

    /**
     * Takes any Runnable, while DBFlow's AsyncQuery wraps a model queriable.
     */
    public AsyncQuery(Runnable query) {
        this.query = query;
    }

    public void execute() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    query.run();
                } catch (RuntimeException e) {
                    Log.e("DBFlow", "async query failed", e);
                }
            }
        });
    }
}
