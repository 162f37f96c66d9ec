/*
 * Maps UserInfo objects to and from a SQLite table named UserInfo with four columns, where the
 * long id is the primary key. The static column properties serve query building and the
 * getProperty lookup. The insert binders write the columns in the same order as the placeholders
 * in the INSERT query, and loadFromCursor reads them back by column name. The exists check and
 * getPrimaryConditionClause match rows on id alone.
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

public final class UserInfo_Table extends ModelAdapter<UserInfo> {
  public static final LongProperty id = new LongProperty(UserInfo.class, "id");

  public static final Property<String> userId = new Property<String>(UserInfo.class, "userId");

  public static final Property<String> userName = new Property<String>(UserInfo.class, "userName");

  public static final Property<String> userImg = new Property<String>(UserInfo.class, "userImg");

  /**
   * The array order id, userId, userName, userImg matches the column order of the INSERT and
   * CREATE queries below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,userId,userName,userImg};

  public UserInfo_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserInfo> getModelClass() {
    return UserInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`UserInfo`";
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Names are quoted before the switch, so both "id" and "`id`" resolve to the id property; any
    // other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`userId`": {
        return userId;
      }
      case "`userName`": {
        return userName;
      }
      case "`userImg`": {
        return userImg;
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
  public final void bindToInsertValues(ContentValues values, UserInfo model) {
    // The null checks on the string fields are no-ops, because a null field is stored as null
    // either way.
    values.put("`id`", model.id);
    values.put("`userId`", model.userId != null ? model.userId : null);
    values.put("`userName`", model.userName != null ? model.userName : null);
    values.put("`userImg`", model.userImg != null ? model.userImg : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserInfo model, int start) {
    // Placeholders are 1-based and shifted by start, so with start 0 id binds to 1 and userImg to
    // 4. This order must stay in step with the column list in the INSERT query.
    statement.bindLong(1 + start, model.id);
    if (model.userId != null) {
      statement.bindString(2 + start, model.userId);
    } else {
      statement.bindNull(2 + start);
    }
    if (model.userName != null) {
      statement.bindString(3 + start, model.userName);
    } else {
      statement.bindNull(3 + start);
    }
    if (model.userImg != null) {
      statement.bindString(4 + start, model.userImg);
    } else {
      statement.bindNull(4 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, UserInfo model) {
    // Reuses the insert binding from position 1, because the compiled statement is the same
    // four-column INSERT.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `UserInfo`(`id`,`userId`,`userName`,`userImg`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserInfo`(`id`,`userId`,`userName`,`userImg`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the only key column, so updates and deletes keyed on it affect at most one row.
    return "CREATE TABLE IF NOT EXISTS `UserInfo`(`id` INTEGER,`userId` TEXT,`userName` TEXT,`userImg` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, UserInfo model) {
    // getColumnIndex gives -1 when the cursor lacks the column. A missing or NULL id becomes 0 and
    // missing strings become null, so a cursor with only some columns still loads without error.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_userId = cursor.getColumnIndex("userId");
    if (index_userId != -1 && !cursor.isNull(index_userId)) {
      model.userId = cursor.getString(index_userId);
    } else {
      model.userId = null;
    }
    int index_userName = cursor.getColumnIndex("userName");
    if (index_userName != -1 && !cursor.isNull(index_userName)) {
      model.userName = cursor.getString(index_userName);
    } else {
      model.userName = null;
    }
    int index_userImg = cursor.getColumnIndex("userImg");
    if (index_userImg != -1 && !cursor.isNull(index_userImg)) {
      model.userImg = cursor.getString(index_userImg);
    } else {
      model.userImg = null;
    }
  }

  @Override
  public final boolean exists(UserInfo model, DatabaseWrapper wrapper) {
    // Runs a count query filtered by the model's id and reports whether it found data.
    return SQLite.selectCountOf()
    .from(UserInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(UserInfo model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only id is compared, so a model with changed names still matches its stored row, and two
    // models with the same id match the same row.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final UserInfo newInstance() {
    // Returns a blank model with default field values, which loadFromCursor then fills from a row.
    return new UserInfo();
  }
}
