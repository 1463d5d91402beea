package app.database.dao;

import c.u.b_2;
import c.u.c_2;
import c.u.i_2;
import c.u.m;
import c.w.a.f.f_2;

import app.stats.SizeCounts;

public final class AdMobDaoImpl implements AdMobDao {
  public final i_2 database;

  public final c_2<SizeCounts> insertionAdapter;

  public AdMobDaoImpl(i_2 database) {
    this.database = database;
    this.insertionAdapter = new c_2<SizeCounts>(database) {
      @Override
      public String c() {
        // Binding 0 to amid makes nullif yield NULL, so SQLite assigns the next AUTOINCREMENT id
        // instead of storing 0.
        return "INSERT OR ABORT INTO `admob` (`amid`,`junk_file`,`save_browser`,`scan`,`update_phone_manager`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void a(f_2 stmt, SizeCounts value) {
        // Bind positions 1 to 5 follow the column order in the INSERT text. The first and last
        // positions are always 0.
        stmt.b.bindLong(1, 0);
        stmt.b.bindLong(2, value.count);
        stmt.b.bindLong(3, value.size);
        stmt.b.bindLong(4, value.total);
        stmt.b.bindLong(5, 0);
      }
    };
    new b_2<SizeCounts>(database) {
      @Override
      public String c() {
        return "DELETE FROM `admob` WHERE `amid` = ?";
      }
    };
    new b_2<SizeCounts>(database) {
      @Override
      public String c() {
        return "UPDATE OR ABORT `admob` SET `amid` = ?,`junk_file` = ?,`save_browser` = ?,`scan` = ?,`update_phone_manager` = ? WHERE `amid` = ?";
      }
    };
    new m(database) {
      @Override
      public String c() {
        final String _query = "DELETE FROM admob";
        return _query;
      }
    };
  }
}
