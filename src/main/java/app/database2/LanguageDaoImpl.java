package app.database2;

import androidx.room.RoomDatabase;

/**
 * Holds the Room database, an insertion adapter for LanguageData and a statement that clears that
 * table.
 */
public final class LanguageDaoImpl implements AttachmentFragment {

    public final RoomDatabase database;

    public final LanguageInsertAdapter insertAdapter;

    public final LanguageDeleteStatement deleteStatement;

    public LanguageDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new LanguageInsertAdapter(roomDatabase);
        this.deleteStatement = new LanguageDeleteStatement(roomDatabase);
    }
}
