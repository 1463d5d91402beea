/*
 * Defines the SQLite schema for four tables (`admob`, `battery_details`, `battery_setting`,
 * `battery_change_receiver_status`) as Room's open-helper delegate. Room calls createAllTables on
 * a new database and dropAllTables to remove the tables. It calls onValidateSchema to check that
 * the tables on disk match what this class expects. The column lists must agree in three places:
 * the CREATE statements, the DROP statements and the TableInfo maps in onValidateSchema. Changing
 * a table in one place and not the others makes validation fail when the database is opened.
 */
package app.database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import clean.master.cleanmaster.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabaseCallback extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    /**
     * The version is handed to the Delegate base class. The database reference is only stored; no
     * method here reads it.
     */
    public AppDatabaseCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    // Creates all tables and records the schema identity hash.
    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets the statement run against a file that already has the table without
        // raising an error. Each id column is AUTOINCREMENT, so SQLite never reuses an id, even
        // after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `admob` (" +
                        "`amid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`junk_file` INTEGER NOT NULL, " +
                        "`save_browser` INTEGER NOT NULL, " +
                        "`scan` INTEGER NOT NULL, " +
                        "`update_phone_manager` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `battery_details` (" +
                        "`bdid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`scale` INTEGER NOT NULL, " +
                        "`level` INTEGER NOT NULL, " +
                        "`voltage` INTEGER NOT NULL, " +
                        "`temperature` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `battery_setting` (" +
                        "`bsid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`notification` INTEGER NOT NULL, " +
                        "`brightness` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `battery_change_receiver_status` (" +
                        "`bcrsid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`battery_change_receiver_registered` INTEGER NOT NULL)");
        // Room's bookkeeping table holds the schema identity hash. It is created alongside the app
        // tables so both exist after createAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table " +
                        "(id INTEGER PRIMARY KEY," +
                        "identity_hash TEXT)");
        // The row id is fixed, so INSERT OR REPLACE overwrites the one bookkeeping row instead of
        // adding another. The hash literal must change whenever any table definition above
        // changes, or Room will treat the stored schema as unchanged.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)" +
                        " VALUES(42, 'c49646c9515d169879db08a58a1fcc76')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four app tables are dropped; room_master_table is left in place. A later
        // createAllTables rewrites its hash row through INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `admob`");
        _db.execSQL("DROP TABLE IF EXISTS `battery_details`");
        _db.execSQL("DROP TABLE IF EXISTS `battery_setting`");
        _db.execSQL("DROP TABLE IF EXISTS `battery_change_receiver_status`");
    }

    // The builder registers no callbacks and nothing observes the tables, so there is nothing to
    // tell on create or open.
    @Override
    public void onCreate(SupportSQLiteDatabase _db) {
    }

    /**
     * As with onCreate, nothing needs to run when an existing database is opened.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
    }

    // Compares the expected table layouts with the ones found in the database.
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each entry must describe the same column as the admob CREATE TABLE statement in createAllTables(), and
        // each map key must equal the column name inside its entry. Any difference makes the
        // comparison below fail.
        final HashMap<String, TableInfo.Column> _columnsAdMob = new HashMap<String, TableInfo.Column>(5);
        // The arguments are name, declared type, not-null flag, primary-key position, default
        // value and origin. Position 1 marks amid as the single primary-key column; 0 marks a
        // non-key column. A null default matches the CREATE statement, which declares no DEFAULT.
        _columnsAdMob.put("amid", new TableInfo.Column("amid", "INTEGER", true, 1, null, 1));
        _columnsAdMob.put("junk_file", new TableInfo.Column("junk_file", "INTEGER", true, 0, null, 1));
        _columnsAdMob.put("save_browser", new TableInfo.Column("save_browser", "INTEGER", true, 0, null, 1));
        _columnsAdMob.put("scan", new TableInfo.Column("scan", "INTEGER", true, 0, null, 1));
        _columnsAdMob.put("update_phone_manager", new TableInfo.Column("update_phone_manager", "INTEGER", true, 0, null, 1));
        // Both sets are empty because the admob table declares no foreign keys and no indices.
        // Adding either to the CREATE statement requires a matching entry here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdMob = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdMob = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdMob = new TableInfo("admob", _columnsAdMob, _foreignKeysAdMob, _indicesAdMob);
        // TableInfo.read asks SQLite for the table's actual columns, keys and indices. If the
        // table is missing, the result has no columns, so the comparison fails.
        final TableInfo _existingAdMob = TableInfo.read(_db, "admob");
        // The first mismatching table returns immediately. The tables after it are not checked, so
        // the message only ever reports one table.
        if (!_infoAdMob.equals(_existingAdMob)) {
            // The message names the table and its model class, then prints the expected and found
            // layouts so the differing column can be spotted.
            return new RoomOpenHelper.ValidationResult(false, "admob(clean.master.cleanmaster.database.models.AdMobModel).\n"
                    + " Expected:\n" + _infoAdMob + "\n"
                    + " Found:\n" + _existingAdMob);
        }
        // battery_details follows the same pattern: five NOT NULL INTEGER columns with bdid as
        // primary key, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsBatteryDetails = new HashMap<String, TableInfo.Column>(5);
        _columnsBatteryDetails.put("bdid", new TableInfo.Column("bdid", "INTEGER", true, 1, null, 1));
        _columnsBatteryDetails.put("scale", new TableInfo.Column("scale", "INTEGER", true, 0, null, 1));
        _columnsBatteryDetails.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        _columnsBatteryDetails.put("voltage", new TableInfo.Column("voltage", "INTEGER", true, 0, null, 1));
        _columnsBatteryDetails.put("temperature", new TableInfo.Column("temperature", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatteryDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBatteryDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBatteryDetails = new TableInfo("battery_details", _columnsBatteryDetails, _foreignKeysBatteryDetails, _indicesBatteryDetails);
        final TableInfo _existingBatteryDetails = TableInfo.read(_db, "battery_details");
        if (!_infoBatteryDetails.equals(_existingBatteryDetails)) {
            return new RoomOpenHelper.ValidationResult(false, "battery_details(clean.master.cleanmaster.database.models"
                    + ".BatteryDetailsModel).\n"
                    + " Expected:\n" + _infoBatteryDetails + "\n"
                    + " Found:\n" + _existingBatteryDetails);
        }
        // battery_setting has three columns with bsid as the only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsBatterySetting = new HashMap<String, TableInfo.Column>(3);
        _columnsBatterySetting.put("bsid", new TableInfo.Column("bsid", "INTEGER", true, 1, null, 1));
        _columnsBatterySetting.put("notification", new TableInfo.Column("notification", "INTEGER", true, 0, null, 1));
        _columnsBatterySetting.put("brightness", new TableInfo.Column("brightness", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatterySetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBatterySetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBatterySetting = new TableInfo("battery_setting", _columnsBatterySetting, _foreignKeysBatterySetting, _indicesBatterySetting);
        final TableInfo _existingBatterySetting = TableInfo.read(_db, "battery_setting");
        if (!_infoBatterySetting.equals(_existingBatterySetting)) {
            return new RoomOpenHelper.ValidationResult(false, "battery_setting(clean.master.cleanmaster.database.models"
                    + ".BatterySettingModel).\n"
                    + " Expected:\n" + _infoBatterySetting + "\n"
                    + " Found:\n" + _existingBatterySetting);
        }
        // The map holds two entries: the bcrsid key and the single NOT NULL flag column.
        final HashMap<String, TableInfo.Column> _columnsBatteryChangeReceiverStatus =
                new HashMap<String, TableInfo.Column>(2);
        _columnsBatteryChangeReceiverStatus.put("bcrsid", new TableInfo.Column("bcrsid", "INTEGER", true, 1,
                null, 1));
        _columnsBatteryChangeReceiverStatus.put("battery_change_receiver_registered",
                                                new TableInfo.Column("battery_change_receiver_registered",
                                                          "INTEGER", true, 0, null,
                                                          1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatteryChangeReceiverStatus =
                new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBatteryChangeReceiverStatus =
                new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBatteryChangeReceiverStatus =
                new TableInfo("battery_change_receiver_status", _columnsBatteryChangeReceiverStatus,
                        _foreignKeysBatteryChangeReceiverStatus,
                        _indicesBatteryChangeReceiverStatus);
        final TableInfo _existingBatteryChangeReceiverStatus =
                TableInfo.read(_db, "battery_change_receiver_status");
        if (!_infoBatteryChangeReceiverStatus.equals(_existingBatteryChangeReceiverStatus)) {
            return new RoomOpenHelper.ValidationResult(false, "battery_change_receiver_status(clean.master.cleanmaster"
                    + ".database.models.BatteryChangeReceiverStatusModel).\n"
                    + " Expected:\n" + _infoBatteryChangeReceiverStatus + "\n"
                    + " Found:\n" + _existingBatteryChangeReceiverStatus);
        }
        // All four tables matched, so the result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
