package app.database.dao;

import android.database.Cursor;

import c.u.b_2;
import c.u.c_2;
import c.u.i_2;
import c.u.k_2;
import c.u.m;
import c.w.a.f.f_2;

import app.stats.PairFlags;

public final class BatterySettingDaoImpl implements BatterySettingDao {
  public final i_2 database;

  public final c_2<PairFlags> insertionAdapter;

  public final m deleteAllStatement;

  public BatterySettingDaoImpl(i_2 database) {
    this.database = database;
    this.insertionAdapter = new c_2<PairFlags>(database) {
      @Override
      public String c() {
        // nullif turns the bound 0 into NULL, so each insert gets a new bsid and adds a row.
        return "INSERT OR ABORT INTO `battery_setting` (`bsid`,`notification`,`brightness`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void a(f_2 stmt, PairFlags value) {
        stmt.b.bindLong(1, 0);
        // Booleans are stored as 1 or 0 in INTEGER NOT NULL columns.
        stmt.b.bindLong(2, value.isSet ? 1 : 0);
        stmt.b.bindLong(3, value.isReady ? 1 : 0);
      }
    };
    new b_2<PairFlags>(database) {
      @Override
      public String c() {
        return "DELETE FROM `battery_setting` WHERE `bsid` = ?";
      }
    };
    new b_2<PairFlags>(database) {
      @Override
      public String c() {
        return "UPDATE OR ABORT `battery_setting` SET `bsid` = ?,`notification` = ?,`brightness` = ? WHERE `bsid` = ?";
      }
    };
    this.deleteAllStatement = new m(database) {
      @Override
      public String c() {
        final String _query = "DELETE FROM battery_setting";
        return _query;
      }
    };
  }

  public void insert(PairFlags... batteryChangeReceiverStatusModels) {
    this.database.b();
    this.database.c();
    try {
      this.insertionAdapter.a(batteryChangeReceiverStatusModels);
      this.database.g();
    } finally {
      // Runs even when the insert throws, though g() is then skipped.
      this.database.d();
    }
  }

  public void deleteAll() {
    this.database.b();
    // The statement is taken before c() and handed back in the finally block after d(), so it is
    // returned even if executing it throws.
    final f_2 _stmt = this.deleteAllStatement.a();
    this.database.c();
    try {
      _stmt.f();
      this.database.g();
    } finally {
      this.database.d();
      this.deleteAllStatement.a(_stmt);
    }
  }

  public int getNotification() {
    // Inserts always add rows, so unless deleteAll ran first there may be several, and this
    // unordered query does not say which one is read. An empty table gives 0, the same as a stored
    // 0.
    final k_2 _statement = k_2.a("SELECT notification FROM battery_setting", 0);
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

  public int getBrightness() {
    // Same rules as getNotification: first row of an unordered query, and 0 when the table is
    // empty.
    final k_2 _statement = k_2.a("SELECT brightness FROM battery_setting", 0);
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
