package app.database2;

/**
 * The Room store of the MaintenanceTable table (MaintenanceDaoImpl), as SCMDatabase hands it out;
 * its queries are run through the implementing class.
 */
public interface MaintenanceDao {
}
