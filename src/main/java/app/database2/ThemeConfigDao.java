package app.database2;

/**
 * The Room store of the ThemeConfiguration table (ThemeConfigDaoImpl), as SCMDatabase hands it
 * out; its queries are run through the implementing class.
 */
public interface ThemeConfigDao {
}
