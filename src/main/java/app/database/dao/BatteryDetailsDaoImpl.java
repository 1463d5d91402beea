/*
 * Room data access for the `battery_details` table. insert adds each SpaceStats as a new row
 * inside one transaction. getCount and getLevel run single-column queries and return 0 when no row
 * comes back. A reusable DELETE statement for the whole table is also prepared and kept in a
 * field.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.stats.SpaceStats;

public final class BatteryDetailsDaoImpl implements BatteryDetailsDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<SpaceStats> insertionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public BatteryDetailsDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SpaceStats>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) with a bound 0 gives NULL, so SQLite picks the next AUTOINCREMENT id.
        return "INSERT OR ABORT INTO `battery_details` (`bdid`,`scale`,`level`,`voltage`,`temperature`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpaceStats value) {
        // The id is fixed at 0, so each call appends a row rather than replacing one.
        stmt.bindLong(1, 0);
        // Parameters 2 to 5 carry scale, level, voltage and temperature, in the same order as the
        // INSERT column list.
        stmt.bindLong(2, value.scale);
        stmt.bindLong(3, value.level);
        stmt.bindLong(4, value.voltage);
        stmt.bindLong(5, value.temperature);
      }
    };
    new EntityDeletionOrUpdateAdapter<SpaceStats>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `battery_details` WHERE `bdid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpaceStats value) {
      }
    };
    new EntityDeletionOrUpdateAdapter<SpaceStats>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `battery_details` SET `bdid` = ?,`scale` = ?,`level` = ?,`voltage` = ?,`temperature` = ? WHERE `bdid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpaceStats value) {
      }
    };
    // SharedSQLiteStatement compiles the DELETE once and hands it out through acquire/release, so
    // repeated use does not recompile it.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM battery_details";
        return _query;
      }
    };
  }

  /**
   * All given values share one transaction. A failure partway rolls back the earlier rows from
   * this call, and an empty argument list commits nothing.
   */
  public void insert(SpaceStats... batteryDetailsModels) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(batteryDetailsModels);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * COUNT(*) always yields one row, so moveToFirst succeeds and an empty table gives 0 from SQL
   * itself. The else branch only covers a cursor with no rows.
   */
  public int getCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM battery_details", 0);
    this.database.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }  else  {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The query has no WHERE or ORDER BY, so with several rows this returns the level of whichever
   * row SQLite yields first. An empty table returns 0, the same as a stored level of 0.
   */
  public int getLevel() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT level FROM battery_details", 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }  else  {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
