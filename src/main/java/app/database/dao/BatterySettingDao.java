/*
 * DAO interface for battery_setting; it declares no methods.
 */
package app.database.dao;

public interface BatterySettingDao {
}
