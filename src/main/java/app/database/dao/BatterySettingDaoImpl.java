/*
 * Room data access for the `battery_setting` table. The table holds two boolean flags, stored as 0
 * or 1. insert appends PairFlags rows and deleteAll empties the table, each inside its own
 * transaction. getNotification and getBrightness read the flag from the first row SQLite returns,
 * so their answer is only unambiguous while the table holds a single row.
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

import app.stats.PairFlags;

public final class BatterySettingDaoImpl implements BatterySettingDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<PairFlags> insertionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public BatterySettingDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PairFlags>(database) {
      @Override
      public String createQuery() {
        // A bound 0 passes through nullif as NULL, so each insert receives a new AUTOINCREMENT id.
        return "INSERT OR ABORT INTO `battery_setting` (`bsid`,`notification`,`brightness`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PairFlags value) {
        // The id is always 0 here, so inserting never overwrites an existing setting row.
        stmt.bindLong(1, 0);
        // Booleans become 1 or 0. For example, notification true and brightness false are stored
        // as 1 and 0.
        stmt.bindLong(2, value.notification ? 1 : 0);
        stmt.bindLong(3, value.brightness ? 1 : 0);
      }
    };
    new EntityDeletionOrUpdateAdapter<PairFlags>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `battery_setting` WHERE `bsid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PairFlags value) {
      }
    };
    new EntityDeletionOrUpdateAdapter<PairFlags>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `battery_setting` SET `bsid` = ?,`notification` = ?,`brightness` = ? WHERE `bsid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PairFlags value) {
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM battery_setting";
        return _query;
      }
    };
  }

  /**
   * Every given value is inserted in one transaction. If any insert fails, the rows from this call
   * are rolled back.
   */
  public void insert(PairFlags... batteryChangeReceiverStatusModels) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(batteryChangeReceiverStatusModels);
      this.database.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws, though setTransactionSuccessful is then skipped.
      this.database.endTransaction();
    }
  }

  /**
   * assertNotSuspendingTransaction runs first, so a call from inside a coroutine transaction fails
   * before a statement is taken from the pool.
   */
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is taken before beginTransaction and handed back after endTransaction, so it is
    // returned even if executing it throws.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is discarded. An empty table
      // simply deletes nothing.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Returns the first row's notification flag as 1 or 0. An empty table returns 0, which reads the
   * same as a stored false.
   */
  public int getNotification() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT notification FROM battery_setting", 0);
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

  /**
   * Same lookup as getNotification but for brightness: 1 or 0 from the first row, and 0 when the
   * table is empty.
   */
  public int getBrightness() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT brightness FROM battery_setting", 0);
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
      // Closing the cursor and releasing the query back to Room's pool happen even if getInt
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
