/*
 * Shared Room statement that deletes every row of LanguageData, with no bind arguments.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LanguageDeleteStatement extends SharedSQLiteStatement {
    public LanguageDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM LanguageData";
    }
}
