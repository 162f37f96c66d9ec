/*
 * Maps LatelyCity objects to and from the `LatelyCity` table, with a long id as primary key and
 * the city code and name as text. Insert binding writes the three fields in one fixed order that
 * must match the INSERT query, and loadFromCursor reads them back by column name. The fields are
 * read and written directly on the model rather than through accessors. exists and
 * getPrimaryConditionClause both work by matching on id alone.
 */
package chihane.jdaddressselector.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/* 切换城市记录数据库操作 */
public final class LatelyCity_Table extends ModelAdapter<LatelyCity> {
  /**
   * id is a long property, so ids above the int range, such as 3000000000, are bound and read back
   * as is.
   */
  public static final LongProperty id = new LongProperty(LatelyCity.class, "id");

  public static final Property<String> city_code = new Property<String>(LatelyCity.class, "city_code");

  public static final Property<String> city_name = new Property<String>(LatelyCity.class, "city_name");

  /**
   * Its order is the same as the INSERT and CREATE column lists; the array is static and shared by
   * every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,city_code,city_name};

  public LatelyCity_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LatelyCity> getModelClass() {
    return LatelyCity.class;
  }

  @Override
  public final String getTableName() {
    return "`LatelyCity`";
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Quoting first lets both city_code and `city_code` match a case; any unknown name throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`city_code`": {
        return city_code;
      }
      case "`city_name`": {
        return city_name;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LatelyCity model) {
    // The model's id is always put, including 0, so the stored key is whatever id the model holds.
    values.put("`id`", model.id);
    String refcity_code;

    refcity_code = model.city_code;

    // A null code is stored as SQL NULL, so the column is present in every insert.
    if (refcity_code != null) {
      values.put("`city_code`", refcity_code);
    } else {
      values.put("`city_code`", (String) null);
    }

    String refcity_name;

    refcity_name = model.city_name;

    if (refcity_name != null) {
      values.put("`city_name`", refcity_name);
    } else {
      values.put("`city_name`", (String) null);
    }

  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LatelyCity model,
                                          int start) {
    // Placeholder numbers are 1-based plus start: with start 0 the id goes to slot 1, city_code to
    // slot 2 and city_name to slot 3, the same order as the INSERT column list.
    statement.bindLong(1 + start, model.id);
    String refcity_code;

    refcity_code = model.city_code;

    if (refcity_code != null) {
      statement.bindString(2 + start, refcity_code);
    } else {
      statement.bindNull(2 + start);
    }

    String refcity_name;

    refcity_name = model.city_name;

    if (refcity_name != null) {
      statement.bindString(3 + start, refcity_name);
    } else {
      statement.bindNull(3 + start);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, LatelyCity model) {
    // Binds from the first placeholder, matching the three-column compiled INSERT statement.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `LatelyCity`(`id`,`city_code`,`city_name`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LatelyCity`(`id`,`city_code`,`city_name`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Creating the table is a no-op when it already exists; the id primary key keeps ids unique.
    return "CREATE TABLE IF NOT EXISTS `LatelyCity`(`id` INTEGER,`city_code` TEXT,`city_name` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, LatelyCity model) {
    // Each column is looked up by name; when it is absent (-1) or NULL, id falls back to 0 and the
    // text fields to null, so values from an earlier load never carry over.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_city_code = cursor.getColumnIndex("city_code");
    if(index_city_code != -1 && !cursor.isNull(index_city_code)) {
      model.city_code = cursor.getString(index_city_code);
    } else {
      model.city_code = null;
    }
    int index_city_name = cursor.getColumnIndex("city_name");
    if(index_city_name != -1 && !cursor.isNull(index_city_name)) {
      model.city_name = cursor.getString(index_city_name);
    } else {
      model.city_name = null;
    }
  }

  @Override
  public final boolean exists(LatelyCity model, DatabaseWrapper wrapper) {
    // Counts rows with the model's id to decide whether it is already in the table.
    return SQLite.selectCountOf()
    .from(LatelyCity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(LatelyCity model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The city code and name are left out of the match, so only the id decides row identity.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final LatelyCity newInstance() {
    return new LatelyCity();
  }
}
