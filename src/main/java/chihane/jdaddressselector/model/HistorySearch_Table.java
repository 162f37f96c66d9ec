/*
 * Maps HistorySearch objects to and from the `HistorySearch` SQLite table for DBFlow's
 * ModelAdapter base class. Writes go through bindToInsertValues or bindToInsertStatement, which
 * place id, userId and keyWord in the same order as the INSERT query strings. Reads go through
 * loadFromCursor, which looks each column up by name. The id column is the primary key, and
 * getPrimaryConditionClause builds the id match that exists uses to look for a stored row.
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
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * 历史搜索记录数据操作文件
 */
public final class HistorySearch_Table extends ModelAdapter<HistorySearch> {
  /**
   * Static column handles shared by every adapter instance and usable in queries; id is the only
   * column used to identify a row.
   */
  public static final IntProperty id = new IntProperty(HistorySearch.class, "id");

  public static final Property<String> userId = new Property<String>(HistorySearch.class, "userId");

  public static final Property<String> keyWord = new Property<String>(HistorySearch.class, "keyWord");

  /**
   * The order matches the column lists of the INSERT and CREATE statements below.
   * getAllColumnProperties hands out this same static array, so changing its contents changes it
   * for every caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,userId,keyWord};

  public HistorySearch_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<HistorySearch> getModelClass() {
    return HistorySearch.class;
  }

  @Override
  public final String getTableName() {
    return "`HistorySearch`";
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // The name is quoted first, so both id and `id` reach the same case; any other name, such as a
    // column of another table, throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`userId`": {
        return userId;
      }
      case "`keyWord`": {
        return keyWord;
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
  public final void bindToInsertValues(ContentValues values, HistorySearch model) {
    // The id field is written as it stands, so a model whose id is still 0 is stored with key 0.
    values.put("`id`", model.id);
    String refuserId;

    refuserId = model.getUserId();

    // A null field is written as SQL NULL rather than left out, so every insert sets all three
    // columns.
    if (refuserId != null) {
      values.put("`userId`", refuserId);
    } else {
      values.put("`userId`", (String) null);
    }

    String refkeyWord;

    refkeyWord = model.getKeyWord();

    if (refkeyWord != null) {
      values.put("`keyWord`", refkeyWord);
    } else {
      values.put("`keyWord`", (String) null);
    }

  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HistorySearch model,
                                          int start) {
    // Parameter positions are 1-based and shifted by start, so with start 0, id, userId and
    // keyWord fill placeholders 1, 2 and 3 of the INSERT query; this order must stay in step with
    // that column list.
    statement.bindLong(1 + start, model.id);
    String refuserId;

    refuserId = model.getUserId();

    if (refuserId != null) {
      statement.bindString(2 + start, refuserId);
    } else {
      statement.bindNull(2 + start);
    }

    String refkeyWord;

    refkeyWord = model.getKeyWord();

    if (refkeyWord != null) {
      statement.bindString(3 + start, refkeyWord);
    } else {
      statement.bindNull(3 + start);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, HistorySearch model) {
    // Offset 0 puts the three values in the first three placeholders of the compiled INSERT query.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `HistorySearch`(`id`,`userId`,`keyWord`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HistorySearch`(`id`,`userId`,`keyWord`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run again without error on an existing table; PRIMARY KEY(`id`)
    // stops two rows from sharing an id.
    return "CREATE TABLE IF NOT EXISTS `HistorySearch`(`id` INTEGER,`userId` TEXT,`keyWord` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, HistorySearch model) {
    // Columns are found by name, so their order in the cursor does not matter; a missing or NULL
    // id becomes 0, and a missing or NULL text column becomes null.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getInt(index_id);
    } else {
      model.id = 0;
    }
    int index_userId = cursor.getColumnIndex("userId");
    if(index_userId != -1 && !cursor.isNull(index_userId)) {
      model.setUserId(cursor.getString(index_userId));
    } else {
      model.setUserId(null);
    }
    int index_keyWord = cursor.getColumnIndex("keyWord");
    if(index_keyWord != -1 && !cursor.isNull(index_keyWord)) {
      model.setKeyWord(cursor.getString(index_keyWord));
    } else {
      model.setKeyWord(null);
    }
  }

  @Override
  public final boolean exists(HistorySearch model, DatabaseWrapper wrapper) {
    // Selects the count of rows whose id equals the model's id, which tells whether this model is
    // already stored.
    return SQLite.selectCountOf()
    .from(HistorySearch.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(HistorySearch model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only id takes part in the match, so two models with the same userId and keyWord but
    // different ids are treated as different rows.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final HistorySearch newInstance() {
    return new HistorySearch();
  }
}
