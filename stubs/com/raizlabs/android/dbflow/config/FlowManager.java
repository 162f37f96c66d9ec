// Stand-in for the DBFlow library (com.raizlabs.android.dbflow, not served by any registry here): init and
// the lookup of a model's adapter. The adapter of model class X is the class X_Table in the same package
// (generated code in the tree); its table is created the first time the model is used after init.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public final class FlowManager {

    /** The app declares one database: chihane.jdaddressselector.global.AppDatabase (NAME, VERSION). */
    static final String DATABASE_NAME = "AppDatabase";
    static final int DATABASE_VERSION = 1;

    private static FlowConfig config;
    private static DatabaseDefinition database;
    private static final DatabaseHolder HOLDER = new DatabaseHolder();
    private static final Map<Class<?>, ModelAdapter<?>> ADAPTERS = new HashMap<>();

    private FlowManager() {
    }

    /** (Re)opens the database for the given configuration; adapters are looked up again afterwards. */
    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
        database = new DatabaseDefinition(flowConfig.getContext(), DATABASE_NAME, DATABASE_VERSION);
        ADAPTERS.clear();
    }

    public static synchronized Context getContext() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init(FlowConfig) has not been called");
        }
        return config.getContext();
    }

    private static DatabaseDefinition getDatabase() {
        if (database == null) {
            throw new IllegalStateException("FlowManager.init(FlowConfig) has not been called");
        }
        return database;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) ADAPTERS.get(modelClass);
        if (adapter == null) {
            DatabaseDefinition definition = getDatabase();
            try {
                Class<?> adapterClass = Class.forName(modelClass.getName() + "_Table", true,
                        modelClass.getClassLoader());
                adapter = (ModelAdapter<T>) adapterClass
                        .getConstructor(DatabaseHolder.class, DatabaseDefinition.class)
                        .newInstance(HOLDER, definition);
            } catch (ReflectiveOperationException e) {
                // A model class without an adapter gives IllegalArgumentException here, whereas
                // DBFlow throws its InvalidDBConfiguration.
                throw new IllegalArgumentException("No table adapter for " + modelClass.getName(), e);
            }
            ADAPTERS.put(modelClass, adapter);
            adapter.createTable(definition.getWritableDatabase());
        }
        return adapter;
    }
}
