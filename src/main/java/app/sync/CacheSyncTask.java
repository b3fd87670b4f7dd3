package app.sync;

import androidx.room.RoomDatabase;

import app.database2.LogInUserDaoImpl;
import app.database2.MaintenanceDaoImpl;
import app.account.MaintenanceInfo;

import com.pelnelio.scm.application.GlobalAccess;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Caches a parsed response in the local database, the table picked by mode: 1 writes the list of
 * login users (UserProfile rows) into LogInUserTable, 2 writes the maintenance notice
 * (MaintenanceInfo) into MaintenanceTable. Both insert or replace inside one transaction, so a
 * failed insert leaves the table as it was.
 */
public final class CacheSyncTask implements Callable {
    public final Object data;
    public final int mode;

    public CacheSyncTask(Object data, int mode) {
        this.data = data;
        this.mode = mode;
    }

    @Override
    public Object call() {
        GlobalAccess globalAccess = GlobalAccess.instance;
        // Any mode other than 1 takes the maintenance branch. data must then be a MaintenanceInfo,
        // or the cast throws a ClassCastException.
        if (this.mode == 1) {
            LogInUserDaoImpl dao = (LogInUserDaoImpl) globalAccess.getDatabase().logInUserDao();
            RoomDatabase database = dao.database;
            // This throws if the call comes from inside a suspending Room transaction, where this
            // blocking transaction may not be opened.
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                dao.insertAdapter.insert((List) this.data);
                // Success is marked only after the whole list is inserted. If one row throws,
                // every row of the list is rolled back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } else {
            MaintenanceDaoImpl dao = (MaintenanceDaoImpl) globalAccess.getDatabase().maintenanceDao();
            RoomDatabase database = dao.database;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                dao.insertAdapter.insert((MaintenanceInfo) this.data);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // The result carries no data; callers learn only completion or the thrown exception.
        return Unit.INSTANCE;
    }
}
