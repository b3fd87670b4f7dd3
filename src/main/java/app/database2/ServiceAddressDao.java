package app.database2;

/**
 * The Room store of the ServiceAddress table (ServiceAddressDaoImpl), as SCMDatabase hands it
 * out; its queries are run through the implementing class.
 */
public interface ServiceAddressDao {
}
