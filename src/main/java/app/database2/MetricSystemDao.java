package app.database2;

/**
 * The Room store of the MetricSystemData table (MetricSystemDaoImpl), as SCMDatabase hands it
 * out; its queries are run through the implementing class.
 */
public interface MetricSystemDao {
}
