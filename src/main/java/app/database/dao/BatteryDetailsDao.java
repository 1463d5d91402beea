/*
 * DAO interface for battery_details; it declares no methods.
 */
package app.database.dao;

public interface BatteryDetailsDao {

}
