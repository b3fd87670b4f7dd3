/*
 * Holds the app-wide configuration record that Gson fills from a JSON object, each private field
 * bound to the key named in its @SerializedName annotation. Gson writes the fields directly, so
 * the getters and setters are the Java-side access path and play no part in deserialization.
 * String setters reject null through Kotlin's Intrinsics check, while int, double and boolean
 * setters store any value without range checks. The image key and OTP resend time are kept in the
 * form produced by AppUtils.encodeValue. Their ordinary getter and setter convert through
 * AppUtils, while the Raw variants read or write that stored form unchanged.
 */
package app.account;

import com.google.gson.annotations.SerializedName;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * When Gson builds an instance it goes through the implicit no-argument constructor, so every
 * field initializer runs first and only keys present in the JSON overwrite those defaults.
 */
public final class AppConfig {

    /**
     * AMB and AMH each come as an id and name pair; ids default to 0 and names to the empty string
     * when the keys are absent, and the two pairs are stored independently.
     */
    @SerializedName("AMBTemplateTypeID")
    private int ambTemplateTypeId;
    @SerializedName("AMBTemplateTypeName")
    private String ambTemplateTypeName = "";
    @SerializedName("AMHTemplateTypeID")
    private int amhTemplateTypeId;
    @SerializedName("AMHTemplateTypeName")
    private String amhTemplateTypeName = "";
    @SerializedName("BillingEnquiriesEmail")
    private String billingEnquiriesEmail = "";
    @SerializedName("BillingEnquiriesNumber")
    private String billingEnquiriesNumber = "";
    @SerializedName("Captcha")
    private String captcha = "";
    /**
     * ChartOrientation and CalendarOrBilling are held as raw ints; nothing in this class restricts
     * them to a set of codes, so any value from the JSON or the setters is kept as given.
     */
    @SerializedName("ChartOrientation")
    private int chartOrientation;
    @SerializedName("CalendarOrBilling")
    private int calendarOrBilling;
    @SerializedName("CompareChartType")
    private String compareChartType = "";
    /**
     * Defaults to 3 rather than 0, so a payload without CompareLimit still yields
     * getCompareLimit() == 3; setCompareLimit accepts any int, including 0 or negatives.
     */
    @SerializedName("CompareLimit")
    private int compareLimit = 3;
    /**
     * The JSON key is spelled ConfigurabledaysBill with a lower-case d; Gson matches names
     * case-sensitively, so the annotation must keep that exact spelling even though the field and
     * accessors use configurableDaysBill.
     */
    @SerializedName("ConfigurabledaysBill")
    private int configurableDaysBill;
    @SerializedName("CopyRight")
    private String copyRight = "";
    @SerializedName("CopyRightES")
    private String copyRightEs = "";
    @SerializedName("CustomerServiceEmail")
    private String customerServiceEmail = "";
    @SerializedName("CustomerServiceNumber")
    private String customerServiceNumber = "";
    /**
     * This is the only key here that starts with a lower-case letter; as with every key the match
     * is exact, so a DashBoardBannerContent key in a payload would leave the field at its empty
     * default.
     */
    @SerializedName("dashBoardBannerContent")
    private String dashBoardBannerContent = "";
    /**
     * DefaultLatitude and DefaultLongitude are a separate pair from Latitude and Longitude further
     * down; all four default to 0.0 when absent and each has its own getter and setter, so
     * updating one pair leaves the other untouched.
     */
    @SerializedName("DefaultLatitude")
    private double defaultLatitude;
    @SerializedName("DefaultLoginPage")
    private String defaultLoginPage = "";
    @SerializedName("DefaultLongitude")
    private double defaultLongitude;
    @SerializedName("DownloadURL")
    private String downloadUrl = "";
    @SerializedName("EmailOption")
    private int emailOption;
    /**
     * Each external rate or payment URL pairs with an IsExternal...Link boolean below; URL and
     * flag are separate fields, so setting the URL never turns the flag on and clearing the flag
     * never clears the URL.
     */
    @SerializedName("ExternalGasRateLink")
    private String externalGasRateLink = "";
    @SerializedName("ExternalPaymentLink")
    private String externalPaymentLink = "";
    @SerializedName("ExternalPowerRateLink")
    private String externalPowerRateLink = "";
    @SerializedName("ExternalWaterRateLink")
    private String externalWaterRateLink = "";
    @SerializedName("Facebook")
    private String facebook = "";
    @SerializedName("FAQ")
    private String faq = "";
    @SerializedName("GreenButtonUrl")
    private String greenButtonUrl = "";
    @SerializedName("HelpUrl")
    private String helpUrl = "";
    /**
     * Holds the stored form of the image key that getImageKey passes through AppUtils.decodeValue;
     * Gson copies the IMAGE_KEY text straight into this field, so the payload value is treated as
     * already being in that stored form.
     */
    @SerializedName("IMAGE_KEY")
    private String imageKey = "";
    @SerializedName("CompanyUrl")
    private String companyUrl = "";
    @SerializedName("InstagramURL")
    private String instagramUrl = "";
    /**
     * IMonthlyBudgetMaxLimit and MonthlyBudgetMaxLimit are two distinct keys mapped to two fields
     * with their own accessors; neither is derived from or kept in step with the other.
     */
    @SerializedName("IMonthlyBudgetMaxLimit")
    private int iMonthlyBudgetMaxLimit;
    /**
     * The isX booleans are read through getIsX methods. Their setters drop the prefix
     * (setExternalCrashLog, setModernStyle, setUtilityActive), except the four IsExternal...Link
     * flags, whose setters keep it because the setExternal...Link names already belong to the
     * String URL setters.
     */
    @SerializedName("IsExternalCrashLog")
    private boolean isExternalCrashLog;
    @SerializedName("IsExternalGasRateLink")
    private boolean isExternalGasRateLink;
    @SerializedName("IsExternalPaymentLink")
    private boolean isExternalPaymentLink;
    @SerializedName("IsExternalPowerRateLink")
    private boolean isExternalPowerRateLink;
    @SerializedName("IsExternalWaterRateLink")
    private boolean isExternalWaterRateLink;
    @SerializedName("IsModernStyle")
    private boolean isModernStyle;
    @SerializedName("IsUtilityActive")
    private boolean isUtilityActive;
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Logo")
    private String logo = "";
    @SerializedName("Longitude")
    private double longitude;
    @SerializedName("MonthlyBudgetMaxLimit")
    private int monthlyBudgetMaxLimit;
    @SerializedName("NetUsageInversion")
    private boolean netUsageInversion;
    @SerializedName("OffersSchemesUrl")
    private String offersSchemesUrl = "";
    /**
     * Three independent onboarding flags, each false when absent; nothing here keeps them mutually
     * exclusive, so any combination, including all true or all false, can be stored.
     */
    @SerializedName("OnboardingNone")
    private boolean onboardingNone;
    @SerializedName("OnboardingPostLogin")
    private boolean onboardingPostLogin;
    @SerializedName("OnboardingPrelogin")
    private boolean onboardingPrelogin;
    /**
     * Kept in the same stored form as imageKey and held as a String rather than a number;
     * getOtpResendTime decodes it and getOtpResendTimeRaw returns it as stored.
     */
    @SerializedName("OTP_RESEND_TIME")
    private String otpResendTime = "";
    @SerializedName("PdfBillUrl")
    private String pdfBillUrl = "";
    @SerializedName("PrivacyPolicy")
    private String privacyPolicy = "";
    @SerializedName("RegistrationPrivacyPol")
    private String registrationPrivacyPol = "";
    @SerializedName("RegistrationTermCond")
    private String registrationTermCond = "";
    /**
     * ShowDecimal and UptoDecimalPlaces are independent; a place count is kept even when the flag
     * is false, and uptoDecimalPlaces defaults to 0 when absent.
     */
    @SerializedName("ShowDecimal")
    private boolean showDecimal;
    @SerializedName("SolarDays")
    private int solarDays;
    @SerializedName("TermsAndCondition")
    private String termsAndCondition = "";
    @SerializedName("TemplateMasterID")
    private int templateMasterId;
    /**
     * TimeOffset stays an unparsed String both when Gson fills it and through setTimeOffset, so no
     * format is checked here.
     */
    @SerializedName("TimeOffset")
    private String timeOffset = "";
    @SerializedName("Twitter")
    private String twitter = "";
    @SerializedName("UptoDecimalPlaces")
    private int uptoDecimalPlaces;
    @SerializedName("UploadURL")
    private String uploadUrl = "";
    /**
     * Defaults to 12 when Usage_MonthDuration is absent; setUsageMonthDuration stores any int, so
     * 0 or a negative count is accepted as is.
     */
    @SerializedName("Usage_MonthDuration")
    private int usageMonthDuration = 12;
    @SerializedName("UtilityId")
    private int utilityId;
    @SerializedName("UtilityName")
    private String utilityName = "";
    @SerializedName("WaterAllocationUnit")
    private String waterAllocationUnit = "";
    @SerializedName("Youtube")
    private String youtube = "";

