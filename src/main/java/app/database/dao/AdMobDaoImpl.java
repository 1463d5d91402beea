/*
 * Builds the Room statement objects for the `admob` table on the given RoomDatabase. The stored
 * insertion adapter turns one SizeCounts into a new row. Three of its counters fill the matching
 * columns, and the id and last column are bound as 0.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.stats.SizeCounts;

public final class AdMobDaoImpl implements AdMobDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<SizeCounts> insertionAdapter;

  public AdMobDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SizeCounts>(database) {
      @Override
      public String createQuery() {
        // nullif turns a bound 0 into NULL, so SQLite assigns the next AUTOINCREMENT id. OR ABORT
        // makes a constraint violation abort the statement and throw.
        return "INSERT OR ABORT INTO `admob` (`amid`,`junk_file`,`save_browser`,`scan`,`update_phone_manager`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SizeCounts value) {
        // The id is always bound as 0, so every insert creates a new row. For example, with rows 1
        // and 2 present, the next insert gets id 3, even if row 2 was deleted earlier.
        stmt.bindLong(1, 0);
        // Parameters 2 to 4 follow the column order in the INSERT list: junk_file, save_browser,
        // scan.
        stmt.bindLong(2, value.junkFile);
        stmt.bindLong(3, value.saveBrowser);
        stmt.bindLong(4, value.scan);
        // update_phone_manager is always stored as 0, which satisfies its NOT NULL constraint.
        stmt.bindLong(5, 0);
      }
    };
    new EntityDeletionOrUpdateAdapter<SizeCounts>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `admob` WHERE `amid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SizeCounts value) {
      }
    };
    new EntityDeletionOrUpdateAdapter<SizeCounts>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `admob` SET `amid` = ?,`junk_file` = ?,`save_browser` = ?,`scan` = ?,`update_phone_manager` = ? WHERE `amid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SizeCounts value) {
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM admob";
        return _query;
      }
    };
  }
}
