// Stand-in for the jdaddressselector library (not served by any registry here): the DBFlow adapter of City,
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

public final class City_Table extends ModelAdapter<City> {
    public static final Property<String> city_code = new Property<String>(City.class, "city_code");

    public static final Property<String> city_name = new Property<String>(City.class, "city_name");

    public static final Property<String> city_name_pinyin = new Property<String>(City.class, "city_name_pinyin");

    public static final Property<String> province_code = new Property<String>(City.class, "province_code");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{city_code,city_name,city_name_pinyin,province_code};

    public City_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<City> getModelClass() {
        return City.class;
    }

    @Override
    public final String getTableName() {
        return "`City`";
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`city_code`":
                return city_code;
            case "`city_name`":
                return city_name;
            case "`city_name_pinyin`":
                return city_name_pinyin;
            case "`province_code`":
                return province_code;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, City model) {
        values.put("`city_code`", model.city_code);
        values.put("`city_name`", model.city_name);
        values.put("`city_name_pinyin`", model.city_name_pinyin);
        values.put("`province_code`", model.province_code);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, City model, int start) {
        if (model.city_code != null) {
            statement.bindString(1 + start, model.city_code);
        } else {
            statement.bindNull(1 + start);
        }
        if (model.city_name != null) {
            statement.bindString(2 + start, model.city_name);
        } else {
            statement.bindNull(2 + start);
        }
        if (model.city_name_pinyin != null) {
            statement.bindString(3 + start, model.city_name_pinyin);
        } else {
            statement.bindNull(3 + start);
        }
        if (model.province_code != null) {
            statement.bindString(4 + start, model.province_code);
        } else {
            statement.bindNull(4 + start);
        }
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, City model) {
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `City`(`city_code`,`city_name`,`city_name_pinyin`,`province_code`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `City`(`city_code`,`city_name`,`city_name_pinyin`,`province_code`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `City`(`city_code` TEXT,`city_name` TEXT,`city_name_pinyin` TEXT,`province_code` TEXT, PRIMARY KEY(`city_code`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, City model) {
        int index_city_code = cursor.getColumnIndex("city_code");
        model.city_code = index_city_code != -1 && !cursor.isNull(index_city_code) ? cursor.getString(index_city_code) : null;
        int index_city_name = cursor.getColumnIndex("city_name");
        model.city_name = index_city_name != -1 && !cursor.isNull(index_city_name) ? cursor.getString(index_city_name) : null;
        int index_city_name_pinyin = cursor.getColumnIndex("city_name_pinyin");
        model.city_name_pinyin = index_city_name_pinyin != -1 && !cursor.isNull(index_city_name_pinyin) ? cursor.getString(index_city_name_pinyin) : null;
        int index_province_code = cursor.getColumnIndex("province_code");
        model.province_code = index_province_code != -1 && !cursor.isNull(index_province_code) ? cursor.getString(index_province_code) : null;
    }

    @Override
    public final boolean exists(City model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf()
                .from(City.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(City model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(city_code.eq(model.city_code));
        return clause;
    }

    @Override
    public final City newInstance() {
        return new City();
    }

    @Override
    public void createTable(DatabaseWrapper wrapper) {
        super.createTable(wrapper);
        AddressData.fill(this, wrapper, AddressData.get(FlowManager.getContext()).cities());
    }
}
