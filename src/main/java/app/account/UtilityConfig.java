/*
 * Turns the app-configuration JSON object into a UtilityConfig holding six lists: utility
 * settings, metric key/value pairs, read-right roles, theme settings, banners and outage-polygon
 * theme rows. UtilityConfigParser.parse reads each top-level array in turn, treats a missing array
 * as empty, and maps every entry field by field through the model setters. Along the way it builds
 * absolute URLs from relative paths, copies two shared configuration values into every utility
 * entry, and writes two theme values straight into PreferenceStore, so parsing has effects beyond
 * the returned object.
 */
package app.account;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config2.PreferenceStore;
import app.util2.AppUtils;
import app.util2.UrlBuilder;

public final class UtilityConfig {

    /**
     * Null on a freshly constructed instance; parse assigns it a list, which is empty when the
     * source array is absent.
     */
    public ArrayList<AppConfig> utilities;

    public ArrayList<MetricSystem> metricSystems;

    public ArrayList<ReadRightRole> readRightRoles;

    public ArrayList<ThemeConfig> themeConfigs;

    public ArrayList<BannerInfo> banners;

    /**
     * Filled from the "OuatgePolygonTheme" array, and the key must match that exact spelling.
     */
    public ArrayList<ConfigEntry> outagePolygonThemes;

    /**
     * A shared parser with no state of its own; parse creates a new UtilityConfig on every call.
     */
    public static final UtilityConfigParser parser = new UtilityConfigParser();

    public static final class UtilityConfigParser {

