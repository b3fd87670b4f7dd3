/*
 * Runs one of two blocking Room reads, chosen by queryType, as a Callable. A queryType of 0 loads
 * every ReadRightRole row whose role id equals argId and returns them as a list. Any other value
 * loads the UtilityData row whose UtilityId equals argId and maps its columns into an AppConfig.
 * Both branches take the DAO from the global instance, bind argId as the single query parameter,
 * read through a cursor and release the cursor and query in a finally block. The constructor takes
 * argId first and queryType second.
 */
package app.address;

import android.database.Cursor;

import com.pelnelio.scm.application.GlobalAccess;

import app.database2.ReadRightRoleDao;
import app.database2.UtilityDataDaoImpl;
import app.account.AppConfig;
import app.account.ReadRightRole;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Raw Callable: call returns an ArrayList of ReadRightRole for type 0 and an AppConfig or null
 * otherwise, so callers must cast according to the type they asked for.
 */
public final class UtilityQuery implements Callable {
    /**
     * Selects the branch in call: 0 for the role query; every other value, negative ones included,
     * for the utility data query.
     */
    public final int queryType;
    /**
     * Bound as the query parameter in both branches: a role id for type 0, a utility id otherwise.
     */
    public final int argId;

    /**
     * Mind the argument order: new UtilityQuery(5, 0) reads the roles with role id 5, while new
     * UtilityQuery(5, 1) reads the utility data row with UtilityId 5.
     */
    public UtilityQuery(int argId, int queryType) {
        this.queryType = queryType;
        this.argId = argId;
    }

    @Override
    public final Object call() {
        // Each call runs its query again; nothing is cached between calls.
        switch (queryType) {
            case 0: {
                int argId = this.argId;

                GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
                GlobalAccess globalAccess = GlobalAccess.instance;
                // Throws NullPointerException if the global instance has not been set, before any
                // query is built.
                Intrinsics.checkNotNull(globalAccess);

                // The returned DAO is cast and its database field is used directly to run the
                // query.
                ReadRightRoleDao readRightRoleDao = (ReadRightRoleDao) globalAccess.getDatabase().readRightRoleDao();
                Objects.requireNonNull(readRightRoleDao);

                // One placeholder, so the query is acquired with an argument count of 1, and argId
                // fills position 1 as a long.
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ReadRightRole WHERE roleID = ?", 1);
                statement.bindLong(1, argId);

                // Room's check that this blocking read is not made from inside a suspending
                // transaction; it throws if it is.
                readRightRoleDao.database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(readRightRoleDao.database, statement, false);

                try {
                    // Column lookups throw IllegalArgumentException if a column is absent, before
                    // any row is read.
                    int roleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "RoleID");
                    int rightNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "RightName");

                    // Capacity matches the row count; a role id with no rows yields an empty list
                    // rather than null.
                    ArrayList<ReadRightRole> list = new ArrayList<>(cursor.getCount());

                    // Every matching row becomes one ReadRightRole, so a role with three rows
                    // returns three entries, in cursor order.
                    while (cursor.moveToNext()) {
                        ReadRightRole role = new ReadRightRole();
                        role.setRoleId(cursor.getInt(roleIdIndex));
                        role.setRightName(cursor.getString(rightNameIndex));
                        list.add(role);
                    }

                    return list;
                } finally {
                    // Closes the cursor and releases the query object even when a column lookup or
                    // getter throws.
                    cursor.close();
                    statement.release();
                }
            }

