package app.database.dao;

import c.u.b_2;
import c.u.c_2;
import c.u.i_2;
import c.u.m;
import c.w.a.f.f_2;

import app.stats.StateFlags;

public final class BatteryChangeReceiverStatusDaoImpl implements BatteryChangeReceiverStatusDao {
  public final i_2 database;

  public final c_2<StateFlags> insertionAdapter;

  public BatteryChangeReceiverStatusDaoImpl(i_2 database) {
    this.database = database;
    this.insertionAdapter = new c_2<StateFlags>(database) {
      @Override
      public String c() {
        // nullif turns the bound 0 into NULL, so every insert adds a row with a new bcrsid.
        // Existing rows are never replaced.
        return "INSERT OR ABORT INTO `battery_change_receiver_status` (`bcrsid`,`battery_change_receiver_registered`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void a(f_2 stmt, StateFlags value) {
        stmt.b.bindLong(1, 0);
        // The boolean is stored as 1 or 0 in an INTEGER NOT NULL column.
        stmt.b.bindLong(2, value.enabled ? 1 : 0);
      }
    };
    new b_2<StateFlags>(database) {
      @Override
      public String c() {
        return "DELETE FROM `battery_change_receiver_status` WHERE `bcrsid` = ?";
      }
    };
    new b_2<StateFlags>(database) {
      @Override
      public String c() {
        return "UPDATE OR ABORT `battery_change_receiver_status` SET `bcrsid` = ?,`battery_change_receiver_registered` = ? WHERE `bcrsid` = ?";
      }
    };
    new m(database) {
      @Override
      public String c() {
        final String _query = "DELETE FROM battery_change_receiver_status";
        return _query;
      }
    };
  }

  /**
   * All given values go through one c()/d() bracket.
   */
  public void insert(StateFlags... batteryChangeReceiverStatusModels) {
    this.database.b();
    this.database.c();
    try {
      // If this throws, g() is skipped, but d() in the finally block still runs.
      this.insertionAdapter.a(batteryChangeReceiverStatusModels);
      this.database.g();
    } finally {
      this.database.d();
    }
  }
}
