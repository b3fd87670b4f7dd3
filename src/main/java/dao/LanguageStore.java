package dao;

/**
 * The Room store of the LanguageData table (LanguageDaoImpl), as SCMDatabase hands it out; its
 * queries are run through the implementing class.
 */
public interface LanguageStore {
}
