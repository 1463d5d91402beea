/*
 * Room data access for the `battery_change_receiver_status` table. Each StateFlags value becomes
 * one new row holding its enabled flag as 0 or 1. insert wraps the insertion adapter in a
 * transaction, so a batch of values is written together or not at all.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.stats.StateFlags;

public final class BatteryChangeReceiverStatusDaoImpl implements BatteryChangeReceiverStatusDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<StateFlags> insertionAdapter;

  public BatteryChangeReceiverStatusDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<StateFlags>(database) {
      @Override
      public String createQuery() {
        // A bound 0 becomes NULL through nullif, so the row gets a fresh AUTOINCREMENT id. OR
        // ABORT turns constraint failures into exceptions.
        return "INSERT OR ABORT INTO `battery_change_receiver_status` (`bcrsid`,`battery_change_receiver_registered`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StateFlags value) {
        // The key is always bound as 0, so any id held by the StateFlags value is never written.
        stmt.bindLong(1, 0);
        // The boolean is stored as an INTEGER: true becomes 1 and false becomes 0.
        stmt.bindLong(2, value.enabled ? 1 : 0);
      }
    };
    new EntityDeletionOrUpdateAdapter<StateFlags>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `battery_change_receiver_status` WHERE `bcrsid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StateFlags value) {
      }
    };
    new EntityDeletionOrUpdateAdapter<StateFlags>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `battery_change_receiver_status` SET `bcrsid` = ?,`battery_change_receiver_registered` = ? WHERE `bcrsid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StateFlags value) {
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM battery_change_receiver_status";
        return _query;
      }
    };
  }

  /**
   * All given values go through one beginTransaction/endTransaction bracket.
   */
  public void insert(StateFlags... batteryChangeReceiverStatusModels) {
    // Room's assertNotSuspendingTransaction rejects a call made inside a coroutine-based
    // transaction, where this blocking transaction would not belong.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped, but endTransaction still runs.
      this.insertionAdapter.insert(batteryChangeReceiverStatusModels);
      // The transaction is marked successful only after every value has been inserted. If one
      // insert fails, endTransaction rolls back the rows already written in this call.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
