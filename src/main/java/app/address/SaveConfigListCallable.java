/*
 * Writes a caller-supplied list into one of five Room tables, picked by a case index: 0 guest
 * roles, 1 labels, 2 metric system data, 3 outage polygon themes, and any other value theme
 * configuration. Every branch except labels wraps the DAO's insert adapter in begin,
 * mark-successful and end transaction calls, so the list is committed as a whole or not at all.
 * The labels branch hands the list to the label DAO's insertLabels instead. Each branch returns
 * Unit.INSTANCE, the value a Kotlin caller expecting Unit receives.
 */
package app.address;

import androidx.room.RoomDatabase;

import app.database2.GuestRoleDao;
import app.database2.LabelDaoImpl;
import app.database2.MetricSystemDaoImpl;
import app.database2.OutagePolygonDaoImpl;
import app.database2.ThemeConfigDaoImpl;

import com.pelnelio.scm.application.GlobalAccess;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The list and the index are both fixed at construction, so each instance performs one kind of
 * write; calling it twice runs the same insert again.
 */
public final class SaveConfigListCallable implements Callable {

    public final int caseIndex;

    /**
     * The raw list is passed to the DAO as it is, so its elements must be the entity type of the
     * table the index selects, which the compiler does not check.
     */
    public final ArrayList items;

    /**
     * Note the argument order: list first, index second.
     */
    public SaveConfigListCallable(ArrayList items, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = items;
    }

    @Override
    public Object call() {
        switch (this.caseIndex) {
            case 0: {
                ArrayList guestRoles = this.items;
                GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
                GlobalAccess globalAccess = GlobalAccess.instance;
                GuestRoleDao dao = (GuestRoleDao) globalAccess.getDatabase().guestRoleDao();
                RoomDatabase database = dao.database;
                // Room throws here if the thread is already inside a suspending transaction,
                // before a transaction is opened.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();

                try {
                    dao.insertAdapter.insert(guestRoles);
                    // Reached only when the insert returned normally; if the insert throws,
                    // endTransaction ends the transaction without this mark and the inserted rows
                    // are rolled back.
                    database.setTransactionSuccessful();
                } finally {
                    // Sits in finally so the transaction is always ended, even when the insert
                    // throws and the exception reaches the caller.
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ArrayList labelData = this.items;
                GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
                GlobalAccess globalAccess = GlobalAccess.instance;
                ((LabelDaoImpl) globalAccess.getDatabase().labelDao()).insertLabels(labelData);

                return Unit.INSTANCE;
            }
            case 2: {
                ArrayList metricSystemData = this.items;
                GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
                GlobalAccess globalAccess = GlobalAccess.instance;
                MetricSystemDaoImpl dao = (MetricSystemDaoImpl) globalAccess.getDatabase().metricSystemDao();
                RoomDatabase database = dao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();

                try {
                    dao.insertAdapter.insert(metricSystemData);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                ArrayList outagePolygonThemeList = this.items;
                GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
                GlobalAccess globalAccess = GlobalAccess.instance;
                OutagePolygonDaoImpl dao = (OutagePolygonDaoImpl) globalAccess.getDatabase().outagePolygonDao();
                RoomDatabase database = dao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();

                try {
                    dao.insertAdapter.insert(outagePolygonThemeList);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
            // Catches every index other than 0 to 3, negatives included.
            default: {
                ArrayList themeConfigurationList = this.items;
                GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
                GlobalAccess globalAccess = GlobalAccess.instance;
                ThemeConfigDaoImpl dao = (ThemeConfigDaoImpl) globalAccess.getDatabase().themeConfigDao();
                RoomDatabase database = dao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();

                try {
                    dao.insertAdapter.insert(themeConfigurationList);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
