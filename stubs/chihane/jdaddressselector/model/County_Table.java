// Stand-in for the jdaddressselector library (not served by any registry here): the DBFlow adapter of County,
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

public final class County_Table extends ModelAdapter<County> {
    public static final Property<String> county_code = new Property<String>(County.class, "county_code");

    public static final Property<String> county_name = new Property<String>(County.class, "county_name");

    public static final Property<String> city_code = new Property<String>(County.class, "city_code");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{county_code,county_name,city_code};

    public County_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<County> getModelClass() {
        return County.class;
    }

    @Override
    public final String getTableName() {
        return "`County`";
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`county_code`":
                return county_code;
            case "`county_name`":
                return county_name;
            case "`city_code`":
                return city_code;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, County model) {
        values.put("`county_code`", model.county_code);
        values.put("`county_name`", model.county_name);
        values.put("`city_code`", model.city_code);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, County model, int start) {
        if (model.county_code != null) {
            statement.bindString(1 + start, model.county_code);
        } else {
            statement.bindNull(1 + start);
        }
        if (model.county_name != null) {
            statement.bindString(2 + start, model.county_name);
        } else {
            statement.bindNull(2 + start);
        }
        if (model.city_code != null) {
            statement.bindString(3 + start, model.city_code);
        } else {
            statement.bindNull(3 + start);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, County model) {
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `County`(`county_code`,`county_name`,`city_code`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `County`(`county_code`,`county_name`,`city_code`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `County`(`county_code` TEXT,`county_name` TEXT,`city_code` TEXT, PRIMARY KEY(`county_code`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, County model) {
        int index_county_code = cursor.getColumnIndex("county_code");
        model.county_code = index_county_code != -1 && !cursor.isNull(index_county_code) ? cursor.getString(index_county_code) : null;
        int index_county_name = cursor.getColumnIndex("county_name");
        model.county_name = index_county_name != -1 && !cursor.isNull(index_county_name) ? cursor.getString(index_county_name) : null;
        int index_city_code = cursor.getColumnIndex("city_code");
        model.city_code = index_city_code != -1 && !cursor.isNull(index_city_code) ? cursor.getString(index_city_code) : null;
    }

    @Override
    public final boolean exists(County model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(County.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(County model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(county_code.eq(model.county_code));
        return clause;
    }

    @Override
    public final County newInstance() {
        return new County();
    }

    @Override
    public void createTable(DatabaseWrapper wrapper) {
        super.createTable(wrapper);
        // Generated DBFlow adapters add no rows when the table is created. This stub calls
        // AddressData.fill through this adapter, on the same wrapper, right after
        // super.createTable, so the rows it inserts are whatever AddressData's counties() list
        // holds.
        AddressData.fill(this, wrapper, AddressData.get(FlowManager.getContext()).counties());
    }
}
