/*
 * Declares no methods, so OutagePolygonDaoImpl has nothing to override.
 */
package app.database2;

public interface OutagePolygonDao {
}
