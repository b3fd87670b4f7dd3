/*
 * Flattens one AppConfig object into a single INSERT OR REPLACE row of UtilityData with 68
 * columns. bind fills each placeholder by its position and picks the binder from the value's kind.
 * Text goes through a null check to bindString or bindNull, booleans become 1 or 0 with bindLong,
 * whole numbers use bindLong, and coordinates use bindDouble. Because the link between getters and
 * columns rests only on position, the column list and the bind indexes must change together.
 */
package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.account.AppConfig;

public final class UtilityDataInsertAdapter extends EntityInsertionAdapter {
    public UtilityDataInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // 68 columns from UtilityId to ScheduleDaysOffset, each with its own placeholder. Adding
        // or moving a column shifts every bind index that follows it.
        return "INSERT OR REPLACE INTO `UtilityData` (`UtilityId`,`Logo`,`CopyRight`,`CustomerServiceNumber`,`CustomerServiceEmail`,`BillingEnquiriesNumber`,`BillingEnquiriesEmail`,`Facebook`,`Twitter`,`Youtube`,`RegistrationTermCond`,`RegistrationPrivacyPol`,`DefaultLoginPage`,`CompareChartType`,`ChartOrientation`,`IsExternalPowerRateLink`,`ExternalPowerRateLink`,`IsExternalWaterRateLink`,`ExternalWaterRateLink`,`IsExternalGasRateLink`,`ExternalGasRateLink`,`IsExternalCrashLog`,`EmailOption`,`IsModernStyle`,`MonthlyBudgetMaxLimit`,`NetUsageInversion`,`IMonthlyBudgetMaxLimit`,`ShowDecimal`,`UptoDecimalPlaces`,`WaterAllocationUnit`,`SolarDays`,`CalendarOrBilling`,`CopyRightES`,`UtilityName`,`InstagramURL`,`DefaultLatitude`,`DefaultLongitude`,`Latitude`,`Longitude`,`TemplateMasterID`,`AMHTemplateTypeID`,`AMHTemplateTypeName`,`AMBTemplateTypeID`,`AMBTemplateTypeName`,`Captcha`,`IsExternalPaymentLink`,`ExternalPaymentLink`,`UploadURL`,`downloadURL`,`PdfBillUrl`,`FAQ`,`HelpUrl`,`CompanyUrl`,`TermsAndCondition`,`OffersSchemesUrl`,`PrivacyPolicy`,`GreenButtonUrl`,`TimeOffset`,`dashBoardBannerContent`,`OnboardingPrelogin`,`OnboardingPostLogin`,`IsUtilityActive`,`OnboardingNone`,`IMAGE_KEY`,`OTP_RESEND_TIME`,`UsageMonthDuration`,`CompareLimit`,`ScheduleDaysOffset`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The cast throws ClassCastException for any object that is not an AppConfig.
        AppConfig appConfig = (AppConfig) obj;
        // UtilityId is bound with no null branch and takes placeholder 1.
        supportSQLiteStatement.bindLong(1, appConfig.getUtilityId());
        // Each text field from here on follows the same pattern: a null getter result is stored as
        // SQL NULL, since bindString rejects null.
        if (appConfig.getLogo() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, appConfig.getLogo());
        }
        if (appConfig.getCopyRight() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, appConfig.getCopyRight());
        }
        if (appConfig.getCustomerServiceNumber() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, appConfig.getCustomerServiceNumber());
        }
        if (appConfig.getCustomerServiceEmail() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, appConfig.getCustomerServiceEmail());
        }
        if (appConfig.getBillingEnquiriesNumber() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, appConfig.getBillingEnquiriesNumber());
        }
        if (appConfig.getBillingEnquiriesEmail() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, appConfig.getBillingEnquiriesEmail());
        }
        if (appConfig.getFacebook() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, appConfig.getFacebook());
        }
        if (appConfig.getTwitter() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, appConfig.getTwitter());
        }
        if (appConfig.getYoutube() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, appConfig.getYoutube());
        }
        if (appConfig.getRegistrationTermCond() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, appConfig.getRegistrationTermCond());
        }
        if (appConfig.getRegistrationPrivacyPol() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, appConfig.getRegistrationPrivacyPol());
        }
        if (appConfig.getDefaultLoginPage() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, appConfig.getDefaultLoginPage());
        }
        if (appConfig.getCompareChartType() == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, appConfig.getCompareChartType());
        }
        // ChartOrientation is numeric and is stored as an integer column, with no null check.
        supportSQLiteStatement.bindLong(15, appConfig.getChartOrientation());
        // Boolean flags are stored as integers, so true becomes 1 and false becomes 0.
        supportSQLiteStatement.bindLong(16, appConfig.getIsExternalPowerRateLink() ? 1L : 0L);
        // Each external link is bound apart from its flag, at 16 and 17, 18 and 19, 20 and 21, and
        // 46 and 47. A link can be NULL while its flag is 1, and a link can be text while its flag
        // is 0.
        if (appConfig.getExternalPowerRateLink() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, appConfig.getExternalPowerRateLink());
        }
        supportSQLiteStatement.bindLong(18, appConfig.getIsExternalWaterRateLink() ? 1L : 0L);
        if (appConfig.getExternalWaterRateLink() == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, appConfig.getExternalWaterRateLink());
        }
        supportSQLiteStatement.bindLong(20, appConfig.getIsExternalGasRateLink() ? 1L : 0L);
        if (appConfig.getExternalGasRateLink() == null) {
            supportSQLiteStatement.bindNull(21);
        } else {
            supportSQLiteStatement.bindString(21, appConfig.getExternalGasRateLink());
        }
        supportSQLiteStatement.bindLong(22, appConfig.getIsExternalCrashLog() ? 1L : 0L);
        // EmailOption is bound as an integer, so the row keeps whatever numeric code the getter
        // returns.
        supportSQLiteStatement.bindLong(23, appConfig.getEmailOption());
        supportSQLiteStatement.bindLong(24, appConfig.getIsModernStyle() ? 1L : 0L);
        // The two budget limits are separate columns, at 25 and 27, and both are bound as
        // integers.
        supportSQLiteStatement.bindLong(25, appConfig.getMonthlyBudgetMaxLimit());
        supportSQLiteStatement.bindLong(26, appConfig.getNetUsageInversion() ? 1L : 0L);
        supportSQLiteStatement.bindLong(27, appConfig.getIMonthlyBudgetMaxLimit());
        // ShowDecimal is stored as 1 or 0. The number of places is stored on its own, at 29,
        // whatever the flag holds.
        supportSQLiteStatement.bindLong(28, appConfig.getShowDecimal() ? 1L : 0L);
        supportSQLiteStatement.bindLong(29, appConfig.getUptoDecimalPlaces());
        if (appConfig.getWaterAllocationUnit() == null) {
            supportSQLiteStatement.bindNull(30);
        } else {
            supportSQLiteStatement.bindString(30, appConfig.getWaterAllocationUnit());
        }
        // SolarDays and CalendarOrBilling are both bound as integers, with no null branch.
        supportSQLiteStatement.bindLong(31, appConfig.getSolarDays());
        supportSQLiteStatement.bindLong(32, appConfig.getCalendarOrBilling());
        if (appConfig.getCopyRightEs() == null) {
            supportSQLiteStatement.bindNull(33);
        } else {
            supportSQLiteStatement.bindString(33, appConfig.getCopyRightEs());
        }
        if (appConfig.getUtilityName() == null) {
            supportSQLiteStatement.bindNull(34);
        } else {
            supportSQLiteStatement.bindString(34, appConfig.getUtilityName());
        }
        if (appConfig.getInstagramUrl() == null) {
            supportSQLiteStatement.bindNull(35);
        } else {
            supportSQLiteStatement.bindString(35, appConfig.getInstagramUrl());
        }
        // The four coordinates use bindDouble, so their fractional part is kept in full. The
        // default pair is at 36 and 37, and the current pair is at 38 and 39.
        supportSQLiteStatement.bindDouble(36, appConfig.getDefaultLatitude());
        supportSQLiteStatement.bindDouble(37, appConfig.getDefaultLongitude());
        supportSQLiteStatement.bindDouble(38, appConfig.getLatitude());
        supportSQLiteStatement.bindDouble(39, appConfig.getLongitude());
        // The template ids are bound as integers with no null branch. The names that go with them,
        // at 42 and 44, are nullable text.
        supportSQLiteStatement.bindLong(40, appConfig.getTemplateMasterId());
        supportSQLiteStatement.bindLong(41, appConfig.getAmhTemplateTypeId());
        if (appConfig.getAmhTemplateTypeName() == null) {
            supportSQLiteStatement.bindNull(42);
        } else {
            supportSQLiteStatement.bindString(42, appConfig.getAmhTemplateTypeName());
        }
        supportSQLiteStatement.bindLong(43, appConfig.getAmbTemplateTypeId());
        if (appConfig.getAmbTemplateTypeName() == null) {
            supportSQLiteStatement.bindNull(44);
        } else {
            supportSQLiteStatement.bindString(44, appConfig.getAmbTemplateTypeName());
        }
        // Captcha is stored as nullable text.
        if (appConfig.getCaptcha() == null) {
            supportSQLiteStatement.bindNull(45);
        } else {
            supportSQLiteStatement.bindString(45, appConfig.getCaptcha());
        }
        supportSQLiteStatement.bindLong(46, appConfig.getIsExternalPaymentLink() ? 1L : 0L);
        if (appConfig.getExternalPaymentLink() == null) {
            supportSQLiteStatement.bindNull(47);
        } else {
            supportSQLiteStatement.bindString(47, appConfig.getExternalPaymentLink());
        }
        // The URL columns from 48 to 57 each follow the text-or-NULL pattern. For example, a null
        // download URL leaves column 49 as NULL.
        if (appConfig.getUploadUrl() == null) {
            supportSQLiteStatement.bindNull(48);
        } else {
            supportSQLiteStatement.bindString(48, appConfig.getUploadUrl());
        }
        if (appConfig.getDownloadUrl() == null) {
            supportSQLiteStatement.bindNull(49);
        } else {
            supportSQLiteStatement.bindString(49, appConfig.getDownloadUrl());
        }
        if (appConfig.getPdfBillUrl() == null) {
            supportSQLiteStatement.bindNull(50);
        } else {
            supportSQLiteStatement.bindString(50, appConfig.getPdfBillUrl());
        }
        if (appConfig.getFaq() == null) {
            supportSQLiteStatement.bindNull(51);
        } else {
            supportSQLiteStatement.bindString(51, appConfig.getFaq());
        }
        if (appConfig.getHelpUrl() == null) {
            supportSQLiteStatement.bindNull(52);
        } else {
            supportSQLiteStatement.bindString(52, appConfig.getHelpUrl());
        }
        if (appConfig.getCompanyUrl() == null) {
            supportSQLiteStatement.bindNull(53);
        } else {
            supportSQLiteStatement.bindString(53, appConfig.getCompanyUrl());
        }
        if (appConfig.getTermsAndCondition() == null) {
            supportSQLiteStatement.bindNull(54);
        } else {
            supportSQLiteStatement.bindString(54, appConfig.getTermsAndCondition());
        }
        if (appConfig.getOffersSchemesUrl() == null) {
            supportSQLiteStatement.bindNull(55);
        } else {
            supportSQLiteStatement.bindString(55, appConfig.getOffersSchemesUrl());
        }
        if (appConfig.getPrivacyPolicy() == null) {
            supportSQLiteStatement.bindNull(56);
        } else {
            supportSQLiteStatement.bindString(56, appConfig.getPrivacyPolicy());
        }
        if (appConfig.getGreenButtonUrl() == null) {
            supportSQLiteStatement.bindNull(57);
        } else {
            supportSQLiteStatement.bindString(57, appConfig.getGreenButtonUrl());
        }
        // TimeOffset is stored as text, not as a number.
        if (appConfig.getTimeOffset() == null) {
            supportSQLiteStatement.bindNull(58);
        } else {
            supportSQLiteStatement.bindString(58, appConfig.getTimeOffset());
        }
        // The dashboard banner content is nullable text at 59.
        if (appConfig.getDashBoardBannerContent() == null) {
            supportSQLiteStatement.bindNull(59);
        } else {
            supportSQLiteStatement.bindString(59, appConfig.getDashBoardBannerContent());
        }
        // The four flags at 60 to 63 are each stored as 1 or 0. Nothing here stops more than one
        // of the onboarding flags from being 1 at once.
        supportSQLiteStatement.bindLong(60, appConfig.getOnboardingPrelogin() ? 1L : 0L);
        supportSQLiteStatement.bindLong(61, appConfig.getOnboardingPostLogin() ? 1L : 0L);
        supportSQLiteStatement.bindLong(62, appConfig.getIsUtilityActive() ? 1L : 0L);
        supportSQLiteStatement.bindLong(63, appConfig.getOnboardingNone() ? 1L : 0L);
        // IMAGE_KEY and OTP_RESEND_TIME are both nullable text. The resend time is therefore
        // stored as a string, not as a number.
        if (appConfig.getImageKey() == null) {
            supportSQLiteStatement.bindNull(64);
        } else {
            supportSQLiteStatement.bindString(64, appConfig.getImageKey());
        }
        if (appConfig.getOtpResendTime() == null) {
            supportSQLiteStatement.bindNull(65);
        } else {
            supportSQLiteStatement.bindString(65, appConfig.getOtpResendTime());
        }
        // The last three columns are integers with no null branch.
        supportSQLiteStatement.bindLong(66, appConfig.getUsageMonthDuration());
        supportSQLiteStatement.bindLong(67, appConfig.getCompareLimit());
        // Column 68, ScheduleDaysOffset, is filled from getConfigurableDaysBill. That mapping
        // rests on position alone, since the two names differ.
        supportSQLiteStatement.bindLong(68, appConfig.getConfigurableDaysBill());
    }
}
