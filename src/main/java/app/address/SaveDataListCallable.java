/*
 * Writes a caller-supplied list into one of four Room tables chosen by a case index: 0 user
 * profiles, 1 master URL data, 2 read-right roles, and any other value utility data. Cases 0 and 1
 * and the default each insert the list inside one transaction that is marked successful only after
 * the insert returns. Case 2 replaces the table's contents. It runs the DAO's delete statement in
 * one transaction, then inserts the new list in a second, separate one, so the delete is already
 * committed when the insert starts, and an insert that throws leaves the table without those rows.
 * Every branch returns Unit.INSTANCE.
 */
package app.address;

import androidx.room.RoomDatabase;

import app.database2.EvUserProfileDao;
import app.database2.MasterUrlDaoImpl;
import app.database2.ReadRightRoleDao;
import app.database2.UtilityDataDaoImpl;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnelio.scm.application.GlobalAccess;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Each instance does one write, because the list and the index are set once and never changed.
 */
public final class SaveDataListCallable implements Callable {
    public final int caseIndex;
    public final ArrayList items;

    public SaveDataListCallable(ArrayList items, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = items;
    }

    @Override
    public Object call() {
        // Any index outside 0 to 2 falls to the utility data branch.
        switch (this.caseIndex) {
            case 0: {
                ArrayList evUserProfileList = this.items;
                GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
                GlobalAccess globalAccess = GlobalAccess.instance;
                EvUserProfileDao dao = (EvUserProfileDao) globalAccess.getDatabase().evUserProfileDao();
                RoomDatabase database = dao.database;
                // Room throws here if the thread is inside a suspending transaction.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();

                try {
                    // If this throws, setTransactionSuccessful is skipped and endTransaction rolls
                    // the insert back.
                    dao.insertAdapter.insert(evUserProfileList);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ArrayList data = this.items;
                GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
                GlobalAccess globalAccess = GlobalAccess.instance;
                MasterUrlDaoImpl dao = (MasterUrlDaoImpl) globalAccess.getDatabase().masterUrlDao();
                RoomDatabase database = dao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();

                try {
                    dao.insertAdapter.insert(data);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                ArrayList readRightRoleDataList = this.items;
                ServiceAddressCache cache = ServiceAddressCache.instance;
                GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
                GlobalAccess globalAccess = GlobalAccess.instance;
                ReadRightRoleDao dao = (ReadRightRoleDao) globalAccess.getDatabase().readRightRoleDao();
                RoomDatabase database = dao.database;
                database.assertNotSuspendingTransaction();
                // The delete statement is borrowed from the adapter before the transaction opens
                // and handed back in the finally below, whether or not it ran.
                SupportSQLiteStatement _stmt = dao.deleteAdapter.acquire();
                database.beginTransaction();

                // Clear the existing roles before inserting the new list
                try {
                    _stmt.execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    // Released only after the transaction has ended, so the statement goes back to
                    // the adapter for reuse even when execute throws.
                    dao.deleteAdapter.release(_stmt);
                }

                // The DAO is looked up again for the insert half, which runs only if the delete
                // above did not throw.
                GlobalAccess globalAccess2 = GlobalAccess.instance;
                ReadRightRoleDao insertDao = (ReadRightRoleDao) globalAccess2.getDatabase().readRightRoleDao();
                RoomDatabase insertDatabase = insertDao.database;
                insertDatabase.assertNotSuspendingTransaction();
                insertDatabase.beginTransaction();

                try {
                    // Inserted in its own transaction, so a failure here rolls back only this
                    // insert, not the delete already committed.
                    insertDao.insertAdapter.insert(readRightRoleDataList);
                    insertDatabase.setTransactionSuccessful();
                } finally {
                    insertDatabase.endTransaction();
                }

                return Unit.INSTANCE;
            }
            default: {
                ArrayList utilityDataList = this.items;
                GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
                GlobalAccess globalAccess = GlobalAccess.instance;
                UtilityDataDaoImpl dao = (UtilityDataDaoImpl) globalAccess.getDatabase().utilityDataDao();
                RoomDatabase database = dao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();

                try {
                    dao.insertAdapter.insert(utilityDataList);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
