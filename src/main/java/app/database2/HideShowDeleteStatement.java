/*
 * Shared Room statement that deletes every row of HideShowData, with no bind arguments.
 */
package app.database2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HideShowDeleteStatement extends SharedSQLiteStatement {
    public HideShowDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM HideShowData";
    }
}
