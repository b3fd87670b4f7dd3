package app.address;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.account.AppConfig;
import app.database2.EvUserProfileDao;
import app.database2.MaintenanceDaoImpl;
import app.database2.UtilityDataDaoImpl;
import app.dispatch2.RoomStatement;
import app.sqlite.SqliteStatement;
import app.util.CursorColumns;
import app.util.DbUtil;

import com.pelnelio.scm.application.GlobalAccess;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * caseIndex 0 deletes all EV user profiles, and 1 runs the maintenance DAO's delete statement. Any
 * other value reads every UtilityData row into AppConfig objects. The two delete branches return
 * Unit.INSTANCE, and the read branch returns the list.
 */
public final class UtilityTableCallable implements Callable {

    public static final UtilityTableCallable CLEAR_USER_PROFILES = new UtilityTableCallable(0);
    /**
     * Despite its name, this instance (case 1) runs the delete held by the maintenance DAO, as the
     * branch below shows.
     */
    public static final UtilityTableCallable CLEAR_READ_RIGHT_ROLES = new UtilityTableCallable(1);
    public static final UtilityTableCallable LOAD_UTILITY_DATA = new UtilityTableCallable(2);

    public final int caseIndex;

    public UtilityTableCallable(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object call() {
        int caseIndex = this.caseIndex;
        if (caseIndex == 0) {
            GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
            GlobalAccess globalAccess = GlobalAccess.instance;
            EvUserProfileDao dao = (EvUserProfileDao) globalAccess.getDatabase().evUserProfileDao();
            RoomDatabase database = dao.__db;
            database.assertNotSuspendingTransaction();
            // Acquired before beginTransaction and released after endTransaction in the finally,
            // so the pooled statement goes back even when execute fails.
            SqliteStatement _stmt = dao.__deleteAdapterOfEvUserProfiles.acquire();
            database.beginTransaction();

            try {
                _stmt.execute();
                // Without this call endTransaction rolls the delete back, leaving the old rows in
                // place.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                dao.__deleteAdapterOfEvUserProfiles.release(_stmt);
            }

            return Unit.INSTANCE;
        } else if (caseIndex == 1) {
            GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
            GlobalAccess globalAccess = GlobalAccess.instance;
            MaintenanceDaoImpl dao = (MaintenanceDaoImpl) globalAccess.getDatabase().maintenanceDao();
            RoomDatabase database = dao.__db;
            database.assertNotSuspendingTransaction();
            // Same acquire, transaction, release order as case 0, applied to the maintenance DAO's
            // delete adapter.
            SqliteStatement _stmt = dao.__deleteAdapterOfMaintenance.acquire();
            database.beginTransaction();

            try {
                _stmt.execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                dao.__deleteAdapterOfMaintenance.release(_stmt);
            }

            return Unit.INSTANCE;
        } else {
            GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
            GlobalAccess globalAccess = GlobalAccess.instance;
            UtilityDataDaoImpl dao = (UtilityDataDaoImpl) globalAccess.getDatabase().utilityDataDao();
            // Takes no bind arguments; the whole table is read. Each row becomes one AppConfig,
            // and an empty table gives an empty list.
            RoomStatement _statement = RoomStatement.acquire("SELECT * FROM UtilityData", 0);
            dao.__db.assertNotSuspendingTransaction();
            RoomDatabase database = dao.__db;
            // Cursor and statement are released in the finally below, whether mapping succeeds or
            // throws partway.
            Cursor _cursor = DbUtil.query(database, _statement, false);

            ArrayList list;
            AppConfig _item;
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
                // Every index is looked up by column name before any row is read. That way the row
                // loop does not depend on column order in the table, only on these names. Adding a
                // field means adding a name here and a setter call below.
                _cursorIndexOfUtilityId = CursorColumns.getColumnIndex(_cursor, "UtilityId");
                _cursorIndexOfLogo = CursorColumns.getColumnIndex(_cursor, "Logo");
                _cursorIndexOfCopyRight = CursorColumns.getColumnIndex(_cursor, "CopyRight");
                _cursorIndexOfCustomerServiceNumber = CursorColumns.getColumnIndex(_cursor, "CustomerServiceNumber");
                _cursorIndexOfCustomerServiceEmail = CursorColumns.getColumnIndex(_cursor, "CustomerServiceEmail");
                _cursorIndexOfBillingEnquiriesNumber = CursorColumns.getColumnIndex(_cursor, "BillingEnquiriesNumber");
                _cursorIndexOfBillingEnquiriesEmail = CursorColumns.getColumnIndex(_cursor, "BillingEnquiriesEmail");
                _cursorIndexOfFacebook = CursorColumns.getColumnIndex(_cursor, "Facebook");
                _cursorIndexOfTwitter = CursorColumns.getColumnIndex(_cursor, "Twitter");
                _cursorIndexOfYoutube = CursorColumns.getColumnIndex(_cursor, "Youtube");
                _cursorIndexOfRegistrationTermCond = CursorColumns.getColumnIndex(_cursor, "RegistrationTermCond");
                _cursorIndexOfRegistrationPrivacyPol = CursorColumns.getColumnIndex(_cursor, "RegistrationPrivacyPol");
                _cursorIndexOfDefaultLoginPage = CursorColumns.getColumnIndex(_cursor, "DefaultLoginPage");
                _cursorIndexOfCompareChartType = CursorColumns.getColumnIndex(_cursor, "CompareChartType");
                _cursorIndexOfChartOrientation = CursorColumns.getColumnIndex(_cursor, "ChartOrientation");
                _cursorIndexOfIsExternalPowerRateLink = CursorColumns.getColumnIndex(_cursor, "IsExternalPowerRateLink");
                _cursorIndexOfExternalPowerRateLink = CursorColumns.getColumnIndex(_cursor, "ExternalPowerRateLink");
                _cursorIndexOfIsExternalWaterRateLink = CursorColumns.getColumnIndex(_cursor, "IsExternalWaterRateLink");
                _cursorIndexOfExternalWaterRateLink = CursorColumns.getColumnIndex(_cursor, "ExternalWaterRateLink");
                _cursorIndexOfIsExternalGasRateLink = CursorColumns.getColumnIndex(_cursor, "IsExternalGasRateLink");
                _cursorIndexOfExternalGasRateLink = CursorColumns.getColumnIndex(_cursor, "ExternalGasRateLink");
                _cursorIndexOfIsExternalCrashLog = CursorColumns.getColumnIndex(_cursor, "IsExternalCrashLog");
                _cursorIndexOfEmailOption = CursorColumns.getColumnIndex(_cursor, "EmailOption");
                _cursorIndexOfIsModernStyle = CursorColumns.getColumnIndex(_cursor, "IsModernStyle");
                _cursorIndexOfMonthlyBudgetMaxLimit = CursorColumns.getColumnIndex(_cursor, "MonthlyBudgetMaxLimit");
                _cursorIndexOfNetUsageInversion = CursorColumns.getColumnIndex(_cursor, "NetUsageInversion");
                _cursorIndexOfIMonthlyBudgetMaxLimit = CursorColumns.getColumnIndex(_cursor, "IMonthlyBudgetMaxLimit");
                _cursorIndexOfShowDecimal = CursorColumns.getColumnIndex(_cursor, "ShowDecimal");
                _cursorIndexOfUptoDecimalPlaces = CursorColumns.getColumnIndex(_cursor, "UptoDecimalPlaces");
                _cursorIndexOfWaterAllocationUnit = CursorColumns.getColumnIndex(_cursor, "WaterAllocationUnit");
                _cursorIndexOfSolarDays = CursorColumns.getColumnIndex(_cursor, "SolarDays");
                _cursorIndexOfCalendarOrBilling = CursorColumns.getColumnIndex(_cursor, "CalendarOrBilling");
                _cursorIndexOfCopyRightEs = CursorColumns.getColumnIndex(_cursor, "CopyRightES");
                _cursorIndexOfUtilityName = CursorColumns.getColumnIndex(_cursor, "UtilityName");
                _cursorIndexOfInstagramUrl = CursorColumns.getColumnIndex(_cursor, "InstagramURL");
                _cursorIndexOfDefaultLatitude = CursorColumns.getColumnIndex(_cursor, "DefaultLatitude");
                _cursorIndexOfDefaultLongitude = CursorColumns.getColumnIndex(_cursor, "DefaultLongitude");
                _cursorIndexOfLatitude = CursorColumns.getColumnIndex(_cursor, "Latitude");
                _cursorIndexOfLongitude = CursorColumns.getColumnIndex(_cursor, "Longitude");
                _cursorIndexOfTemplateMasterId = CursorColumns.getColumnIndex(_cursor, "TemplateMasterID");
                _cursorIndexOfAmhTemplateTypeId = CursorColumns.getColumnIndex(_cursor, "AMHTemplateTypeID");
                _cursorIndexOfAmhTemplateTypeName = CursorColumns.getColumnIndex(_cursor, "AMHTemplateTypeName");
                _cursorIndexOfAmbTemplateTypeId = CursorColumns.getColumnIndex(_cursor, "AMBTemplateTypeID");
                _cursorIndexOfAmbTemplateTypeName = CursorColumns.getColumnIndex(_cursor, "AMBTemplateTypeName");
                _cursorIndexOfCaptcha = CursorColumns.getColumnIndex(_cursor, "Captcha");
                _cursorIndexOfIsExternalPaymentLink = CursorColumns.getColumnIndex(_cursor, "IsExternalPaymentLink");
                _cursorIndexOfExternalPaymentLink = CursorColumns.getColumnIndex(_cursor, "ExternalPaymentLink");
                _cursorIndexOfUploadUrl = CursorColumns.getColumnIndex(_cursor, "UploadURL");
                // Column names are matched as written, including mixed casing such as downloadURL,
                // dashBoardBannerContent, IMAGE_KEY and OTP_RESEND_TIME. Changing the casing in
                // the schema needs the same change here.
                _cursorIndexOfDownloadUrl = CursorColumns.getColumnIndex(_cursor, "downloadURL");
                _cursorIndexOfPdfBillUrl = CursorColumns.getColumnIndex(_cursor, "PdfBillUrl");
                _cursorIndexOfFaq = CursorColumns.getColumnIndex(_cursor, "FAQ");
                _cursorIndexOfHelpUrl = CursorColumns.getColumnIndex(_cursor, "HelpUrl");
                _cursorIndexOfCompanyUrl = CursorColumns.getColumnIndex(_cursor, "CompanyUrl");
                _cursorIndexOfTermsAndCondition = CursorColumns.getColumnIndex(_cursor, "TermsAndCondition");
                _cursorIndexOfOffersSchemesUrl = CursorColumns.getColumnIndex(_cursor, "OffersSchemesUrl");
                _cursorIndexOfPrivacyPolicy = CursorColumns.getColumnIndex(_cursor, "PrivacyPolicy");
                _cursorIndexOfGreenButtonUrl = CursorColumns.getColumnIndex(_cursor, "GreenButtonUrl");
                _cursorIndexOfTimeOffset = CursorColumns.getColumnIndex(_cursor, "TimeOffset");
                _cursorIndexOfDashBoardBannerContent = CursorColumns.getColumnIndex(_cursor, "dashBoardBannerContent");
                _cursorIndexOfOnboardingPrelogin = CursorColumns.getColumnIndex(_cursor, "OnboardingPrelogin");
                _cursorIndexOfOnboardingPostLogin = CursorColumns.getColumnIndex(_cursor, "OnboardingPostLogin");
                _cursorIndexOfIsUtilityActive = CursorColumns.getColumnIndex(_cursor, "IsUtilityActive");
                _cursorIndexOfOnboardingNone = CursorColumns.getColumnIndex(_cursor, "OnboardingNone");
                _cursorIndexOfImageKey = CursorColumns.getColumnIndex(_cursor, "IMAGE_KEY");
                _cursorIndexOfOtpResendTime = CursorColumns.getColumnIndex(_cursor, "OTP_RESEND_TIME");
                _cursorIndexOfUsageMonthDuration = CursorColumns.getColumnIndex(_cursor, "UsageMonthDuration");
                _cursorIndexOfCompareLimit = CursorColumns.getColumnIndex(_cursor, "CompareLimit");
                _cursorIndexOfScheduleDaysOffset = CursorColumns.getColumnIndex(_cursor, "ScheduleDaysOffset");
                ArrayList items = new ArrayList(_cursor.getCount());

                while (_cursor.moveToNext()) {
                    _item = new AppConfig();
                    // Integer columns are read with getInt and coordinates with getDouble; the
                    // rest are read as strings.
                    _item.setUtilityId(_cursor.getInt(_cursorIndexOfUtilityId));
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
                    _item.setChartOrientation(_cursor.getInt(_cursorIndexOfChartOrientation));
                    boolean flag;
                    // Flags are stored as integers. Any nonzero value maps to true and only 0 to
                    // false; for example, 2 gives true.
                    if (_cursor.getInt(_cursorIndexOfIsExternalPowerRateLink) != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    // The flag variable is reused for each boolean column. Each if/else sets it
                    // just before its setter, so no value carries over from the previous column.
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
                    _item.setExternalCrashLog(flag);
                    _item.setEmailOption(_cursor.getInt(_cursorIndexOfEmailOption));
                    if (_cursor.getInt(_cursorIndexOfIsModernStyle) != 0) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    _item.setModernStyle(flag);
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

                    _item.setShowDecimal(flag);
                    _item.setUptoDecimalPlaces(_cursor.getInt(_cursorIndexOfUptoDecimalPlaces));
                    _item.setWaterAllocationUnit(_cursor.getString(_cursorIndexOfWaterAllocationUnit));
                    _item.setSolarDays(_cursor.getInt(_cursorIndexOfSolarDays));
                    _item.setCalendarOrBilling(_cursor.getInt(_cursorIndexOfCalendarOrBilling));
                    _item.setCopyRightEs(_cursor.getString(_cursorIndexOfCopyRightEs));
                    _item.setUtilityName(_cursor.getString(_cursorIndexOfUtilityName));
                    _item.setInstagramUrl(_cursor.getString(_cursorIndexOfInstagramUrl));
                    _item.setDefaultLatitude(_cursor.getDouble(_cursorIndexOfDefaultLatitude));
                    _item.setDefaultLongitude(_cursor.getDouble(_cursorIndexOfDefaultLongitude));
                    _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                    _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                    _item.setTemplateMasterId(_cursor.getInt(_cursorIndexOfTemplateMasterId));
                    _item.setAmhTemplateTypeId(_cursor.getInt(_cursorIndexOfAmhTemplateTypeId));
                    _item.setAmhTemplateTypeName(_cursor.getString(_cursorIndexOfAmhTemplateTypeName));
                    _item.setAmbTemplateTypeId(_cursor.getInt(_cursorIndexOfAmbTemplateTypeId));
                    _item.setAmbTemplateTypeName(_cursor.getString(_cursorIndexOfAmbTemplateTypeName));
                    _item.setCaptcha(_cursor.getString(_cursorIndexOfCaptcha));
                    // The same nonzero-is-true rule, written inline instead of through the flag
                    // variable.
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
                    _item.setTimeOffset(_cursor.getString(_cursorIndexOfTimeOffset));
                    _item.setDashBoardBannerContent(_cursor.getString(_cursorIndexOfDashBoardBannerContent));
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
                    _item.setOtpResendTime(_cursor.getString(_cursorIndexOfOtpResendTime));
                    _item.setUsageMonthDuration(_cursor.getInt(_cursorIndexOfUsageMonthDuration));
                    _item.setCompareLimit(_cursor.getInt(_cursorIndexOfCompareLimit));
                    // The ScheduleDaysOffset column feeds setConfigurableDaysBill; the column and
                    // property names differ, so a rename on either side must keep this pairing.
                    _item.setConfigurableDaysBill(_cursor.getInt(_cursorIndexOfScheduleDaysOffset));
                    items.add(_item);
                }

                list = items;
            } finally {
                _cursor.close();
                _statement.release();
            }

            // Returned only after the cursor is closed; a failure while mapping rows throws out of
            // call() instead of returning a partial list.
            return list;
        }
    }
}
