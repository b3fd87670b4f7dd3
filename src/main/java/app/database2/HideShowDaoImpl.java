/*
 * Holds the Room database and builds one insert adapter and one delete statement for the
 * HideShowData table, so that all of them share that database.
 */
package app.database2;

import androidx.room.RoomDatabase;

public final class HideShowDaoImpl implements HideShowDao {

    public final RoomDatabase database;

    public final HideShowInsertAdapter insertAdapter;

    public final HideShowDeleteStatement deleteStatement;

    public HideShowDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new HideShowInsertAdapter(roomDatabase);
        this.deleteStatement = new HideShowDeleteStatement(roomDatabase);
    }
}
