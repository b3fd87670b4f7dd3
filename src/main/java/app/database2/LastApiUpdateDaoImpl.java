/*
 * Holds the Room database and an insert adapter for LastApiUpdateTable, built on that database.
 */
package app.database2;

import androidx.room.RoomDatabase;

import dao.ServiceAddressStore;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LastApiUpdateDaoImpl implements ServiceAddressStore {

    public final RoomDatabase database;

    public final LastApiUpdateInsertAdapter insertAdapter;

    public LastApiUpdateDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new LastApiUpdateInsertAdapter(roomDatabase);
        new AtomicBoolean(false);
    }
}
