package dao;

/**
 * The Room store of the LastApiUpdateTable table (LastApiUpdateDaoImpl), as SCMDatabase hands it
 * out; its queries are run through the implementing class.
 */
public interface ServiceAddressStore {
}
