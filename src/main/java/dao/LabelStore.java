package dao;

/**
 * The Room store of the BannerURLInfo table (BannerInfoDao), as SCMDatabase hands it out; its
 * queries are run through the implementing class.
 */
public interface LabelStore {
}
