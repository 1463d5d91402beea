/*
 * DAO interface for the admob table; it declares no methods.
 */
package app.database.dao;

public interface AdMobDao {
}
