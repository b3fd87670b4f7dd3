/*
 * Runs one of three fixed operations on the Room database, chosen by a case index: 0 runs the user
 * profile DAO's delete statement, 1 runs the maintenance DAO's delete statement, and any other
 * value reads every UtilityData row into an AppConfig. The two delete branches borrow a statement
 * from the DAO's delete adapter, execute it in a transaction and release it afterward. The load
 * branch looks up sixty-eight columns by name, then maps each row field by field, turning integer
 * flag columns into booleans. All paths take the database from GlobalAccess.instance and clean up
 * in finally blocks.
 */
package app.address;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.account.AppConfig;
import app.database2.EvUserProfileDao;
import app.database2.MaintenanceDaoImpl;
import app.database2.UtilityDataDaoImpl;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.pelnelio.scm.application.GlobalAccess;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Carries only the case index, so the three shared constants can be called repeatedly.
 */
public final class UtilityTableCallable implements Callable {

    /**
     * Case 0 deletes through the user profile DAO and returns Unit.INSTANCE.
     */
    public static final UtilityTableCallable CLEAR_USER_PROFILES = new UtilityTableCallable(0);
    /**
     * Case 1's branch runs the maintenance DAO's delete statement.
     */
    public static final UtilityTableCallable CLEAR_READ_RIGHT_ROLES = new UtilityTableCallable(1);
    /**
     * Any index other than 0 and 1 loads the UtilityData table, so 2 is simply the value used for
     * it.
     */
    public static final UtilityTableCallable LOAD_UTILITY_DATA = new UtilityTableCallable(2);

    /**
     * Read once at the start of call and never changed after construction.
     */
    public final int caseIndex;