    public final String getFaq() {
        return this.faq;
    }

    public final void setCompanyUrl(String value) {
        // checkNotNullParameter throws when value is null, naming the parameter <set-?> in the
        // message; every String setter here does the same except setImageKeyRaw and
        // setOtpResendTimeRaw.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.companyUrl = value;
    }

    public final void setTwitter(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.twitter = value;
    }

    public final String getFacebook() {
        return this.facebook;
    }

    public final void setCompareChartType(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.compareChartType = value;
    }

    public final void setUploadUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.uploadUrl = value;
    }

    public final String getGreenButtonUrl() {
        return this.greenButtonUrl;
    }

    /**
     * Stores any int with no lower bound, so passing 0 replaces the default of 3 outright.
     */
    public final void setCompareLimit(int value) {
        this.compareLimit = value;
    }

    public final void setUptoDecimalPlaces(int value) {
        this.uptoDecimalPlaces = value;
    }

    public final String getHelpUrl() {
        return this.helpUrl;
    }

    public final void setCopyRight(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.copyRight = value;
    }

    public final void setUsageMonthDuration(int value) {
        this.usageMonthDuration = value;
    }

    public final int getIMonthlyBudgetMaxLimit() {
        return this.iMonthlyBudgetMaxLimit;
    }

    public final void setCopyRightEs(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.copyRightEs = value;
    }

    /**
     * Writes the isUtilityActive field that getIsUtilityActive reads; the setter name omits the is
     * prefix.
     */
    public final void setUtilityActive(boolean value) {
        this.isUtilityActive = value;
    }

    /**
     * Decodes on every call instead of caching, so the field always keeps the stored form; a value
     * passed to setImageKey is encoded on the way in and decoded here on the way out.
     */
    public final String getImageKey() {
        return AppUtils.decodeValue(imageKey);
    }

    public final void setCustomerServiceEmail(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.customerServiceEmail = value;
    }

    public final void setUtilityId(int value) {
        this.utilityId = value;
    }

    public final String getInstagramUrl() {
        return this.instagramUrl;
    }

    public final void setCustomerServiceNumber(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.customerServiceNumber = value;
    }

    public final void setUtilityName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.utilityName = value;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final void setDashBoardBannerContent(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.dashBoardBannerContent = value;
    }

    public final void setWaterAllocationUnit(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.waterAllocationUnit = value;
    }

    public final void setDefaultLatitude(double value) {
        this.defaultLatitude = value;
    }

    public final void setYoutube(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.youtube = value;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final void setDefaultLoginPage(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.defaultLoginPage = value;
    }

    public final int getMonthlyBudgetMaxLimit() {
        return this.monthlyBudgetMaxLimit;
    }

    public final void setDefaultLongitude(double value) {
        this.defaultLongitude = value;
    }

    /**
     * Returns the stored flag only; this class applies no inversion to any usage figure itself.
     */
    public final boolean getNetUsageInversion() {
        return this.netUsageInversion;
    }

    public final void setDownloadUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.downloadUrl = value;
    }

    public final String getOffersSchemesUrl() {
        return this.offersSchemesUrl;
    }

    public final void setEmailOption(int value) {
        this.emailOption = value;
    }

    public final boolean getOnboardingNone() {
        return this.onboardingNone;
    }

    public final void setExternalCrashLog(boolean value) {
        this.isExternalCrashLog = value;
    }

    /**
     * Sets only the gas rate URL; the boolean that pairs with it is written through
     * setIsExternalGasRateLink.
     */
    public final void setExternalGasRateLink(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.externalGasRateLink = value;
    }

    public final boolean getOnboardingPostLogin() {
        return this.onboardingPostLogin;
    }

    /**
     * Writes the isExternalGasRateLink flag; the similarly named setExternalGasRateLink takes a
     * String and writes the URL instead.
     */
    public final void setIsExternalGasRateLink(boolean value) {
        this.isExternalGasRateLink = value;
    }

    public final boolean getOnboardingPrelogin() {
        return this.onboardingPrelogin;
    }

    /**
     * Runs the stored otpResendTime through AppUtils.decodeValue on each call; values loaded by
     * Gson and values written by setOtpResendTime are both in stored form, so both come back
     * decoded.
     */
    public final String getOtpResendTime() {
        return AppUtils.decodeValue(otpResendTime);
    }

    public final void setExternalPaymentLink(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.externalPaymentLink = value;
    }

    public final void setIsExternalPaymentLink(boolean value) {
        this.isExternalPaymentLink = value;
    }

    /**
     * Returns the stored form with no decoding; passing the result back to setOtpResendTimeRaw
     * leaves the field exactly as it was, giving a round trip without any conversion.
     */
    public final String getOtpResendTimeRaw() {
        return this.otpResendTime;
    }

    public final String getPdfBillUrl() {
        return this.pdfBillUrl;
    }

    public final void setExternalPowerRateLink(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.externalPowerRateLink = value;
    }

    public final String getPrivacyPolicy() {
        return this.privacyPolicy;
    }

    public final void setIsExternalPowerRateLink(boolean value) {
        this.isExternalPowerRateLink = value;
    }

    public final String getRegistrationPrivacyPol() {
        return this.registrationPrivacyPol;
    }

    public final void setExternalWaterRateLink(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.externalWaterRateLink = value;
    }

    public final String getRegistrationTermCond() {
        return this.registrationTermCond;
    }

    public final void setIsExternalWaterRateLink(boolean value) {
        this.isExternalWaterRateLink = value;
    }

    /**
     * Reads the field Gson fills from the ConfigurabledaysBill key.
     */
    public final int getConfigurableDaysBill() {
        return this.configurableDaysBill;
    }

    public final void setFaq(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.faq = value;
    }

    public final boolean getShowDecimal() {
        return this.showDecimal;
    }

    public final void setFacebook(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.facebook = value;
    }

    public final int getSolarDays() {
        return this.solarDays;
    }

    public final void setGreenButtonUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.greenButtonUrl = value;
    }

    public final int getTemplateMasterId() {
        return this.templateMasterId;
    }

    public final void setHelpUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.helpUrl = value;
    }

    public final int getAmbTemplateTypeId() {
        return this.ambTemplateTypeId;
    }

    public final String getTermsAndCondition() {
        return this.termsAndCondition;
    }

    public final void setIMonthlyBudgetMaxLimit(int value) {
        this.iMonthlyBudgetMaxLimit = value;
    }

    public final String getAmbTemplateTypeName() {
        return this.ambTemplateTypeName;
    }

    public final String getTimeOffset() {
        return this.timeOffset;
    }

    /**
     * Encodes before storing so the field keeps the same form that getImageKey decodes and that
     * Gson loads from IMAGE_KEY; the null check names the parameter imageKey rather than <set-?>.
     */
    public final void setImageKey(String imageKey) {
        Intrinsics.checkNotNullParameter(imageKey, "imageKey");
        this.imageKey = AppUtils.encodeValue(imageKey);
    }

    public final int getAmhTemplateTypeId() {
        return this.amhTemplateTypeId;
    }

    public final String getTwitter() {
        return this.twitter;
    }

    /**
     * Stores the value unchanged and skips the null check, so it expects text already in encoded
     * form; a plain key written here would still go through decodeValue in getImageKey.
     */
    public final void setImageKeyRaw(String value) {
        this.imageKey = value;
    }

    public final String getAmhTemplateTypeName() {
        return this.amhTemplateTypeName;
    }

    public final String getUploadUrl() {
        return this.uploadUrl;
    }

    public final void setInstagramUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.instagramUrl = value;
    }

    public final String getBillingEnquiriesEmail() {
        return this.billingEnquiriesEmail;
    }

    public final int getUptoDecimalPlaces() {
        return this.uptoDecimalPlaces;
    }

    /**
     * Writes Latitude, not DefaultLatitude, which has its own setter.
     */
    public final void setLatitude(double value) {
        this.latitude = value;
    }

    public final String getBillingEnquiriesNumber() {
        return this.billingEnquiriesNumber;
    }

    public final int getUsageMonthDuration() {
        return this.usageMonthDuration;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final void setLogo(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.logo = value;
    }

    public final int getCalendarOrBilling() {
        return this.calendarOrBilling;
    }

    public final int getUtilityId() {
        return this.utilityId;
    }

    public final void setLongitude(double value) {
        this.longitude = value;
    }

    public final String getCaptcha() {
        return this.captcha;
    }

    public final String getUtilityName() {
        return this.utilityName;
    }

    /**
     * Writes the isModernStyle field read by getIsModernStyle.
     */
    public final void setModernStyle(boolean value) {
        this.isModernStyle = value;
    }

    public final int getChartOrientation() {
        return this.chartOrientation;
    }

    public final String getWaterAllocationUnit() {
        return this.waterAllocationUnit;
    }

    public final void setMonthlyBudgetMaxLimit(int value) {
        this.monthlyBudgetMaxLimit = value;
    }

    public final String getCompanyUrl() {
        return this.companyUrl;
    }

    public final String getYoutube() {
        return this.youtube;
    }

    public final void setNetUsageInversion(boolean value) {
        this.netUsageInversion = value;
    }

    public final String getCompareChartType() {
        return this.compareChartType;
    }

    /**
     * Reads the flag written by setExternalCrashLog, which drops the is prefix.
     */
    public final boolean getIsExternalCrashLog() {
        return this.isExternalCrashLog;
    }

    public final void setOffersSchemesUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.offersSchemesUrl = value;
    }

    public final int getCompareLimit() {
        return this.compareLimit;
    }

    public final boolean getIsExternalGasRateLink() {
        return this.isExternalGasRateLink;
    }

    public final void setOnboardingNone(boolean value) {
        this.onboardingNone = value;
    }

    public final boolean getIsExternalPaymentLink() {
        return this.isExternalPaymentLink;
    }

    public final void setOnboardingPostLogin(boolean value) {
        this.onboardingPostLogin = value;
    }

    public final boolean getIsExternalPowerRateLink() {
        return this.isExternalPowerRateLink;
    }

    public final void setOnboardingPrelogin(boolean value) {
        this.onboardingPrelogin = value;
    }

    /**
     * Encodes through AppUtils.encodeValue before storing, matching the form that getOtpResendTime
     * decodes.
     */
    public final void setOtpResendTime(String otpResendTime) {
        Intrinsics.checkNotNullParameter(otpResendTime, "otpResendTime");
        this.otpResendTime = AppUtils.encodeValue(otpResendTime);
    }

    public final String getCopyRight() {
        return this.copyRight;
    }

    public final boolean getIsExternalWaterRateLink() {
        return this.isExternalWaterRateLink;
    }

    /**
     * Stores the value as given, with no encoding and no null check, so the caller must pass the
     * already-encoded form, such as a value returned by getOtpResendTimeRaw.
     */
    public final void setOtpResendTimeRaw(String value) {
        this.otpResendTime = value;
    }

    public final String getCopyRightEs() {
        return this.copyRightEs;
    }

    public final String getCustomerServiceEmail() {
        return this.customerServiceEmail;
    }

    public final String getCustomerServiceNumber() {
        return this.customerServiceNumber;
    }

    public final boolean getIsModernStyle() {
        return this.isModernStyle;
    }

    public final String getDashBoardBannerContent() {
        return this.dashBoardBannerContent;
    }

    public final boolean getIsUtilityActive() {
        return this.isUtilityActive;
    }

    public final void setPdfBillUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.pdfBillUrl = value;
    }

    public final double getDefaultLatitude() {
        return this.defaultLatitude;
    }

    public final void setAmbTemplateTypeId(int value) {
        this.ambTemplateTypeId = value;
    }

    public final void setPrivacyPolicy(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.privacyPolicy = value;
    }

    public final String getDefaultLoginPage() {
        return this.defaultLoginPage;
    }

    public final void setAmbTemplateTypeName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.ambTemplateTypeName = value;
    }

    public final void setRegistrationPrivacyPol(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.registrationPrivacyPol = value;
    }

    public final double getDefaultLongitude() {
        return this.defaultLongitude;
    }

    public final void setAmhTemplateTypeId(int value) {
        this.amhTemplateTypeId = value;
    }

    public final void setRegistrationTermCond(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.registrationTermCond = value;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final void setAmhTemplateTypeName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.amhTemplateTypeName = value;
    }

    public final void setConfigurableDaysBill(int value) {
        this.configurableDaysBill = value;
    }

    public final int getEmailOption() {
        return this.emailOption;
    }

    public final void setBillingEnquiriesEmail(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.billingEnquiriesEmail = value;
    }

    public final void setShowDecimal(boolean value) {
        this.showDecimal = value;
    }

    public final String getExternalGasRateLink() {
        return this.externalGasRateLink;
    }

    public final void setBillingEnquiriesNumber(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.billingEnquiriesNumber = value;
    }

    public final void setSolarDays(int value) {
        this.solarDays = value;
    }

    public final String getExternalPaymentLink() {
        return this.externalPaymentLink;
    }

    public final void setCalendarOrBilling(int value) {
        this.calendarOrBilling = value;
    }

    public final void setTemplateMasterId(int value) {
        this.templateMasterId = value;
    }

    public final String getExternalPowerRateLink() {
        return this.externalPowerRateLink;
    }

    public final void setCaptcha(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.captcha = value;
    }

    public final void setTermsAndCondition(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.termsAndCondition = value;
    }

    public final String getExternalWaterRateLink() {
        return this.externalWaterRateLink;
    }

    public final void setChartOrientation(int value) {
        this.chartOrientation = value;
    }

    public final void setTimeOffset(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.timeOffset = value;
    }

}
