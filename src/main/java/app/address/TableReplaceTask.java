/*
 * Replaces the contents of one locally cached table with a supplied list of rows, and does the
 * work when call() runs. The value of tableKind picks the DAO: 0 is the banner table, 1 hide/show,
 * 2 language, and any other value mobile validations. For every kind except 0, a delete runs in
 * its own transaction and commits before a second transaction inserts the rows. Each DAO comes
 * from the database held by GlobalAccess.instance, and the task keeps no state beyond its two
 * constructor fields.
 */
package app.address;

import app.database2.BannerInfoDao;
import app.database2.HideShowDaoImpl;
import app.database2.LanguageDaoImpl;
import app.database2.MobileValidationsDaoImpl;
import com.pelnelio.scm.application.GlobalAccess;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Writes the given rows into one of the cached tables chosen by tableKind;
 * every table except the banner one is emptied before the insert.
 */
public final class TableReplaceTask implements Callable {

    /**
     * Only 0, 1 and 2 have their own branches; every other value, negatives included, falls into
     * the mobile validations branch.
     */
    public final int tableKind;
    /**
     * The list is held by reference and not copied, so changes made to it before call() runs are
     * what gets inserted.
     */
    public final ArrayList rows;

    /**
     * The arguments come in the order rows then kind, the reverse of the field order, so check the
     * order at call sites.
     */
    public TableReplaceTask(ArrayList rows,int tableKind ) {
        this.tableKind = tableKind;
        this.rows = rows;
    }

    /**
     * Every branch returns Unit.INSTANCE on success; an exception from any step still runs that block's
     * finally and then leaves call().
     */
    @Override
    public Object call() {
        // Each case ends in a return inside a try, so no case falls through to the next.
        switch(tableKind){
            case 0:{
                ArrayList bannerInfoDataList = rows;
                GlobalAccess.AppContextProvider appContextProvider = GlobalAccess.provider;
                GlobalAccess globalAccess = GlobalAccess.instance;
                BannerInfoDao contactDao = (BannerInfoDao) globalAccess.getDatabase().bannerInfoDao();
                // This check runs before every beginTransaction in the class, so a call made
                // inside a suspending transaction fails before any write.
                contactDao.database.assertNotSuspendingTransaction();
                contactDao.database.beginTransaction();
                try {
                    // The banner branch removes no existing rows; the new rows are only added
                    // through the insert adapter.
                    contactDao.insertAdapter.insert(bannerInfoDataList);
                    contactDao.database.setTransactionSuccessful();
                    // Returning from inside the try still runs the finally, and because the
                    // transaction was marked successful first, endTransaction commits it.
                    return Unit.INSTANCE;
                } finally {
                    contactDao.database.endTransaction();
                }
            }
            case 1:{
                ArrayList hideShowDataList = rows;
                GlobalAccess.AppContextProvider appContextProvider = GlobalAccess.provider;
                GlobalAccess globalAccess = GlobalAccess.instance;
                HideShowDaoImpl contactDao = (HideShowDaoImpl) globalAccess.getDatabase().hideShowDao();
                contactDao.database.assertNotSuspendingTransaction();
                // The statement is taken before the try so the finally can always hand the same
                // object back through release(acquire), even when executeUpdateDelete() throws.
                SupportSQLiteStatement acquire = contactDao.deleteStatement.acquire();
                // This transaction covers only the delete and commits on its own, before the
                // insert below begins.
                contactDao.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    contactDao.database.setTransactionSuccessful();
                } finally {
                    contactDao.database.endTransaction();
                    // The statement is released only after the transaction has ended, so the
                    // release comes after the commit or rollback.
                    contactDao.deleteStatement.release(acquire);
                }
                // The insert uses a DAO fetched again from the database rather than the one used
                // for the delete.
                GlobalAccess globalAccess2 = GlobalAccess.instance;
                HideShowDaoImpl hideShowDao = (HideShowDaoImpl) globalAccess2.getDatabase().hideShowDao();
                hideShowDao.database.assertNotSuspendingTransaction();
                hideShowDao.database.beginTransaction();
                try {
                    // If this insert throws, the delete above has already committed, so the
                    // hide/show table is left empty.
                    hideShowDao.insertAdapter.insert(hideShowDataList);
                    hideShowDao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    hideShowDao.database.endTransaction();
                }
            }
            // Same two-transaction sequence as kind 1: delete and commit, then insert in a second
            // transaction.
            case 2:{
                ArrayList ltList = rows;
                GlobalAccess.AppContextProvider appContextProvider = GlobalAccess.provider;
                GlobalAccess globalAccess = GlobalAccess.instance;
                LanguageDaoImpl contactDao = (LanguageDaoImpl) globalAccess.getDatabase().languageDao();
                contactDao.database.assertNotSuspendingTransaction();
                // Same take-and-return pattern as the hide/show branch. release(acquire) sits in the
                // finally so the statement is handed back on every exit path.
                SupportSQLiteStatement acquire = contactDao.deleteStatement.acquire();
                contactDao.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    contactDao.database.setTransactionSuccessful();
                } finally {
                    contactDao.database.endTransaction();
                    contactDao.deleteStatement.release(acquire);
                }
                GlobalAccess globalAccess2 = GlobalAccess.instance;
                LanguageDaoImpl languageDao = (LanguageDaoImpl) globalAccess2.getDatabase().languageDao();
                languageDao.database.assertNotSuspendingTransaction();
                languageDao.database.beginTransaction();
                try {
                    // A failure here leaves the language table empty, because its delete has
                    // already committed.
                    languageDao.insertAdapter.insert(ltList);
                    languageDao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    languageDao.database.endTransaction();
                }
            }
            default:{
                ArrayList validations = rows;
                GlobalAccess.AppContextProvider appContextProvider = GlobalAccess.provider;
                GlobalAccess globalAccess = GlobalAccess.instance;
                MobileValidationsDaoImpl contactDao = (MobileValidationsDaoImpl) globalAccess.getDatabase().mobileValidationsDao();
                contactDao.database.assertNotSuspendingTransaction();
                // In this DAO the statement holder is named deleteAdapter, but it is acquired and
                // released the same way as deleteStatement in the other branches.
                SupportSQLiteStatement acquire = contactDao.deleteAdapter.acquire();
                contactDao.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    contactDao.database.setTransactionSuccessful();
                } finally {
                    contactDao.database.endTransaction();
                    contactDao.deleteAdapter.release(acquire);
                }
                GlobalAccess globalAccess2 = GlobalAccess.instance;
                MobileValidationsDaoImpl mobileValidationsDao = (MobileValidationsDaoImpl) globalAccess2.getDatabase().mobileValidationsDao();
                mobileValidationsDao.database.assertNotSuspendingTransaction();
                mobileValidationsDao.database.beginTransaction();
                try {
                    // As in the branches above, an exception here rolls back only the insert; the
                    // delete committed earlier stays in effect.
                    mobileValidationsDao.insertAdapter.insert(validations);
                    mobileValidationsDao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    mobileValidationsDao.database.endTransaction();
                }
            }
        }

    }
}