    public UtilityTableCallable(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Returns Unit.INSTANCE from the delete branches and an ArrayList of AppConfig from the load
     * branch, so callers must cast according to the index they built with.
     */
    @Override
    public Object call() {
        int caseIndex = this.caseIndex;
        if (caseIndex == 0) {
            GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
            GlobalAccess globalAccess = GlobalAccess.instance;
            EvUserProfileDao dao = (EvUserProfileDao) globalAccess.getDatabase().evUserProfileDao();
            RoomDatabase database = dao.database;
            // Room throws here if the thread is inside a suspending transaction, before the
            // statement is borrowed.
            database.assertNotSuspendingTransaction();
            // Borrowed before the transaction opens so that the finally can hand it back whether
            // or not execute succeeds.
            SupportSQLiteStatement _stmt = dao.deleteAdapter.acquire();
            database.beginTransaction();

            try {
                // The delete runs inside the transaction; if it throws, the success mark below is
                // skipped and endTransaction rolls it back.
                _stmt.execute();
                database.setTransactionSuccessful();
            } finally {
                // The transaction is ended before the statement is released, and both steps sit in
                // finally so a failed delete still ends the transaction and returns the statement.
                database.endTransaction();
                dao.deleteAdapter.release(_stmt);
            }

            return Unit.INSTANCE;
        } else if (caseIndex == 1) {
            GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
            GlobalAccess globalAccess = GlobalAccess.instance;
            // Uses the same borrow, execute and release steps as the branch above, on the
            // maintenance DAO's delete adapter.
            MaintenanceDaoImpl dao = (MaintenanceDaoImpl) globalAccess.getDatabase().maintenanceDao();
            RoomDatabase database = dao.database;
            database.assertNotSuspendingTransaction();
            SupportSQLiteStatement _stmt = dao.deleteAdapter.acquire();
            database.beginTransaction();

            try {
                _stmt.execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                // Released only after the transaction ends, as in the first branch.
                dao.deleteAdapter.release(_stmt);
            }

            return Unit.INSTANCE;
        } else {
            GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
            GlobalAccess globalAccess = GlobalAccess.instance;
            UtilityDataDaoImpl dao = (UtilityDataDaoImpl) globalAccess.getDatabase().utilityDataDao();
            // The query has no bind arguments, hence the zero count, and no ORDER BY, so rows come
            // back in whatever order SQLite returns them.
            RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UtilityData", 0);
            dao.database.assertNotSuspendingTransaction();
            RoomDatabase database = dao.database;
            // Passing false asks Room not to copy the cursor into memory, so rows are read from
            // the live cursor until it is closed in the finally.
            Cursor _cursor = DBUtil.query(database, _statement, false);

            ArrayList list;
            AppConfig _item;
            // The indices are declared outside try but assigned inside it, so a missing column
            // throws within the try and the cursor is still closed and the statement released.
            int _cursorIndexOfUtilityId;
            int _cursorIndexOfLogo;
            int _cursorIndexOfCopyRight;
            int _cursorIndexOfCustomerServiceNumber;
            int _cursorIndexOfCustomerServiceEmail;
            int _cursorIndexOfBillingEnquiriesNumber;
            int _cursorIndexOfBillingEnquiriesEmail;
            int _cursorIndexOfFacebook;
            int _cursorIndexOfTwitter;
            int _cursorIndexOfYoutube;
            int _cursorIndexOfRegistrationTermCond;
            int _cursorIndexOfRegistrationPrivacyPol;
            int _cursorIndexOfDefaultLoginPage;
            int _cursorIndexOfCompareChartType;
            int _cursorIndexOfChartOrientation;
            int _cursorIndexOfIsExternalPowerRateLink;
            int _cursorIndexOfExternalPowerRateLink;
            int _cursorIndexOfIsExternalWaterRateLink;
            int _cursorIndexOfExternalWaterRateLink;
            int _cursorIndexOfIsExternalGasRateLink;
            int _cursorIndexOfExternalGasRateLink;
            int _cursorIndexOfIsExternalCrashLog;
            int _cursorIndexOfEmailOption;
            int _cursorIndexOfIsModernStyle;
            int _cursorIndexOfMonthlyBudgetMaxLimit;
            int _cursorIndexOfNetUsageInversion;
            int _cursorIndexOfIMonthlyBudgetMaxLimit;
            int _cursorIndexOfShowDecimal;
            int _cursorIndexOfUptoDecimalPlaces;
            int _cursorIndexOfWaterAllocationUnit;
            int _cursorIndexOfSolarDays;
            int _cursorIndexOfCalendarOrBilling;
            int _cursorIndexOfCopyRightEs;
            int _cursorIndexOfUtilityName;
            int _cursorIndexOfInstagramUrl;
            int _cursorIndexOfDefaultLatitude;
            int _cursorIndexOfDefaultLongitude;
            int _cursorIndexOfLatitude;
            int _cursorIndexOfLongitude;
            int _cursorIndexOfTemplateMasterId;
            int _cursorIndexOfAmhTemplateTypeId;
            int _cursorIndexOfAmhTemplateTypeName;
            int _cursorIndexOfAmbTemplateTypeId;
            int _cursorIndexOfAmbTemplateTypeName;
            int _cursorIndexOfCaptcha;
            int _cursorIndexOfIsExternalPaymentLink;
            int _cursorIndexOfExternalPaymentLink;
            int _cursorIndexOfUploadUrl;
            int _cursorIndexOfDownloadUrl;
            int _cursorIndexOfPdfBillUrl;
            int _cursorIndexOfFaq;
            int _cursorIndexOfHelpUrl;
            int _cursorIndexOfCompanyUrl;
            int _cursorIndexOfTermsAndCondition;
            int _cursorIndexOfOffersSchemesUrl;
            int _cursorIndexOfPrivacyPolicy;
            int _cursorIndexOfGreenButtonUrl;
            int _cursorIndexOfTimeOffset;
            int _cursorIndexOfDashBoardBannerContent;
            int _cursorIndexOfOnboardingPrelogin;
            int _cursorIndexOfOnboardingPostLogin;
            int _cursorIndexOfIsUtilityActive;
            int _cursorIndexOfOnboardingNone;
            int _cursorIndexOfImageKey;
            int _cursorIndexOfOtpResendTime;
            int _cursorIndexOfUsageMonthDuration;
            int _cursorIndexOfCompareLimit;
            int _cursorIndexOfScheduleDaysOffset;

            try {
                // Each lookup throws IllegalArgumentException if the named column is absent. The
                // names must match the table's column names as written, such as downloadURL,
                // dashBoardBannerContent and IMAGE_KEY.
                _cursorIndexOfUtilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "UtilityId");
                _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "Logo");
                _cursorIndexOfCopyRight = CursorUtil.getColumnIndexOrThrow(_cursor, "CopyRight");
                _cursorIndexOfCustomerServiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerServiceNumber");
                _cursorIndexOfCustomerServiceEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerServiceEmail");
                _cursorIndexOfBillingEnquiriesNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "BillingEnquiriesNumber");
                _cursorIndexOfBillingEnquiriesEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "BillingEnquiriesEmail");
                _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "Facebook");
                _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "Twitter");
                _cursorIndexOfYoutube = CursorUtil.getColumnIndexOrThrow(_cursor, "Youtube");
                _cursorIndexOfRegistrationTermCond = CursorUtil.getColumnIndexOrThrow(_cursor, "RegistrationTermCond");
                _cursorIndexOfRegistrationPrivacyPol = CursorUtil.getColumnIndexOrThrow(_cursor, "RegistrationPrivacyPol");
                _cursorIndexOfDefaultLoginPage = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultLoginPage");
                _cursorIndexOfCompareChartType = CursorUtil.getColumnIndexOrThrow(_cursor, "CompareChartType");
                _cursorIndexOfChartOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "ChartOrientation");
                _cursorIndexOfIsExternalPowerRateLink = CursorUtil.getColumnIndexOrThrow(_cursor, "IsExternalPowerRateLink");
                _cursorIndexOfExternalPowerRateLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ExternalPowerRateLink");
                _cursorIndexOfIsExternalWaterRateLink = CursorUtil.getColumnIndexOrThrow(_cursor, "IsExternalWaterRateLink");
                _cursorIndexOfExternalWaterRateLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ExternalWaterRateLink");
                _cursorIndexOfIsExternalGasRateLink = CursorUtil.getColumnIndexOrThrow(_cursor, "IsExternalGasRateLink");
                _cursorIndexOfExternalGasRateLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ExternalGasRateLink");
                _cursorIndexOfIsExternalCrashLog = CursorUtil.getColumnIndexOrThrow(_cursor, "IsExternalCrashLog");
                _cursorIndexOfEmailOption = CursorUtil.getColumnIndexOrThrow(_cursor, "EmailOption");
                _cursorIndexOfIsModernStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "IsModernStyle");
                _cursorIndexOfMonthlyBudgetMaxLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "MonthlyBudgetMaxLimit");
                _cursorIndexOfNetUsageInversion = CursorUtil.getColumnIndexOrThrow(_cursor, "NetUsageInversion");
                _cursorIndexOfIMonthlyBudgetMaxLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "IMonthlyBudgetMaxLimit");
                _cursorIndexOfShowDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowDecimal");
                _cursorIndexOfUptoDecimalPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "UptoDecimalPlaces");
                _cursorIndexOfWaterAllocationUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "WaterAllocationUnit");
                _cursorIndexOfSolarDays = CursorUtil.getColumnIndexOrThrow(_cursor, "SolarDays");
                _cursorIndexOfCalendarOrBilling = CursorUtil.getColumnIndexOrThrow(_cursor, "CalendarOrBilling");
                _cursorIndexOfCopyRightEs = CursorUtil.getColumnIndexOrThrow(_cursor, "CopyRightES");
                _cursorIndexOfUtilityName = CursorUtil.getColumnIndexOrThrow(_cursor, "UtilityName");
                _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "InstagramURL");
                _cursorIndexOfDefaultLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultLatitude");
                _cursorIndexOfDefaultLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultLongitude");
                _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
                _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
                _cursorIndexOfTemplateMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "TemplateMasterID");
                _cursorIndexOfAmhTemplateTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "AMHTemplateTypeID");
                _cursorIndexOfAmhTemplateTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "AMHTemplateTypeName");
                _cursorIndexOfAmbTemplateTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "AMBTemplateTypeID");
                _cursorIndexOfAmbTemplateTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "AMBTemplateTypeName");
                _cursorIndexOfCaptcha = CursorUtil.getColumnIndexOrThrow(_cursor, "Captcha");
                _cursorIndexOfIsExternalPaymentLink = CursorUtil.getColumnIndexOrThrow(_cursor, "IsExternalPaymentLink");
                _cursorIndexOfExternalPaymentLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ExternalPaymentLink");
                _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "UploadURL");
                _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadURL");
                _cursorIndexOfPdfBillUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "PdfBillUrl");
                _cursorIndexOfFaq = CursorUtil.getColumnIndexOrThrow(_cursor, "FAQ");
                _cursorIndexOfHelpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "HelpUrl");
                _cursorIndexOfCompanyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyUrl");
                _cursorIndexOfTermsAndCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "TermsAndCondition");
                _cursorIndexOfOffersSchemesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "OffersSchemesUrl");
                _cursorIndexOfPrivacyPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "PrivacyPolicy");
                _cursorIndexOfGreenButtonUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "GreenButtonUrl");
                _cursorIndexOfTimeOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeOffset");
                _cursorIndexOfDashBoardBannerContent = CursorUtil.getColumnIndexOrThrow(_cursor, "dashBoardBannerContent");
                _cursorIndexOfOnboardingPrelogin = CursorUtil.getColumnIndexOrThrow(_cursor, "OnboardingPrelogin");
                _cursorIndexOfOnboardingPostLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "OnboardingPostLogin");
                _cursorIndexOfIsUtilityActive = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUtilityActive");
                _cursorIndexOfOnboardingNone = CursorUtil.getColumnIndexOrThrow(_cursor, "OnboardingNone");
                _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE_KEY");
                _cursorIndexOfOtpResendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "OTP_RESEND_TIME");
                _cursorIndexOfUsageMonthDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "UsageMonthDuration");
                _cursorIndexOfCompareLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "CompareLimit");
                _cursorIndexOfScheduleDaysOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "ScheduleDaysOffset");
                // Presized from the row count; an empty table yields an empty list, not null.
                ArrayList items = new ArrayList(_cursor.getCount());

                while (_cursor.moveToNext()) {
                    // A new AppConfig is made for each row, so a table with several rows gives
                    // several objects in the returned list.
                    _item = new AppConfig();
                    // getInt returns 0 for a NULL column, so a missing utility id reads as 0.
                    _item.setUtilityId(_cursor.getInt(_cursorIndexOfUtilityId));
                    // String columns are copied as they come, so a SQL NULL arrives as null.
                    _item.setLogo(_cursor.getString(_cursorIndexOfLogo));
                    _item.setCopyRight(_cursor.getString(_cursorIndexOfCopyRight));
                    _item.setCustomerServiceNumber(_cursor.getString(_cursorIndexOfCustomerServiceNumber));
                    _item.setCustomerServiceEmail(_cursor.getString(_cursorIndexOfCustomerServiceEmail));
                    _item.setBillingEnquiriesNumber(_cursor.getString(_cursorIndexOfBillingEnquiriesNumber));
                    _item.setBillingEnquiriesEmail(_cursor.getString(_cursorIndexOfBillingEnquiriesEmail));
                    _item.setFacebook(_cursor.getString(_cursorIndexOfFacebook));
                    _item.setTwitter(_cursor.getString(_cursorIndexOfTwitter));
                    _item.setYoutube(_cursor.getString(_cursorIndexOfYoutube));
                    _item.setRegistrationTermCond(_cursor.getString(_cursorIndexOfRegistrationTermCond));
                    _item.setRegistrationPrivacyPol(_cursor.getString(_cursorIndexOfRegistrationPrivacyPol));
                    _item.setDefaultLoginPage(_cursor.getString(_cursorIndexOfDefaultLoginPage));
                    _item.setCompareChartType(_cursor.getString(_cursorIndexOfCompareChartType));
                    // Read as an int, unlike the string columns around it.
                    _item.setChartOrientation(_cursor.getInt(_cursorIndexOfChartOrientation));
                    // One flag variable is reused for every boolean column, and each if/else
                    // assigns it before use, so no value carries over from the previous column.
                    boolean flag;
                    // Any nonzero value counts as true, so 1, 2 or -1 all give true, while 0 or a
                    // NULL column, which getInt reads as 0, gives false.
                    if (_cursor.getInt(_cursorIndexOfIsExternalPowerRateLink) != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    _item.setIsExternalPowerRateLink(flag);
                    _item.setExternalPowerRateLink(_cursor.getString(_cursorIndexOfExternalPowerRateLink));
                    if (_cursor.getInt(_cursorIndexOfIsExternalWaterRateLink) != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    _item.setIsExternalWaterRateLink(flag);
                    _item.setExternalWaterRateLink(_cursor.getString(_cursorIndexOfExternalWaterRateLink));
                    if (_cursor.getInt(_cursorIndexOfIsExternalGasRateLink) != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    _item.setIsExternalGasRateLink(flag);
                    _item.setExternalGasRateLink(_cursor.getString(_cursorIndexOfExternalGasRateLink));
                    if (_cursor.getInt(_cursorIndexOfIsExternalCrashLog) != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    // The IsExternalCrashLog column feeds setExternalCrashLog.
                    _item.setExternalCrashLog(flag);
                    _item.setEmailOption(_cursor.getInt(_cursorIndexOfEmailOption));
                    if (_cursor.getInt(_cursorIndexOfIsModernStyle) != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    // IsModernStyle becomes the modern style flag by the same nonzero rule.
                    _item.setModernStyle(flag);
                    // MonthlyBudgetMaxLimit and IMonthlyBudgetMaxLimit are separate columns, each
                    // read as an int into its own setter.
                    _item.setMonthlyBudgetMaxLimit(_cursor.getInt(_cursorIndexOfMonthlyBudgetMaxLimit));
                    if (_cursor.getInt(_cursorIndexOfNetUsageInversion) != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    _item.setNetUsageInversion(flag);
                    _item.setIMonthlyBudgetMaxLimit(_cursor.getInt(_cursorIndexOfIMonthlyBudgetMaxLimit));
                    if (_cursor.getInt(_cursorIndexOfShowDecimal) != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }

                    // ShowDecimal and UptoDecimalPlaces come from two columns: a flag read with
                    // the nonzero rule and a plain int.
                    _item.setShowDecimal(flag);
                    _item.setUptoDecimalPlaces(_cursor.getInt(_cursorIndexOfUptoDecimalPlaces));
                    _item.setWaterAllocationUnit(_cursor.getString(_cursorIndexOfWaterAllocationUnit));
                    // SolarDays and CalendarOrBilling are read as ints, so NULL in either reads as
                    // 0.
                    _item.setSolarDays(_cursor.getInt(_cursorIndexOfSolarDays));
                    _item.setCalendarOrBilling(_cursor.getInt(_cursorIndexOfCalendarOrBilling));
                    _item.setCopyRightEs(_cursor.getString(_cursorIndexOfCopyRightEs));
                    _item.setUtilityName(_cursor.getString(_cursorIndexOfUtilityName));
                    _item.setInstagramUrl(_cursor.getString(_cursorIndexOfInstagramUrl));
                    // The four coordinate columns use getDouble, which gives 0.0 for NULL, so an
                    // unset location reads as 0.0, 0.0.
                    _item.setDefaultLatitude(_cursor.getDouble(_cursorIndexOfDefaultLatitude));
                    _item.setDefaultLongitude(_cursor.getDouble(_cursorIndexOfDefaultLongitude));
                    _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                    _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                    // The template ids are ints, while their type names are strings from separate
                    // columns.
                    _item.setTemplateMasterId(_cursor.getInt(_cursorIndexOfTemplateMasterId));
                    _item.setAmhTemplateTypeId(_cursor.getInt(_cursorIndexOfAmhTemplateTypeId));
                    _item.setAmhTemplateTypeName(_cursor.getString(_cursorIndexOfAmhTemplateTypeName));
                    _item.setAmbTemplateTypeId(_cursor.getInt(_cursorIndexOfAmbTemplateTypeId));
                    _item.setAmbTemplateTypeName(_cursor.getString(_cursorIndexOfAmbTemplateTypeName));
                    _item.setCaptcha(_cursor.getString(_cursorIndexOfCaptcha));
                    // The inline comparison applies the same nonzero rule as the if/else blocks
                    // above.
                    _item.setIsExternalPaymentLink(_cursor.getInt(_cursorIndexOfIsExternalPaymentLink) != 0);
                    _item.setExternalPaymentLink(_cursor.getString(_cursorIndexOfExternalPaymentLink));
                    _item.setUploadUrl(_cursor.getString(_cursorIndexOfUploadUrl));
                    _item.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
                    _item.setPdfBillUrl(_cursor.getString(_cursorIndexOfPdfBillUrl));
                    _item.setFaq(_cursor.getString(_cursorIndexOfFaq));
                    _item.setHelpUrl(_cursor.getString(_cursorIndexOfHelpUrl));
                    _item.setCompanyUrl(_cursor.getString(_cursorIndexOfCompanyUrl));
                    _item.setTermsAndCondition(_cursor.getString(_cursorIndexOfTermsAndCondition));
                    _item.setOffersSchemesUrl(_cursor.getString(_cursorIndexOfOffersSchemesUrl));
                    _item.setPrivacyPolicy(_cursor.getString(_cursorIndexOfPrivacyPolicy));
                    _item.setGreenButtonUrl(_cursor.getString(_cursorIndexOfGreenButtonUrl));
                    // TimeOffset is kept as a string, not parsed to a number.
                    _item.setTimeOffset(_cursor.getString(_cursorIndexOfTimeOffset));
                    _item.setDashBoardBannerContent(_cursor.getString(_cursorIndexOfDashBoardBannerContent));
                    // The four onboarding and active flags all use the nonzero rule, the first in
                    // if/else form and the rest inline.
                    if (_cursor.getInt(_cursorIndexOfOnboardingPrelogin) != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    _item.setOnboardingPrelogin(flag);
                    _item.setOnboardingPostLogin(_cursor.getInt(_cursorIndexOfOnboardingPostLogin) != 0);
                    _item.setUtilityActive(_cursor.getInt(_cursorIndexOfIsUtilityActive) != 0);
                    _item.setOnboardingNone(_cursor.getInt(_cursorIndexOfOnboardingNone) != 0);
                    _item.setImageKey(_cursor.getString(_cursorIndexOfImageKey));
                    // OTP_RESEND_TIME is read as a string, not an int.
                    _item.setOtpResendTime(_cursor.getString(_cursorIndexOfOtpResendTime));
                    _item.setUsageMonthDuration(_cursor.getInt(_cursorIndexOfUsageMonthDuration));
                    _item.setCompareLimit(_cursor.getInt(_cursorIndexOfCompareLimit));
                    // The ScheduleDaysOffset column fills setConfigurableDaysBill, whose name
                    // differs from the column.
                    _item.setConfigurableDaysBill(_cursor.getInt(_cursorIndexOfScheduleDaysOffset));
                    // Objects are added in cursor order, one per row.
                    items.add(_item);
                }

                list = items;
            } finally {
                // The cursor is closed and the statement released even when a column lookup or a
                // read throws; the released query goes back to Room's pool and must not be used
                // again.
                _cursor.close();
                _statement.release();
            }

            // Returned only after the cursor is closed, so callers get a fully built list that no
            // longer depends on the cursor.
            return list;
        }
    }
}
