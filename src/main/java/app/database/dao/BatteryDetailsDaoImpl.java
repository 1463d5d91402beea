package app.database.dao;

import android.database.Cursor;

import c.u.b_2;
import c.u.c_2;
import c.u.i_2;
import c.u.k_2;
import c.u.m;
import c.w.a.f.f_2;

import app.stats.SpaceStats;

public final class BatteryDetailsDaoImpl implements BatteryDetailsDao {
  public final i_2 database;

  public final c_2<SpaceStats> insertionAdapter;

  public final m deleteAllStatement;

  public BatteryDetailsDaoImpl(i_2 database) {
    this.database = database;
    this.insertionAdapter = new c_2<SpaceStats>(database) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `battery_details` (`bdid`,`scale`,`level`,`voltage`,`temperature`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void a(f_2 stmt, SpaceStats value) {
        // nullif turns this 0 into NULL, so each insert adds a new row with a fresh bdid.
        stmt.b.bindLong(1, 0);
        stmt.b.bindLong(2, value.blockSize);
        stmt.b.bindLong(3, value.blockCount);
        stmt.b.bindLong(4, value.freeBlocks);
        stmt.b.bindLong(5, value.extraBlockSize);
      }
    };
    new b_2<SpaceStats>(database) {
      @Override
      public String c() {
        return "DELETE FROM `battery_details` WHERE `bdid` = ?";
      }
    };
    new b_2<SpaceStats>(database) {
      @Override
      public String c() {
        return "UPDATE OR ABORT `battery_details` SET `bdid` = ?,`scale` = ?,`level` = ?,`voltage` = ?,`temperature` = ? WHERE `bdid` = ?";
      }
    };
    this.deleteAllStatement = new m(database) {
      @Override
      public String c() {
        final String _query = "DELETE FROM battery_details";
        return _query;
      }
    };
  }

  public void insert(SpaceStats... batteryDetailsModels) {
    this.database.b();
    this.database.c();
    try {
      this.insertionAdapter.a(batteryDetailsModels);
      this.database.g();
    } finally {
      this.database.d();
    }
  }

  public int getCount() {
    // COUNT(*) always returns exactly one row. The else branch only guards against an empty
    // cursor.
    final k_2 _statement = k_2.a("SELECT COUNT(*) FROM battery_details", 0);
    this.database.b();
    final Cursor _cursor = c.u.o.b_2.a(this.database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }  else  {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and statement are released even when reading throws.
      _cursor.close();
      _statement.m();
    }
  }

  public int getLevel() {
    // There is no WHERE or ORDER BY, so with several rows the query does not fix which level comes
    // back. An empty table returns 0, the same as a stored 0.
    final k_2 _statement = k_2.a("SELECT level FROM battery_details", 0);
    this.database.b();
    final Cursor _cursor = c.u.o.b_2.a(this.database, _statement, false, null);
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
      _statement.m();
    }
  }
}
