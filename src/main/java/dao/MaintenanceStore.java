package dao;

/**
 * The Room store of the EVUserProfiles table (EvUserProfileDao), as SCMDatabase hands it out; its
 * queries are run through the implementing class.
 */
public interface MaintenanceStore {
}