            // Reached for every queryType other than 0.
            default: {
                int argId = this.argId;

                GlobalAccess.GlobalAccessCompanion companion = GlobalAccess.Companion;
                GlobalAccess globalAccess = GlobalAccess.instance;
                Intrinsics.checkNotNull(globalAccess);

                // As in the role branch, the DAO is cast and its database field runs the query
                // directly.
                UtilityDataDaoImpl utilityDataDao = (UtilityDataDaoImpl) globalAccess.getDatabase().utilityDataDao();
                Objects.requireNonNull(utilityDataDao);

                // Same single-placeholder pattern as the role branch, with argId bound as the
                // utility id.
                RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM UtilityData where UtilityId = ?", 1);
                statement.bindLong(1, argId);

                // Throws if called from inside a suspending Room transaction.
                utilityDataDao.database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(utilityDataDao.database, statement, false);

                // Stays null unless the cursor has a first row, which makes null the result for an
                // unknown utility id.
                AppConfig utilityData = null;

                try {
                    // All column indexes are resolved before the cursor moves, so a missing column
                    // fails the whole call even when no row matches.
                    int utilityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UtilityId");
                    int logoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Logo");
                    int copyRightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CopyRight");
                    int customerServiceNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerServiceNumber");
                    int customerServiceEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CustomerServiceEmail");
                    int billingEnquiriesNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BillingEnquiriesNumber");
                    int billingEnquiriesEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "BillingEnquiriesEmail");
                    int facebookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Facebook");
                    int twitterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Twitter");
                    int youtubeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Youtube");
                    int registrationTermCondIndex = CursorUtil.getColumnIndexOrThrow(cursor, "RegistrationTermCond");
                    int registrationPrivacyPolIndex = CursorUtil.getColumnIndexOrThrow(cursor, "RegistrationPrivacyPol");
                    int defaultLoginPageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DefaultLoginPage");
                    int compareChartTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CompareChartType");
                    int chartOrientationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ChartOrientation");
                    // Flag columns such as this one are stored as integers and read with getInt;
                    // the later != 0 comparison turns them into booleans.
                    int isExternalPowerRateLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsExternalPowerRateLink");
                    int externalPowerRateLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ExternalPowerRateLink");
                    int isExternalWaterRateLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsExternalWaterRateLink");
                    int externalWaterRateLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ExternalWaterRateLink");
                    int isExternalGasRateLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsExternalGasRateLink");
                    int externalGasRateLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ExternalGasRateLink");
                    int isExternalCrashLogIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsExternalCrashLog");
                    int emailOptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "EmailOption");
                    int isModernStyleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsModernStyle");
                    int monthlyBudgetMaxLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MonthlyBudgetMaxLimit");
                    int netUsageInversionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NetUsageInversion");
                    int iMonthlyBudgetMaxLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IMonthlyBudgetMaxLimit");
                    int showDecimalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ShowDecimal");
                    int uptoDecimalPlacesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UptoDecimalPlaces");
                    int waterAllocationUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "WaterAllocationUnit");
                    int solarDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "SolarDays");
                    int calendarOrBillingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CalendarOrBilling");
                    int copyRightEsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CopyRightES");
                    int utilityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UtilityName");
                    int instagramUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "InstagramURL");
                    int defaultLatitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DefaultLatitude");
                    int defaultLongitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "DefaultLongitude");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Longitude");
                    int templateMasterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TemplateMasterID");
                    int amhTemplateTypeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AMHTemplateTypeID");
                    int amhTemplateTypeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AMHTemplateTypeName");
                    int ambTemplateTypeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AMBTemplateTypeID");
                    int ambTemplateTypeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "AMBTemplateTypeName");
                    int captchaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Captcha");
                    int isExternalPaymentLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsExternalPaymentLink");
                    int externalPaymentLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ExternalPaymentLink");
                    int uploadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UploadURL");
                    int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadURL");
                    int pdfBillUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "PdfBillUrl");
                    int faqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "FAQ");
                    int helpUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "HelpUrl");
                    int companyUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CompanyUrl");
                    int termsAndConditionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TermsAndCondition");
                    int offersSchemesUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OffersSchemesUrl");
                    int privacyPolicyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "PrivacyPolicy");
                    int greenButtonUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "GreenButtonUrl");
                    int timeOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "TimeOffset");
                    int dashBoardBannerContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dashBoardBannerContent");
                    int onboardingPreloginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OnboardingPrelogin");
                    int onboardingPostLoginIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OnboardingPostLogin");
                    int isUtilityActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IsUtilityActive");
                    int onboardingNoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OnboardingNone");
                    int imageKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IMAGE_KEY");
                    int otpResendTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "OTP_RESEND_TIME");
                    int usageMonthDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UsageMonthDuration");
                    int compareLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "CompareLimit");
                    int scheduleDaysOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ScheduleDaysOffset");

                    // Only the first row is mapped; any further rows with the same UtilityId are
                    // ignored. With no rows the method returns null.
                    if (cursor.moveToFirst()) {
                        utilityData = new AppConfig();

                        // Fields are copied with getString for text, getInt for integers and
                        // flags, and getDouble for coordinates.
                        utilityData.setUtilityId(cursor.getInt(utilityIdIndex));
                        utilityData.setLogo(cursor.getString(logoIndex));
                        utilityData.setCopyRight(cursor.getString(copyRightIndex));
                        utilityData.setCustomerServiceNumber(cursor.getString(customerServiceNumberIndex));
                        utilityData.setCustomerServiceEmail(cursor.getString(customerServiceEmailIndex));
                        utilityData.setBillingEnquiriesNumber(cursor.getString(billingEnquiriesNumberIndex));
                        utilityData.setBillingEnquiriesEmail(cursor.getString(billingEnquiriesEmailIndex));
                        utilityData.setFacebook(cursor.getString(facebookIndex));
                        utilityData.setTwitter(cursor.getString(twitterIndex));
                        utilityData.setYoutube(cursor.getString(youtubeIndex));
                        utilityData.setRegistrationTermCond(cursor.getString(registrationTermCondIndex));
                        utilityData.setRegistrationPrivacyPol(cursor.getString(registrationPrivacyPolIndex));
                        utilityData.setDefaultLoginPage(cursor.getString(defaultLoginPageIndex));
                        utilityData.setCompareChartType(cursor.getString(compareChartTypeIndex));
                        // Chart orientation is kept as the raw integer, unlike the flag columns
                        // around it.
                        utilityData.setChartOrientation(cursor.getInt(chartOrientationIndex));
                        // Any non-zero stored value counts as true: 1 gives true, 0 gives false.
                        utilityData.setIsExternalPowerRateLink(cursor.getInt(isExternalPowerRateLinkIndex) != 0);
                        utilityData.setExternalPowerRateLink(cursor.getString(externalPowerRateLinkIndex));
                        utilityData.setIsExternalWaterRateLink(cursor.getInt(isExternalWaterRateLinkIndex) != 0);
                        utilityData.setExternalWaterRateLink(cursor.getString(externalWaterRateLinkIndex));
                        utilityData.setIsExternalGasRateLink(cursor.getInt(isExternalGasRateLinkIndex) != 0);
                        utilityData.setExternalGasRateLink(cursor.getString(externalGasRateLinkIndex));
                        utilityData.setExternalCrashLog(cursor.getInt(isExternalCrashLogIndex) != 0);
                        // EmailOption is read as an integer and passed through unchanged.
                        utilityData.setEmailOption(cursor.getInt(emailOptionIndex));
                        utilityData.setModernStyle(cursor.getInt(isModernStyleIndex) != 0);
                        utilityData.setMonthlyBudgetMaxLimit(cursor.getInt(monthlyBudgetMaxLimitIndex));
                        utilityData.setNetUsageInversion(cursor.getInt(netUsageInversionIndex) != 0);
                        utilityData.setIMonthlyBudgetMaxLimit(cursor.getInt(iMonthlyBudgetMaxLimitIndex));
                        utilityData.setShowDecimal(cursor.getInt(showDecimalIndex) != 0);
                        utilityData.setUptoDecimalPlaces(cursor.getInt(uptoDecimalPlacesIndex));
                        // Water allocation unit is text, while the neighbouring solar days and
                        // calendar-or-billing values are integers.
                        utilityData.setWaterAllocationUnit(cursor.getString(waterAllocationUnitIndex));
                        utilityData.setSolarDays(cursor.getInt(solarDaysIndex));
                        utilityData.setCalendarOrBilling(cursor.getInt(calendarOrBillingIndex));
                        utilityData.setCopyRightEs(cursor.getString(copyRightEsIndex));
                        utilityData.setUtilityName(cursor.getString(utilityNameIndex));
                        utilityData.setInstagramUrl(cursor.getString(instagramUrlIndex));
                        // Coordinates are doubles; DefaultLatitude/DefaultLongitude and
                        // Latitude/Longitude are separate column pairs copied into separate
                        // properties.
                        utilityData.setDefaultLatitude(cursor.getDouble(defaultLatitudeIndex));
                        utilityData.setDefaultLongitude(cursor.getDouble(defaultLongitudeIndex));
                        utilityData.setLatitude(cursor.getDouble(latitudeIndex));
                        utilityData.setLongitude(cursor.getDouble(longitudeIndex));
                        // Template ids are read as integers and their names as strings, in id-name
                        // pairs.
                        utilityData.setTemplateMasterId(cursor.getInt(templateMasterIdIndex));
                        utilityData.setAmhTemplateTypeId(cursor.getInt(amhTemplateTypeIdIndex));
                        utilityData.setAmhTemplateTypeName(cursor.getString(amhTemplateTypeNameIndex));
                        utilityData.setAmbTemplateTypeId(cursor.getInt(ambTemplateTypeIdIndex));
                        utilityData.setAmbTemplateTypeName(cursor.getString(ambTemplateTypeNameIndex));
                        utilityData.setCaptcha(cursor.getString(captchaIndex));
                        utilityData.setIsExternalPaymentLink(cursor.getInt(isExternalPaymentLinkIndex) != 0);
                        utilityData.setExternalPaymentLink(cursor.getString(externalPaymentLinkIndex));
                        utilityData.setUploadUrl(cursor.getString(uploadUrlIndex));
                        utilityData.setDownloadUrl(cursor.getString(downloadUrlIndex));
                        utilityData.setPdfBillUrl(cursor.getString(pdfBillUrlIndex));
                        utilityData.setFaq(cursor.getString(faqIndex));
                        utilityData.setHelpUrl(cursor.getString(helpUrlIndex));
                        utilityData.setCompanyUrl(cursor.getString(companyUrlIndex));
                        utilityData.setTermsAndCondition(cursor.getString(termsAndConditionIndex));
                        utilityData.setOffersSchemesUrl(cursor.getString(offersSchemesUrlIndex));
                        utilityData.setPrivacyPolicy(cursor.getString(privacyPolicyIndex));
                        utilityData.setGreenButtonUrl(cursor.getString(greenButtonUrlIndex));
                        utilityData.setTimeOffset(cursor.getString(timeOffsetIndex));
                        utilityData.setDashBoardBannerContent(cursor.getString(dashBoardBannerContentIndex));
                        // The onboarding and active flags use the same non-zero test as the other
                        // booleans.
                        utilityData.setOnboardingPrelogin(cursor.getInt(onboardingPreloginIndex) != 0);
                        utilityData.setOnboardingPostLogin(cursor.getInt(onboardingPostLoginIndex) != 0);
                        utilityData.setUtilityActive(cursor.getInt(isUtilityActiveIndex) != 0);
                        utilityData.setOnboardingNone(cursor.getInt(onboardingNoneIndex) != 0);
                        // OTP_RESEND_TIME is read as a string, not a number.
                        utilityData.setImageKey(cursor.getString(imageKeyIndex));
                        utilityData.setOtpResendTime(cursor.getString(otpResendTimeIndex));
                        utilityData.setUsageMonthDuration(cursor.getInt(usageMonthDurationIndex));
                        utilityData.setCompareLimit(cursor.getInt(compareLimitIndex));
                        // The ScheduleDaysOffset column is stored through setConfigurableDaysBill;
                        // the column and property names differ, so renaming either side must keep
                        // this pairing.
                        utilityData.setConfigurableDaysBill(cursor.getInt(scheduleDaysOffsetIndex));
                    }

                    // Returns the filled AppConfig, or null when no row matched.
                    return utilityData;
                } finally {
                    // Runs on every exit path, including exceptions from the lookups or getters
                    // above.
                    cursor.close();
                    statement.release();
                }
            }
        }
    }
}
