/*
 * Room implementation of AppDatabase. It builds the open helper with AppDatabaseCallback and lists
 * the four tables for change tracking. It can delete all rows from those tables. Each DAO getter
 * creates its implementation once, lazily, and caches it in a volatile field, so all callers share
 * one DAO per kind after the first call.
 */
package clean.master.cleanmaster.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.AppDatabaseCallback;

import app.database.dao.AdMobDao;
import app.database.dao.AdMobDaoImpl;
import app.database.dao.BatteryChangeReceiverStatusDao;
import app.database.dao.BatteryChangeReceiverStatusDaoImpl;
import app.database.dao.BatteryDetailsDao;
import app.database.dao.BatteryDetailsDaoImpl;
import app.database.dao.BatterySettingDao;
import app.database.dao.BatterySettingDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The field names differ from the DAO types they hold; this one caches the
     * battery-change-receiver-status DAO.
     */
    public volatile BatteryChangeReceiverStatusDao junkDao;
    public volatile BatteryDetailsDao appInfoDao;
    public volatile BatterySettingDao scanDao;
    public volatile AdMobDao historyDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The callback gets this database and the number 1. The same identity hash is passed
        // twice, and RoomOpenHelper compares it against the stored schema when opening.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new AppDatabaseCallback(this, 1),
                "c49646c9515d169879db08a58a1fcc76", "c49646c9515d169879db08a58a1fcc76");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(openHelper).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Queries that watch any of these four tables get notified when rows in them change.
        return new InvalidationTracker(this, "admob", "battery_details", "battery_setting",
                "battery_change_receiver_status");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Rows are deleted table by table with separate statements and no enclosing transaction
        // here.
        db.execSQL("DELETE FROM `admob`");
        db.execSQL("DELETE FROM `battery_details`");
        db.execSQL("DELETE FROM `battery_setting`");
        db.execSQL("DELETE FROM `battery_change_receiver_status`");
    }

    @Override
    public BatteryChangeReceiverStatusDao getBatteryChangeReceiverStatusDao() {
        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // inside the lock stops two threads from each creating a DAO.
        if (junkDao != null) {
            return junkDao;
        } else {
            synchronized(this) {
                if(junkDao == null) {
                    junkDao = new BatteryChangeReceiverStatusDaoImpl(this);
                }
                return junkDao;
            }
        }
    }

    @Override
    public BatteryDetailsDao getBatteryDetailsDao() {
        if (appInfoDao != null) {
            return appInfoDao;
        } else {
            synchronized(this) {
                if(appInfoDao == null) {
                    appInfoDao = new BatteryDetailsDaoImpl(this);
                }
                return appInfoDao;
            }
        }
    }

    @Override
    public BatterySettingDao getBatterySettingDao() {
        if (scanDao != null) {
            return scanDao;
        } else {
            synchronized(this) {
                if(scanDao == null) {
                    scanDao = new BatterySettingDaoImpl(this);
                }
                return scanDao;
            }
        }
    }

    @Override
    public AdMobDao getAdMobDao() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized(this) {
                if(historyDao == null) {
                    historyDao = new AdMobDaoImpl(this);
                }
                return historyDao;
            }
        }
    }
}
