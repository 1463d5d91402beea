/*
 * Room database declaring four DAO getters, one for ad records and three for battery data.
 * AppDatabase_Impl builds them.
 */
package clean.master.cleanmaster.database;

import androidx.room.RoomDatabase;

import app.database.dao.AdMobDao;
import app.database.dao.BatteryChangeReceiverStatusDao;
import app.database.dao.BatteryDetailsDao;
import app.database.dao.BatterySettingDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract BatteryChangeReceiverStatusDao getBatteryChangeReceiverStatusDao();

    public abstract BatteryDetailsDao getBatteryDetailsDao();

    public abstract BatterySettingDao getBatterySettingDao();

    public abstract AdMobDao getAdMobDao();
}
