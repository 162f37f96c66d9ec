// Stand-in for the jdaddressselector library (not served by any registry here): the DBFlow adapter of Province,
// in the form of the generated *_Table adapters; its table is filled from the address data file
// (assets/address/address.json) when it is first used and still empty.
package chihane.jdaddressselector.model;

import android.content.ContentValues;
import android.database.Cursor;

import chihane.jdaddressselector.AddressData;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class Province_Table extends ModelAdapter<Province> {
    public static final Property<String> province_code = new Property<String>(Province.class, "province_code");

    public static final Property<String> province_name = new Property<String>(Province.class, "province_name");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{province_code,province_name};

    public Province_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<Province> getModelClass() {
        return Province.class;
    }

    @Override
    public final String getTableName() {
        return "`Province`";
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`province_code`":
                return province_code;
            case "`province_name`":
                return province_name;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, Province model) {
        values.put("`province_code`", model.province_code);
        values.put("`province_name`", model.province_name);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Province model, int start) {
        if (model.province_code != null) {
            statement.bindString(1 + start, model.province_code);
        } else {
            statement.bindNull(1 + start);
        }
        if (model.province_name != null) {
            statement.bindString(2 + start, model.province_name);
        } else {
            statement.bindNull(2 + start);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Province model) {
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Province`(`province_code`,`province_name`) VALUES (?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `Province`(`province_code`,`province_name`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Province`(`province_code` TEXT,`province_name` TEXT, PRIMARY KEY(`province_code`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Province model) {
        int index_province_code = cursor.getColumnIndex("province_code");
        model.province_code = index_province_code != -1 && !cursor.isNull(index_province_code) ? cursor.getString(index_province_code) : null;
        int index_province_name = cursor.getColumnIndex("province_name");
        model.province_name = index_province_name != -1 && !cursor.isNull(index_province_name) ? cursor.getString(index_province_name) : null;
    }

    @Override
    public final boolean exists(Province model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(Province.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(Province model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(province_code.eq(model.province_code));
        return clause;
    }

    @Override
    public final Province newInstance() {
        return new Province();
    }

    @Override
    public void createTable(DatabaseWrapper wrapper) {
        super.createTable(wrapper);
        // Generated DBFlow adapters add no rows when the table is created. This stub calls
        // AddressData.fill through this adapter, on the same wrapper, right after
        // super.createTable, so the rows it inserts are whatever AddressData's provinces() list
        // holds.
        AddressData.fill(this, wrapper, AddressData.get(FlowManager.getContext()).provinces());
    }
}
