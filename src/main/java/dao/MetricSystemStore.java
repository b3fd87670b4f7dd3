package dao;

/**
 * The Room store of the ReadRightRole table (ReadRightRoleDao), as SCMDatabase hands it out; its
 * queries are run through the implementing class.
 */
public interface MetricSystemStore {
}
