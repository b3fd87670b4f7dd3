package dao;

/**
 * The Room store of the GuestRole table (GuestRoleDao), as SCMDatabase hands it out; its queries
 * are run through the implementing class.
 */
public interface MasterUrlStore {
}
