/*
 * Holds the Room database and an insert adapter for the UtilityData table, built on that database.
 */
package app.database2;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UtilityDataDaoImpl implements UtilityDao {

    public final RoomDatabase database;

    public final UtilityDataInsertAdapter insertAdapter;

    public UtilityDataDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new UtilityDataInsertAdapter(roomDatabase);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