        /**
         * Each section follows one pattern. optJSONArray returns null for an absent or non-array
         * key, the length then falls back to 0, and the loop adds nothing, so the field gets an
         * empty list instead of null. The sections run in a fixed order, so the theme section's
         * preference writes happen only after all utilities have been parsed.
         */
        public final UtilityConfig parse(JSONObject jsonObject) {
            UtilityConfig utilityConfig = new UtilityConfig();

            // Parse utilities
            JSONArray utilityJsonArray = jsonObject.optJSONArray("GetUtilityData");
            ArrayList<AppConfig> utilities = new ArrayList<AppConfig>();
            // The ternary covers the absent-array case; with length 0 the loop body, which
            // dereferences utilityJsonArray, never runs.
            int length = utilityJsonArray != null ? utilityJsonArray.length() : 0;
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject2 = utilityJsonArray.optJSONObject(i);
                AppConfig appConfig = new AppConfig();
                // optInt, optBoolean and optDouble fall back to 0, false and NaN when a key is
                // missing or cannot be converted, so absent settings reach AppConfig as those
                // values.
                appConfig.setUtilityId(jsonObject2.optInt("UtilityId"));
                String logo = jsonObject2.optString("Logo");
                appConfig.setLogo(logo);
                String copyright = jsonObject2.optString("Copyright");
                appConfig.setCopyRight(copyright);
                String customerServiceNumber = jsonObject2.optString("CustomerServiceNumber");
                appConfig.setCustomerServiceNumber(customerServiceNumber);
                String customerServiceEmail = jsonObject2.optString("CustomerServiceEmail");
                appConfig.setCustomerServiceEmail(customerServiceEmail);
                String billingEnquiriesNumber = jsonObject2.optString("BillingEnquiriesNumber");
                appConfig.setBillingEnquiriesNumber(billingEnquiriesNumber);
                String billingEnquiriesEmail = jsonObject2.optString("BillingEnquiriesEmail");
                appConfig.setBillingEnquiriesEmail(billingEnquiriesEmail);
                String facebook = jsonObject2.optString("Facebook");
                appConfig.setFacebook(facebook);
                String twitter = jsonObject2.optString("Twitter");
                appConfig.setTwitter(twitter);
                String youtube = jsonObject2.optString("Youtube");
                appConfig.setYoutube(youtube);
                String registrationTermCond = jsonObject2.optString("RegistrationTermCond");
                appConfig.setRegistrationTermCond(registrationTermCond);
                String registrationPrivacyPol = jsonObject2.optString("RegistrationPrivacyPol");
                appConfig.setRegistrationPrivacyPol(registrationPrivacyPol);
                String defaultLoginPage = jsonObject2.optString("DefaultLoginPage");
                appConfig.setDefaultLoginPage(defaultLoginPage);
                String compareChartType = jsonObject2.optString("CompareChartType");
                appConfig.setCompareChartType(compareChartType);
                appConfig.setChartOrientation(jsonObject2.optInt("ChartOrientation"));
                appConfig.setIsExternalPowerRateLink(jsonObject2.optBoolean("IsExternalPowerRateLink"));
                String externalPowerRateLink = jsonObject2.optString("ExternalPowerRateLink");
                appConfig.setExternalPowerRateLink(externalPowerRateLink);
                appConfig.setIsExternalWaterRateLink(jsonObject2.optBoolean("IsExternalWaterRateLink"));
                String externalWaterRateLink = jsonObject2.optString("ExternalWaterRateLink");
                appConfig.setExternalWaterRateLink(externalWaterRateLink);
                appConfig.setIsExternalGasRateLink(jsonObject2.optBoolean("IsExternalGasRateLink"));
                String externalGasRateLink = jsonObject2.optString("ExternalGasRateLink");
                appConfig.setExternalGasRateLink(externalGasRateLink);
                appConfig.setExternalCrashLog(jsonObject2.optBoolean("IsExternalCrashLog"));
                appConfig.setEmailOption(jsonObject2.optInt("EmailOption"));
                appConfig.setModernStyle(jsonObject2.optBoolean("IsModernStyle"));
                appConfig.setMonthlyBudgetMaxLimit(jsonObject2.optInt("MonthlyBudgetMaxLimit"));
                appConfig.setNetUsageInversion(jsonObject2.optBoolean("NetUsageInversion"));
                appConfig.setIMonthlyBudgetMaxLimit(jsonObject2.optInt("IMonthlyBudgetMaxLimit"));
                appConfig.setShowDecimal(jsonObject2.optBoolean("ShowDecimal"));
                appConfig.setUptoDecimalPlaces(jsonObject2.optInt("UptoDecimalPlaces"));
                String waterAllocationUnit = jsonObject2.optString("WaterAllocationUnit");
                appConfig.setWaterAllocationUnit(waterAllocationUnit);
                appConfig.setSolarDays(jsonObject2.optInt("SolarDays"));
                appConfig.setCalendarOrBilling(jsonObject2.optInt("CalendarOrBilling"));
                String copyRightEs = jsonObject2.optString("CopyRightES");
                appConfig.setCopyRightEs(copyRightEs);
                String utilityName = jsonObject2.optString("UtilityName");
                appConfig.setUtilityName(utilityName);
                String instagramUrl = jsonObject2.optString("InstagramURL");
                appConfig.setInstagramUrl(instagramUrl);
                appConfig.setDefaultLatitude(jsonObject2.optDouble("DefaultLatitude"));
                appConfig.setDefaultLongitude(jsonObject2.optDouble("DefaultLongitude"));
                appConfig.setLatitude(jsonObject2.optDouble("Latitude"));
                appConfig.setLongitude(jsonObject2.optDouble("Longitude"));
                appConfig.setTemplateMasterId(jsonObject2.optInt("TemplateMasterID"));
                appConfig.setAmhTemplateTypeId(jsonObject2.optInt("AMHTemplateTypeID"));
                String amhTemplateTypeName = jsonObject2.optString("AMHTemplateTypeName");
                appConfig.setAmhTemplateTypeName(amhTemplateTypeName);
                appConfig.setAmbTemplateTypeId(jsonObject2.optInt("AMBTemplateTypeID"));
                String ambTemplateTypeName = jsonObject2.optString("AMBTemplateTypeName");
                appConfig.setAmbTemplateTypeName(ambTemplateTypeName);
                String captcha = jsonObject2.optString("Captcha");
                appConfig.setCaptcha(captcha);
                appConfig.setIsExternalPaymentLink(jsonObject2.optBoolean("IsExternalPaymentLink"));
                String externalPaymentLink = jsonObject2.optString("ExternalPaymentLink");
                appConfig.setExternalPaymentLink(externalPaymentLink);
                // The relative path is appended directly to a fixed portal base. A missing
                // UploadURL leaves just the base, and a value such as "files/up" gives the base
                // followed by "files/up". The download, PDF bill, FAQ and green-button URLs below
                // follow the same rule.
                String uploadUrl = "https://web.example/portal/".concat(jsonObject2.optString("UploadURL"));
                appConfig.setUploadUrl(uploadUrl);
                String downloadUrl = "https://web.example/portal/".concat(jsonObject2.optString("DownloadURL"));
                appConfig.setDownloadUrl(downloadUrl);
                String pdfBillUrl = "https://web.example/portal/".concat(jsonObject2.optString("PdfBillUrl"));
                appConfig.setPdfBillUrl(pdfBillUrl);
                String faqUrl = "https://web.example/portal/".concat(jsonObject2.optString("FAQ"));
                appConfig.setFaq(faqUrl);
                // Unlike the portal links above, the help and company URLs are stored exactly as
                // received.
                String helpUrl = jsonObject2.optString("HelpUrl");
                appConfig.setHelpUrl(helpUrl);
                String companyUrl = jsonObject2.optString("CompanyUrl");
                appConfig.setCompanyUrl(companyUrl);
                // Utility ID 4 replaces the utility name with a fixed type string; every other ID
                // uses UtilityName. This value becomes the type query parameter on both the terms
                // and privacy links.
                String utilityType = appConfig.getUtilityId() == 4 ? "TPSOLAR" : appConfig.getUtilityName();
                // The result is the login base, then the TermsAndCondition path, then
                // "?mob=true&type=" and the type. For example, path "Terms.aspx" with utility name
                // "City" ends in "Terms.aspx?mob=true&type=City". The type is appended as-is,
                // without URL encoding.
                String termsUrl = android.support.v4.media.SharedHelpers.builderOf("https://web.example/login/")
                        .append(jsonObject2.optString("TermsAndCondition")).append("?mob=true&type=").append(utilityType)
                        .toString();
                appConfig.setTermsAndCondition(termsUrl);
                // Has the same shape as the terms link but is built with plain string
                // concatenation.
                String privacyPolicyUrl = "https://web.example/login/" + jsonObject2.optString("PrivacyPolicy") + "?mob=true&type=" + utilityType;
                appConfig.setPrivacyPolicy(privacyPolicyUrl);
                String greenButtonUrl = "https://web.example/portal/".concat(jsonObject2.optString("GreenButtonUrl"));
                appConfig.setGreenButtonUrl(greenButtonUrl);
                String timeOffset = jsonObject2.optString("TimeOffset");
                appConfig.setTimeOffset(timeOffset);
                String dashBoardBannerContent = jsonObject2.optString("dashBoardBannerContent");
                appConfig.setDashBoardBannerContent(dashBoardBannerContent);
                appConfig.setOnboardingPrelogin(jsonObject2.optBoolean("OnboardingPrelogin"));
                appConfig.setOnboardingPostLogin(jsonObject2.optBoolean("OnboardingPostLogin"));
                appConfig.setOnboardingNone(jsonObject2.optBoolean("OnboardingNone"));
                // Passing the current getter value as the fallback keeps AppConfig's own default
                // when the key is absent, instead of dropping to 0.
                appConfig.setUsageMonthDuration(jsonObject2.optInt("Usage_MonthDuration", appConfig.getUsageMonthDuration()));
                appConfig.setCompareLimit(jsonObject2.optInt("CompareLimit", appConfig.getCompareLimit()));
                // ConfigurabledaysBill is read as text and converted with 0 as the fallback; the
                // key, including its lower-case "days", must match exactly.
                appConfig.setConfigurableDaysBill(AppUtils.parseIntOrDefault(jsonObject2.optString("ConfigurabledaysBill"), 0));
                appConfig.setUtilityActive(jsonObject2.optBoolean("IsUtilityActive"));
                // Built only from constants, so every utility entry gets the same offers link
                // carrying id=OffersAndSchemes, whatever the JSON holds.
                UrlBuilder urlBuilder = new UrlBuilder("https://web.example/login/Content.aspx");
                UrlBuilder.addParam(urlBuilder, "id", "OffersAndSchemes");
                String url = urlBuilder.build();
                appConfig.setOffersSchemesUrl(url);
                // Read from the outer object rather than the utility entry and scanned again for
                // each utility, so all utilities receive the same OCR and OTP values.
                JSONArray configurationValues = jsonObject.optJSONArray("ConfigurationValues");
                for (int k = 0; k < configurationValues.length(); k++){
                    // If a key name appears more than once, the last matching entry wins, because
                    // each match overwrites the previous setter call. Entries with any other key
                    // name are ignored.
                    if (Objects.equals(configurationValues.optJSONObject(k).optString("KeyName"), "OCR_KEY_Android")) {
                        String value = configurationValues.optJSONObject(k).optString("Value");
                        appConfig.setImageKeyRaw(value);
                    }
                    if (Objects.equals(configurationValues.optJSONObject(k).optString("KeyName"), "OTPResendTime")) {
                        String value = configurationValues.optJSONObject(k).optString("Value");
                        appConfig.setOtpResendTimeRaw(value);
                    }
                }
                utilities.add(appConfig);
            }
            utilityConfig.utilities = utilities;
            // Parse metric systems
            JSONArray jsonArray2 = jsonObject.optJSONArray("GetMetricSystemData");
            // Metric entries keep array order; only Key and Value are read, so sortOrder stays 0.
            ArrayList<MetricSystem> metricSystems = new ArrayList<>();
            int length2 = jsonArray2 != null ? jsonArray2.length() : 0;
            for (int i = 0; i < length2; i++) {
                JSONObject jsonObject2 = jsonArray2.optJSONObject(i);
                MetricSystem metricSystem = new MetricSystem();
                String key = jsonObject2.optString("Key");
                metricSystem.setKey(key);
                String value = jsonObject2.optString("Value");
                metricSystem.setValue(value);
                metricSystems.add(metricSystem);
            }
            utilityConfig.metricSystems = metricSystems;
            // Parse read right roles
            JSONArray jsonArray3 = jsonObject.optJSONArray("GetReadRightRoleData");
            ArrayList<ReadRightRole> readRightRoles = new ArrayList<>();
            int length3 = jsonArray3 != null ? jsonArray3.length() : 0;
            for (int i = 0; i < length3; i++) {
                JSONObject jsonObject2 = jsonArray3.optJSONObject(i);
                ReadRightRole readRightRole = new ReadRightRole();
                // A missing RoleID gives 0 and a missing RightName gives an empty string.
                readRightRole.setRoleId(jsonObject2.optInt("RoleID"));
                String rightName = jsonObject2.optString("RightName");
                readRightRole.setRightName(rightName);
                readRightRoles.add(readRightRole);
            }
            utilityConfig.readRightRoles = readRightRoles;
            // Parse theme configurations
            JSONArray jsonArray4 = jsonObject.optJSONArray("GetThemeConfiguration");
            ArrayList<ThemeConfig> themeConfigs = new ArrayList<>();
            int length4 = jsonArray4 != null ? jsonArray4.length() : 0;
            for (int i = 0; i < length4; i++) {
                JSONObject jsonObject2 = jsonArray4.optJSONObject(i);
                ThemeConfig themeConfig = new ThemeConfig();
                themeConfig.setConfigId(jsonObject2.optInt("ConfigID"));
                themeConfig.setUtilityId(jsonObject2.optInt("UtilityID"));
                String moduleName = jsonObject2.optString("ModuleName");
                themeConfig.setModuleName(moduleName);
                String configOption = jsonObject2.optString("ConfigOption");
                themeConfig.setConfigOption(configOption);
                String configValue = jsonObject2.optString("ConfigValue");
                themeConfig.setConfigValue(configValue);

                // As a side effect of parsing, the value of config ID 48 is stored under the
                // button-colour preference key and that of ID 50 under the theme-colour key. If
                // several entries share one of these IDs, the last entry's value is what remains
                // stored; if none has it, that preference is left untouched.
                if (themeConfig.getConfigId() == 48) {
                    PreferenceStore.putString("com.pelnelio.scm.button_color", themeConfig.getConfigValue());
                }
                if (themeConfig.getConfigId() == 50) {
                    PreferenceStore.putString("com.pelnelio.scm.theme_color", themeConfig.getConfigValue());
                }
                // Every theme entry, including those with IDs 48 and 50, is still kept in the
                // returned list.
                themeConfigs.add(themeConfig);
            }
            utilityConfig.themeConfigs = themeConfigs;
            // Parse banner configurations
            JSONArray jsonArray5 = jsonObject.optJSONArray("GetBannerURLInfo");
            ArrayList<BannerInfo> banners = new ArrayList<>();
            int length5 = jsonArray5 != null ? jsonArray5.length() : 0;
            for (int i = 0; i < length5; i++) {
                JSONObject jsonObject2 = jsonArray5.optJSONObject(i);
                BannerInfo bannerInfo = new BannerInfo();
                String bannerContent = jsonObject2.optString("BannerContent");
                bannerInfo.setBannerContent(bannerContent);
                String linkUrl = jsonObject2.optString("LinkURL");
                bannerInfo.setLinkUrl(linkUrl);
                // NavigationMode is false when absent.
                bannerInfo.setNavigationMode(jsonObject2.optBoolean("NavigationMode"));
                banners.add(bannerInfo);
            }
            utilityConfig.banners = banners;
            // Parse outage polygon themes
            JSONArray jsonArray6 = jsonObject.optJSONArray("OuatgePolygonTheme");
            ArrayList<ConfigEntry> outagePolygonThemes = new ArrayList<>();
            int length6 = jsonArray6 != null ? jsonArray6.length() : 0;
            for (int i = 0; i < length6; i++) {
                JSONObject jsonObject2 = jsonArray6.optJSONObject(i);
                // Outage polygon rows carry the same fields as theme rows but go into ConfigEntry
                // objects and cause no preference writes.
                ConfigEntry configEntry = new ConfigEntry();
                configEntry.setConfigId(jsonObject2.optInt("ConfigID"));
                configEntry.setUtilityId(jsonObject2.optInt("UtilityID"));
                String moduleName = jsonObject2.optString("ModuleName");
                configEntry.setModuleName(moduleName);
                String configOption = jsonObject2.optString("ConfigOption");
                configEntry.setConfigOption(configOption);
                String configValue = jsonObject2.optString("ConfigValue");
                configEntry.setConfigValue(configValue);
                outagePolygonThemes.add(configEntry);
            }
            utilityConfig.outagePolygonThemes = outagePolygonThemes;
            // Every list field on the returned object is non-null.
            return utilityConfig;
        }
    }
}
