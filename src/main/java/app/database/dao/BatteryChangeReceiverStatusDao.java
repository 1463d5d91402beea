/*
 * DAO interface for battery_change_receiver_status; it declares no methods.
 */
package app.database.dao;

public interface BatteryChangeReceiverStatusDao {
}
