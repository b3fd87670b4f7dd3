package app.address;

import app.database2.BannerInfoDao;
import app.database2.HideShowDaoImpl;
import app.database2.LanguageDaoImpl;
import app.database2.MobileValidationsDaoImpl;
import com.pelnelio.scm.application.GlobalAccess;
import e2.e_2;
import rs.i_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Writes the given rows into one of the cached tables chosen by tableKind;
 * every table except the banner one is emptied before the insert.
 */
public final class TableReplaceTask implements Callable {

    /**
     * Any value other than 0, 1 or 2 (negatives included) falls to the default branch and writes
     * the mobile validation table.
     */
    public final int tableKind;
    public final ArrayList rows;

    /**
     * Rows come first and the table selector second, the reverse of the field order.
     */
    public TableReplaceTask(ArrayList rows,int tableKind ) {
        this.tableKind = tableKind;
        this.rows = rows;
    }

    /**
     * Every branch returns i_2.a on success; an exception from any step still runs that block's
     * finally and then leaves call().
     */
    @Override
    public Object call() {
        switch(tableKind){
            case 0:{
                ArrayList bannerInfoDataList = rows;
                GlobalAccess.AppContextProvider appContextProvider = GlobalAccess.provider;
                GlobalAccess globalAccess = GlobalAccess.instance;
                // The banner branch has no delete step, so these rows go in on top of whatever the
                // table already holds.
                BannerInfoDao contactDao = (BannerInfoDao) globalAccess.getDatabase().bannerInfoDao();
                contactDao.database.b();
                contactDao.database.c();
                try {
                    contactDao.bannerInfoInsertAdapter.f(bannerInfoDataList);
                    contactDao.database.l();
                    return i_2.a;
                } finally {
                    contactDao.database.h();
                }
            }
            case 1:{
                ArrayList hideShowDataList = rows;
                GlobalAccess.AppContextProvider appContextProvider = GlobalAccess.provider;
                GlobalAccess globalAccess = GlobalAccess.instance;
                HideShowDaoImpl contactDao = (HideShowDaoImpl) globalAccess.getDatabase().hideShowDao();
                contactDao.database.b();
                // The statement is taken before the try so the finally can always hand the same
                // object back through d(acquire), even when Q() throws.
                e_2 acquire = contactDao.hideShowDeleteStatement.a();
                contactDao.database.c();
                try {
                    acquire.Q();
                    contactDao.database.l();
                } finally {
                    contactDao.database.h();
                    contactDao.hideShowDeleteStatement.d(acquire);
                }
                // The delete block, finally included, is complete before this point. The insert is
                // a separate block, so if it throws, nothing done by the delete block is reverted
                // here.
                GlobalAccess globalAccess2 = GlobalAccess.instance;
                HideShowDaoImpl hideShowDao = (HideShowDaoImpl) globalAccess2.getAppDatabase().hideShowDao();
                hideShowDao.database.b();
                hideShowDao.database.c();
                try {
                    hideShowDao.hideShowInsertAdapter.f(hideShowDataList);
                    hideShowDao.database.l();
                    return i_2.a;
                } finally {
                    hideShowDao.database.h();
                }
            }
            case 2:{
                ArrayList ltList = rows;
                GlobalAccess.AppContextProvider appContextProvider = GlobalAccess.provider;
                GlobalAccess globalAccess = GlobalAccess.instance;
                LanguageDaoImpl contactDao = (LanguageDaoImpl) globalAccess.getDatabase().languageDao();
                contactDao.database.b();
                // Same take-and-return pattern as the hide/show branch. d(acquire) sits in the
                // finally so the statement is handed back on every exit path.
                e_2 acquire = contactDao.languageDeleteStatement.a();
                contactDao.database.c();
                try {
                    acquire.Q();
                    contactDao.database.l();
                } finally {
                    contactDao.database.h();
                    contactDao.languageDeleteStatement.d(acquire);
                }
                // As in the hide/show branch, the delete and the insert run in two separate
                // blocks, one after the other.
                GlobalAccess globalAccess2 = GlobalAccess.instance;
                LanguageDaoImpl languageDao = (LanguageDaoImpl) globalAccess2.getAppDatabase().languageDao();
                languageDao.database.b();
                languageDao.database.c();
                try {
                    languageDao.languageInsertAdapter.f(ltList);
                    languageDao.database.l();
                    return i_2.a;
                } finally {
                    languageDao.database.h();
                }
            }
            // This branch also catches tableKind values nobody meant to pass, so a wrong selector
            // empties and refills the validation table.
            default:{
                ArrayList validations = rows;
                GlobalAccess.AppContextProvider appContextProvider = GlobalAccess.provider;
                GlobalAccess globalAccess = GlobalAccess.instance;
                MobileValidationsDaoImpl contactDao = (MobileValidationsDaoImpl) globalAccess.getDatabase().mobileValidationsDao();
                contactDao.database.b();
                e_2 acquire = contactDao.deleteAdapter.a();
                contactDao.database.c();
                try {
                    acquire.Q();
                    contactDao.database.l();
                } finally {
                    contactDao.database.h();
                    contactDao.deleteAdapter.d(acquire);
                }
                // If the insert below throws, the rows removed above are not put back here.
                GlobalAccess globalAccess2 = GlobalAccess.instance;
                MobileValidationsDaoImpl mobileValidationsDao = (MobileValidationsDaoImpl) globalAccess2.getAppDatabase().mobileValidationsDao();
                mobileValidationsDao.database.b();
                mobileValidationsDao.database.c();
                try {
                    mobileValidationsDao.insertAdapter.f(validations);
                    mobileValidationsDao.database.l();
                    return i_2.a;
                } finally {
                    mobileValidationsDao.database.h();
                }
            }
        }

    }
}
