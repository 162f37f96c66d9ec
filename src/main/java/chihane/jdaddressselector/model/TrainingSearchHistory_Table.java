/*
 * Maps TrainingSearchHistory objects to and from the `TrainingSearchHistory` table, whose columns
 * are a long id primary key, userId and searchKeyword. The two insert binders write the model's
 * public fields in the order used by the INSERT query strings. loadFromCursor copies columns back
 * by name, with defaults for missing or NULL values. exists runs a count query using the id
 * condition from getPrimaryConditionClause, and newInstance supplies the empty model that loading
 * fills.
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

/**
 * Adapter for TrainingSearchHistory; its methods read and write the model's public fields
 * directly.
 */
public final class TrainingSearchHistory_Table extends ModelAdapter<TrainingSearchHistory> {
  /**
   * Static column handles; id is the long primary key, and userId and searchKeyword are plain text
   * columns.
   */
  public static final LongProperty id = new LongProperty(TrainingSearchHistory.class, "id");

  public static final Property<String> userId = new Property<String>(TrainingSearchHistory.class, "userId");

  public static final Property<String> searchKeyword = new Property<String>(TrainingSearchHistory.class, "searchKeyword");

  /**
   * The order must match the INSERT and CREATE column lists; the same static array is returned by
   * getAllColumnProperties.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,userId,searchKeyword};

  public TrainingSearchHistory_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TrainingSearchHistory> getModelClass() {
    return TrainingSearchHistory.class;
  }

  @Override
  public final String getTableName() {
    return "`TrainingSearchHistory`";
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Quoting the name first means both searchKeyword and `searchKeyword` resolve; an unmatched
    // name throws rather than returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`userId`": {
        return userId;
      }
      case "`searchKeyword`": {
        return searchKeyword;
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
  public final void bindToInsertValues(ContentValues values, TrainingSearchHistory model) {
    // The id is always written, so a model left at its default 0 is saved with key 0.
    values.put("`id`", model.id);
    String refuserId;

    refuserId = model.userId;

    // A null userId becomes SQL NULL, so every insert still sets the column explicitly.
    if (refuserId != null) {
      values.put("`userId`", refuserId);
    } else {
      values.put("`userId`", (String) null);
    }

    String refsearchKeyword;

    refsearchKeyword = model.searchKeyword;

    if (refsearchKeyword != null) {
      values.put("`searchKeyword`", refsearchKeyword);
    } else {
      values.put("`searchKeyword`", (String) null);
    }

  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
                                          TrainingSearchHistory model, int start) {
    // Positions count from 1 and are offset by start: with start 2, for example, id binds to 3,
    // userId to 4 and searchKeyword to 5. The order must follow the INSERT column list.
    statement.bindLong(1 + start, model.id);
    String refuserId;

    refuserId = model.userId;

    if (refuserId != null) {
      statement.bindString(2 + start, refuserId);
    } else {
      statement.bindNull(2 + start);
    }

    String refsearchKeyword;

    refsearchKeyword = model.searchKeyword;

    // A null keyword is bound as NULL so that slot is never left holding a value from an earlier
    // bind.
    if (refsearchKeyword != null) {
      statement.bindString(3 + start, refsearchKeyword);
    } else {
      statement.bindNull(3 + start);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, TrainingSearchHistory model) {
    // A start of 0 fills placeholders 1 to 3 of the single-row INSERT query.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `TrainingSearchHistory`(`id`,`userId`,`searchKeyword`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TrainingSearchHistory`(`id`,`userId`,`searchKeyword`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps a second creation attempt from failing; the primary key on id rejects a
    // duplicate id.
    return "CREATE TABLE IF NOT EXISTS `TrainingSearchHistory`(`id` INTEGER,`userId` TEXT,`searchKeyword` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, TrainingSearchHistory model) {
    // Each column is found by name; a missing or NULL id reads as 0, and missing or NULL text
    // columns read as null, so every field is overwritten on each load.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_userId = cursor.getColumnIndex("userId");
    if(index_userId != -1 && !cursor.isNull(index_userId)) {
      model.userId = cursor.getString(index_userId);
    } else {
      model.userId = null;
    }
    int index_searchKeyword = cursor.getColumnIndex("searchKeyword");
    if(index_searchKeyword != -1 && !cursor.isNull(index_searchKeyword)) {
      model.searchKeyword = cursor.getString(index_searchKeyword);
    } else {
      model.searchKeyword = null;
    }
  }

  @Override
  public final boolean exists(TrainingSearchHistory model, DatabaseWrapper wrapper) {
    // Answers whether a stored row has the model's id, using the count of matching rows.
    return SQLite.selectCountOf()
    .from(TrainingSearchHistory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(TrainingSearchHistory model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only the id is matched, so the same user and keyword under another id counts as a separate
    // row.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final TrainingSearchHistory newInstance() {
    return new TrainingSearchHistory();
  }
}
