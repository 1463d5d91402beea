package app.database;

import c.u.j_2;
import c.u.o.c_2;
import c.w.a.b_2;

import clean.master.cleanmaster.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates the schema on a fresh database and compares an existing database against the layout this
 * code expects.
 */
public class AppDatabaseCallback extends j_2.a {
    public final AppDatabase_Impl database;

    public AppDatabaseCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    // Creates all tables and records the schema identity hash.
    @Override
    public void a(b_2 _db) {
        c.w.a.f.a frameworkDb = (c.w.a.f.a) _db;
        // IF NOT EXISTS lets each statement run against a database that already has the table
        // without failing.
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `admob` (" +
                        "`amid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`junk_file` INTEGER NOT NULL, " +
                        "`save_browser` INTEGER NOT NULL, " +
                        "`scan` INTEGER NOT NULL, " +
                        "`update_phone_manager` INTEGER NOT NULL)");
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `battery_details` (" +
                        "`bdid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`scale` INTEGER NOT NULL, " +
                        "`level` INTEGER NOT NULL, " +
                        "`voltage` INTEGER NOT NULL, " +
                        "`temperature` INTEGER NOT NULL)");
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `battery_setting` (" +
                        "`bsid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`notification` INTEGER NOT NULL, " +
                        "`brightness` INTEGER NOT NULL)");
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `battery_change_receiver_status` (" +
                        "`bcrsid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`battery_change_receiver_registered` INTEGER NOT NULL)");
        // This table keeps a single row with id 42 holding the identity hash. INSERT OR REPLACE
        // overwrites that row rather than adding a second one.
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table " +
                        "(id INTEGER PRIMARY KEY," +
                        "identity_hash TEXT)");
        frameworkDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)" +
                        " VALUES(42, 'c49646c9515d169879db08a58a1fcc76')");
    }

    // Compares the expected table layouts with the ones found in the database.
    @Override
    public j_2.b_2 b(b_2 _db) {
        // Each entry must describe the same column as the admob CREATE TABLE statement in a(), and
        // each map key must equal the column name inside its entry. Any difference makes the
        // comparison below fail.
        final HashMap<String, c_2.a> _columnsAdMob = new HashMap<String, c_2.a>(5);
        _columnsAdMob.put("amid", new c_2.a("amid", "INTEGER", true, 1, null, 1));
        _columnsAdMob.put("junk_file", new c_2.a("junk_file", "INTEGER", true, 0, null, 1));
        _columnsAdMob.put("save_browser", new c_2.a("save_browser", "INTEGER", true, 0, null, 1));
        _columnsAdMob.put("scan", new c_2.a("scan", "INTEGER", true, 0, null, 1));
        _columnsAdMob.put("update_phone_manager", new c_2.a("update_phone_manager", "INTEGER", true, 0, null, 1));
        // The foreign key and index sets stay empty because none of the four tables declares
        // either.
        final HashSet<c_2.b_2> _foreignKeysAdMob = new HashSet<c_2.b_2>(0);
        final HashSet<c_2.d_2> _indicesAdMob = new HashSet<c_2.d_2>(0);
        final c_2 _infoAdMob = new c_2("admob", _columnsAdMob, _foreignKeysAdMob, _indicesAdMob);
        final c_2 _existingAdMob = c_2.a(_db, "admob");
        // Checks stop at the first table that differs, so only that table shows up in the failure.
        // The message puts the expected and found layouts side by side.
        if (!_infoAdMob.equals(_existingAdMob)) {
            return new j_2.b_2(false, "admob(clean.master.cleanmaster.database.models.AdMobModel).\n"
                    + " Expected:\n" + _infoAdMob + "\n"
                    + " Found:\n" + _existingAdMob);
        }
        // Same check for battery_details. The initial map size of 5 matches its column count.
        final HashMap<String, c_2.a> _columnsBatteryDetails = new HashMap<String, c_2.a>(5);
        _columnsBatteryDetails.put("bdid", new c_2.a("bdid", "INTEGER", true, 1, null, 1));
        _columnsBatteryDetails.put("scale", new c_2.a("scale", "INTEGER", true, 0, null, 1));
        _columnsBatteryDetails.put("level", new c_2.a("level", "INTEGER", true, 0, null, 1));
        _columnsBatteryDetails.put("voltage", new c_2.a("voltage", "INTEGER", true, 0, null, 1));
        _columnsBatteryDetails.put("temperature", new c_2.a("temperature", "INTEGER", true, 0, null, 1));
        final HashSet<c_2.b_2> _foreignKeysBatteryDetails = new HashSet<c_2.b_2>(0);
        final HashSet<c_2.d_2> _indicesBatteryDetails = new HashSet<c_2.d_2>(0);
        final c_2 _infoBatteryDetails = new c_2("battery_details", _columnsBatteryDetails, _foreignKeysBatteryDetails, _indicesBatteryDetails);
        final c_2 _existingBatteryDetails = c_2.a(_db, "battery_details");
        if (!_infoBatteryDetails.equals(_existingBatteryDetails)) {
            return new j_2.b_2(false, "battery_details(clean.master.cleanmaster.database.models"
                    + ".BatteryDetailsModel).\n"
                    + " Expected:\n" + _infoBatteryDetails + "\n"
                    + " Found:\n" + _existingBatteryDetails);
        }
        // Same check for battery_setting, which has three columns.
        final HashMap<String, c_2.a> _columnsBatterySetting = new HashMap<String, c_2.a>(3);
        _columnsBatterySetting.put("bsid", new c_2.a("bsid", "INTEGER", true, 1, null, 1));
        _columnsBatterySetting.put("notification", new c_2.a("notification", "INTEGER", true, 0, null, 1));
        _columnsBatterySetting.put("brightness", new c_2.a("brightness", "INTEGER", true, 0, null, 1));
        final HashSet<c_2.b_2> _foreignKeysBatterySetting = new HashSet<c_2.b_2>(0);
        final HashSet<c_2.d_2> _indicesBatterySetting = new HashSet<c_2.d_2>(0);
        final c_2 _infoBatterySetting = new c_2("battery_setting", _columnsBatterySetting, _foreignKeysBatterySetting, _indicesBatterySetting);
        final c_2 _existingBatterySetting = c_2.a(_db, "battery_setting");
        if (!_infoBatterySetting.equals(_existingBatterySetting)) {
            return new j_2.b_2(false, "battery_setting(clean.master.cleanmaster.database.models"
                    + ".BatterySettingModel).\n"
                    + " Expected:\n" + _infoBatterySetting + "\n"
                    + " Found:\n" + _existingBatterySetting);
        }
        // Same check for battery_change_receiver_status, which has two columns.
        final HashMap<String, c_2.a> _columnsBatteryChangeReceiverStatus =
                new HashMap<String, c_2.a>(2);
        _columnsBatteryChangeReceiverStatus.put("bcrsid", new c_2.a("bcrsid", "INTEGER", true, 1,
                null, 1));
        _columnsBatteryChangeReceiverStatus.put("battery_change_receiver_registered",
                                                new c_2.a("battery_change_receiver_registered",
                                                          "INTEGER", true, 0, null,
                                                          1));
        final HashSet<c_2.b_2> _foreignKeysBatteryChangeReceiverStatus =
                new HashSet<c_2.b_2>(0);
        final HashSet<c_2.d_2> _indicesBatteryChangeReceiverStatus =
                new HashSet<c_2.d_2>(0);
        final c_2 _infoBatteryChangeReceiverStatus =
                new c_2("battery_change_receiver_status", _columnsBatteryChangeReceiverStatus,
                        _foreignKeysBatteryChangeReceiverStatus,
                        _indicesBatteryChangeReceiverStatus);
        final c_2 _existingBatteryChangeReceiverStatus =
                c_2.a(_db, "battery_change_receiver_status");
        if (!_infoBatteryChangeReceiverStatus.equals(_existingBatteryChangeReceiverStatus)) {
            return new j_2.b_2(false, "battery_change_receiver_status(clean.master.cleanmaster"
                    + ".database.models.BatteryChangeReceiverStatusModel).\n"
                    + " Expected:\n" + _infoBatteryChangeReceiverStatus + "\n"
                    + " Found:\n" + _existingBatteryChangeReceiverStatus);
        }
        // Reached only when all four tables matched.
        return new j_2.b_2(true, null);
    }
}
