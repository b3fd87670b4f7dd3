/*
 * Holds the Room database together with the LanguageData insert adapter and the LanguageData
 * delete statement, all of which are built on that same database.
 */
package app.database2;

import androidx.room.RoomDatabase;

import dao.LanguageStore;

public final class LanguageDaoImpl implements LanguageStore {

    public final RoomDatabase database;

    public final LanguageInsertAdapter insertAdapter;

    public final LanguageDeleteStatement deleteStatement;

    public LanguageDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new LanguageInsertAdapter(roomDatabase);
        this.deleteStatement = new LanguageDeleteStatement(roomDatabase);
    }
}
