package app.maintenance;

import org.json.JSONObject;

/**
 * The signed-in user's record: one row of LogInUserTable (LogInUserDaoImpl writes it, the account
 * tasks read it back) and one entry of the login response's "Table". SharedUser keeps the current
 * one, read back from the saved login JSON through Companion.fromJson.
 */
public final class UserProfile {
    /** UI. */
    public String userId = "";

    /** Name. */
    public String name;

    /** Addressid. */
    public String addressId;

    /** Address. */
    public String address = "";

    /** UtilityPackages. */
    public String utilityPackages;

    /** SwipScreen. */
    public String swipScreen;

    /** AN. */
    public String accountNumber = "";

    /** TV. */
    public String tv;

    /** MeterType. */
    public String meterType;

    /** HomeInfoStatus. */
    public String homeInfoStatus;

    /** LanguageCode. */
    public String languageCode;

    /** isEnableHideShow. */
    public String isEnableHideShow;

    /** CustomerType. */
    public String customerType;

    /** isShowGallon. */
    public String isShowGallon;

    /** isShowHCF. */
    public String isShowHcf;

    /** PaymentMode. */
    public String paymentMode;

    /** EI. */
    public String ei = "";

    /** IsDefaultAccount (stored as 0 or 1). */
    public boolean isDefaultAccount;

    /** timeOffset. */
    public String timeOffset;

    /** CityName. */
    public String cityName;

    /** UtilityAccountNumber. */
    public String utilityAccountNumber = "";

    /** timeZone. */
    public String timeZone;

    /** TemplateTypeId_HomeBusiness. */
    public String templateTypeIdHomeBusiness;

    /** CustomerNo. */
    public String customerNo = "";

    /** CustomerTypeDesc. */
    public String customerTypeDesc;

    /** CustomAttribute1: sent back with the audit information. */
    public String customAttribute;

    /** DefaultPaymentType. */
    public String defaultPaymentType;

    /** AccountID. */
    public String accountId;

    /** IsExternalPowerRateLink. */
    public String isExternalPowerRateLink;

    /** IsExternalWaterRateLink. */
    public String isExternalWaterRateLink;

    /** IsExternalGasRateLink. */
    public String isExternalGasRateLink;

    /** IsExternalPaymentLink. */
    public String isExternalPaymentLink;

    /** DashboardView. */
    public String dashboardView;

    /** ThermostatVersion. */
    public String thermostatVersion;

    /** ExternalPowerRateLink. */
    public String externalPowerRateLink;

    /** ExternalWaterRateLink. */
    public String externalWaterRateLink;

    /** ExternalGasRateLink. */
    public String externalGasRateLink;

    /** ExternalPaymentLink. */
    public String externalPaymentLink;

    /** roleId. */
    public String roleId;

    /** isModernStyle (stored as 0 or 1). */
    public boolean isModernStyle;

    /** FirstName. */
    public String firstName;

    /** LastName. */
    public String lastName;

    /** PC. */
    public String pc = "";

    /** AC. */
    public String ac = "";

    /** UserName. */
    public String userName = "";

    /** ContactType. */
    public String contactType;

    /** PAYMENTCONFIG. */
    public String paymentConfig;

    /** ModuleId_HomeBusiness. */
    public String moduleIdHomeBusiness;

    /** UptoDecimalPlaces. */
    public String uptoDecimalPlaces;

    /** IsCSRFirstLogin. */
    public String isCsrFirstLogin;

    /** StateName. */
    public String stateName;

    /** CountryName. */
    public String countryName;

    // Further values of the login response's user entry (not stored in LogInUserTable).
    public String email;
    /**
     * Email and EmailId are separate keys. parse fills each only from its own key, with null when
     * it is missing.
     */
    public String emailId;
    public String mobileNumber;
    public String mobile;
    public String phone;
    public String secondaryPhone;
    public String customerName;
    /**
     * parse sets this to null when NickName is missing, so "" only holds for profiles not built by
     * parse.
     */
    public String nickName = "";
    public String ssn;
    public String loginType;
    public String loginId;
    public String loginName;
    public String loginUserName;
    public String deviceName;
    public String platform;
    public String loginFlag;
    public String accountFlag;
    public String stateFlag;
    /**
     * Token, LoginToken and SessionToken are read from three separate keys, and none is derived
     * from another.
     */
    public String token;
    public String loginToken;
    public String sessionToken;
    /** The user's own code for the refer-a-friend screen. */
    public String referralCode;

    /** The login response's entry skipped multi-factor authentication. */
    public boolean skipMfa;

    /** The JSON entry this profile was read from; saved as the login data and read back by fromJson. */
    public JSONObject loginData;

    /**
     * Companion and companion are one instance.
     */
    public static final Companion Companion = new Companion();

    public static final Companion companion = Companion;

    /**
     * Setters assign the value as given, null included. Only parse applies fallbacks.
     */
    public final void setUserId(String value) {
        this.userId = value;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final void setAddressId(String value) {
        this.addressId = value;
    }

    public final void setAddress(String value) {
        this.address = value;
    }

    public final void setUtilityPackages(String value) {
        this.utilityPackages = value;
    }

    public final void setSwipScreen(String value) {
        this.swipScreen = value;
    }

    public final void setAccountNumber(String value) {
        this.accountNumber = value;
    }

    public final void setTv(String value) {
        this.tv = value;
    }

    public final void setMeterType(String value) {
        this.meterType = value;
    }

    public final void setHomeInfoStatus(String value) {
        this.homeInfoStatus = value;
    }

    public final void setLanguageCode(String value) {
        this.languageCode = value;
    }

    public final void setEnableHideShow(String value) {
        this.isEnableHideShow = value;
    }

    public final void setCustomerType(String value) {
        this.customerType = value;
    }

    public final void setShowGallon(String value) {
        this.isShowGallon = value;
    }

    public final void setShowHcf(String value) {
        this.isShowHcf = value;
    }

    /**
     * paymentMode is the only field with a getter here; the rest are read directly.
     */
    public final String getPaymentMode() {
        return this.paymentMode;
    }

    public final void setPaymentMode(String value) {
        this.paymentMode = value;
    }

    public final void setEi(String value) {
        this.ei = value;
    }

    public final void setTimeOffset(String value) {
        this.timeOffset = value;
    }

    public final void setCityName(String value) {
        this.cityName = value;
    }

    public final void setUtilityAccountNumber(String value) {
        this.utilityAccountNumber = value;
    }

    public final void setTimeZone(String value) {
        this.timeZone = value;
    }

    public final void setTemplateTypeIdHomeBusiness(String value) {
        this.templateTypeIdHomeBusiness = value;
    }

    public final void setCustomerNo(String value) {
        this.customerNo = value;
    }

    public final void setCustomerTypeDesc(String value) {
        this.customerTypeDesc = value;
    }

    public final void setDefaultPaymentType(String value) {
        this.defaultPaymentType = value;
    }

    public final void setAccountId(String value) {
        this.accountId = value;
    }

    /**
     * This sets the IsExternalPowerRateLink flag. The link itself goes through
     * setExternalPowerRateLink.
     */
    public final void setExternalPowerRateLinkFlag(String value) {
        this.isExternalPowerRateLink = value;
    }

    /**
     * This sets the flag, not the link; see setExternalWaterRateLink.
     */
    public final void setExternalWaterRateLinkFlag(String value) {
        this.isExternalWaterRateLink = value;
    }

    /**
     * This sets the flag, not the link; see setExternalGasRateLink.
     */
    public final void setExternalGasRateLinkFlag(String value) {
        this.isExternalGasRateLink = value;
    }

    /**
     * This sets the flag, not the link; see setExternalPaymentLink.
     */
    public final void setExternalPaymentLinkFlag(String value) {
        this.isExternalPaymentLink = value;
    }

    public final void setDashboardView(String value) {
        this.dashboardView = value;
    }

    public final void setThermostatVersion(String value) {
        this.thermostatVersion = value;
    }

    public final void setExternalPowerRateLink(String value) {
        this.externalPowerRateLink = value;
    }

    public final void setExternalWaterRateLink(String value) {
        this.externalWaterRateLink = value;
    }

    public final void setExternalGasRateLink(String value) {
        this.externalGasRateLink = value;
    }

    public final void setExternalPaymentLink(String value) {
        this.externalPaymentLink = value;
    }

    public final void setRoleId(String value) {
        this.roleId = value;
    }

    public final void setFirstName(String value) {
        this.firstName = value;
    }

    public final void setLastName(String value) {
        this.lastName = value;
    }

    public final void setPc(String value) {
        this.pc = value;
    }

    public final void setAc(String value) {
        this.ac = value;
    }

    public final void setUserName(String value) {
        this.userName = value;
    }

    public final void setContactType(String value) {
        this.contactType = value;
    }

    public final void setPaymentConfig(String value) {
        this.paymentConfig = value;
    }

    public final void setModuleIdHomeBusiness(String value) {
        this.moduleIdHomeBusiness = value;
    }

    public final void setUptoDecimalPlaces(String value) {
        this.uptoDecimalPlaces = value;
    }

    public final void setIsCsrFirstLogin(String value) {
        this.isCsrFirstLogin = value;
    }

    public final void setStateName(String value) {
        this.stateName = value;
    }

    public final void setCountryName(String value) {
        this.countryName = value;
    }

    /**
     * Builds profiles from the login response's JSON objects.
     */
    public static final class Companion {

        /** A missing key or JSON null keeps the default; any other value is read as text. */
        private static String text(JSONObject json, String key, String fallback) {
            // isNull is true for a missing key and for JSON null. Without this check, a JSON null
            // would come back as the text "null".
            if (json.isNull(key)) {
                return fallback;
            }
            // Numbers and booleans come back as text; for example, 12 becomes "12" and true
            // becomes "true".
            return json.optString(key);
        }

        /** The same record as parse; a null object gives an empty profile. */
        public final UserProfile fromJson(JSONObject json) {
            return parse(json);
        }

        public final UserProfile parse(JSONObject json) {
            // Each key's fallback is the field's initial value, so a missing key leaves "" or null
            // as declared.
            UserProfile profile = new UserProfile();
            // A null object gives the initial values: the fields set to "" stay empty, the rest
            // are null, and both flags are false.
            if (json == null) {
                return profile;
            }
            // JSON keys are case-sensitive, so each must match the response exactly, such as "UI",
            // "AN" or "isShowHCF".
            profile.userId = text(json, "UI", profile.userId);
            profile.name = text(json, "Name", profile.name);
            profile.addressId = text(json, "Addressid", profile.addressId);
            profile.address = text(json, "Address", profile.address);
            profile.utilityPackages = text(json, "UtilityPackages", profile.utilityPackages);
            profile.swipScreen = text(json, "SwipScreen", profile.swipScreen);
            profile.accountNumber = text(json, "AN", profile.accountNumber);
            profile.tv = text(json, "TV", profile.tv);
            profile.meterType = text(json, "MeterType", profile.meterType);
            profile.homeInfoStatus = text(json, "HomeInfoStatus", profile.homeInfoStatus);
            profile.languageCode = text(json, "LanguageCode", profile.languageCode);
            profile.isEnableHideShow = text(json, "isEnableHideShow", profile.isEnableHideShow);
            profile.customerType = text(json, "CustomerType", profile.customerType);
            profile.isShowGallon = text(json, "isShowGallon", profile.isShowGallon);
            // The key spells HCF in capitals, though the field is isShowHcf.
            profile.isShowHcf = text(json, "isShowHCF", profile.isShowHcf);
            profile.paymentMode = text(json, "PaymentMode", profile.paymentMode);
            profile.ei = text(json, "EI", profile.ei);
            // Only the text "true" in any case, with spaces trimmed, sets the flag. JSON true or "
            // TRUE " give true; 1, "1", missing or null give false.
            profile.isDefaultAccount = "true".equalsIgnoreCase(json.optString("IsDefaultAccount").trim());
            profile.timeOffset = text(json, "timeOffset", profile.timeOffset);
            profile.cityName = text(json, "CityName", profile.cityName);
            profile.utilityAccountNumber = text(json, "UtilityAccountNumber", profile.utilityAccountNumber);
            profile.timeZone = text(json, "timeZone", profile.timeZone);
            profile.templateTypeIdHomeBusiness = text(json, "TemplateTypeId_HomeBusiness", profile.templateTypeIdHomeBusiness);
            profile.customerNo = text(json, "CustomerNo", profile.customerNo);
            profile.customerTypeDesc = text(json, "CustomerTypeDesc", profile.customerTypeDesc);
            profile.customAttribute = text(json, "CustomAttribute1", profile.customAttribute);
            profile.defaultPaymentType = text(json, "DefaultPaymentType", profile.defaultPaymentType);
            profile.accountId = text(json, "AccountID", profile.accountId);
            profile.isExternalPowerRateLink = text(json, "IsExternalPowerRateLink", profile.isExternalPowerRateLink);
            profile.isExternalWaterRateLink = text(json, "IsExternalWaterRateLink", profile.isExternalWaterRateLink);
            profile.isExternalGasRateLink = text(json, "IsExternalGasRateLink", profile.isExternalGasRateLink);
            profile.isExternalPaymentLink = text(json, "IsExternalPaymentLink", profile.isExternalPaymentLink);
            profile.dashboardView = text(json, "DashboardView", profile.dashboardView);
            profile.thermostatVersion = text(json, "ThermostatVersion", profile.thermostatVersion);
            profile.externalPowerRateLink = text(json, "ExternalPowerRateLink", profile.externalPowerRateLink);
            profile.externalWaterRateLink = text(json, "ExternalWaterRateLink", profile.externalWaterRateLink);
            profile.externalGasRateLink = text(json, "ExternalGasRateLink", profile.externalGasRateLink);
            profile.externalPaymentLink = text(json, "ExternalPaymentLink", profile.externalPaymentLink);
            profile.roleId = text(json, "roleId", profile.roleId);
            // The same rule as IsDefaultAccount applies: 1 or a missing key reads as false.
            profile.isModernStyle = "true".equalsIgnoreCase(json.optString("isModernStyle").trim());
            profile.firstName = text(json, "FirstName", profile.firstName);
            profile.lastName = text(json, "LastName", profile.lastName);
            profile.pc = text(json, "PC", profile.pc);
            profile.ac = text(json, "AC", profile.ac);
            profile.userName = text(json, "UserName", profile.userName);
            profile.contactType = text(json, "ContactType", profile.contactType);
            profile.paymentConfig = text(json, "PAYMENTCONFIG", profile.paymentConfig);
            profile.moduleIdHomeBusiness = text(json, "ModuleId_HomeBusiness", profile.moduleIdHomeBusiness);
            profile.uptoDecimalPlaces = text(json, "UptoDecimalPlaces", profile.uptoDecimalPlaces);
            profile.isCsrFirstLogin = text(json, "IsCSRFirstLogin", profile.isCsrFirstLogin);
            profile.stateName = text(json, "StateName", profile.stateName);
            profile.countryName = text(json, "CountryName", profile.countryName);
            // From here on, the fallback is null rather than the field's initial value.
            profile.email = text(json, "Email", null);
            profile.emailId = text(json, "EmailId", null);
            profile.mobileNumber = text(json, "MobileNumber", null);
            profile.mobile = text(json, "Mobile", null);
            profile.phone = text(json, "Phone", null);
            profile.secondaryPhone = text(json, "SecondaryPhone", null);
            profile.customerName = text(json, "CustomerName", null);
            // A missing NickName sets null, replacing the field's initial "", so parsed profiles
            // can hold null here.
            profile.nickName = text(json, "NickName", null);
            profile.ssn = text(json, "SSN", null);
            profile.loginType = text(json, "LoginType", null);
            profile.loginId = text(json, "LoginId", null);
            profile.loginName = text(json, "LoginName", null);
            profile.loginUserName = text(json, "LoginUserName", null);
            profile.deviceName = text(json, "DeviceName", null);
            profile.platform = text(json, "Platform", null);
            profile.loginFlag = text(json, "LoginFlag", null);
            profile.accountFlag = text(json, "AccountFlag", null);
            profile.stateFlag = text(json, "StateFlag", null);
            profile.token = text(json, "Token", null);
            profile.loginToken = text(json, "LoginToken", null);
            profile.sessionToken = text(json, "SessionToken", null);
            profile.referralCode = text(json, "ReferralCode", null);
            // optBoolean takes JSON true or the text "true" in any case. Anything else, including
            // a missing key, is false.
            profile.skipMfa = json.optBoolean("SkipMfa");
            // The same object is kept, not a copy, so later changes to it show in loginData.
            profile.loginData = json;
            return profile;
        }
    }
}
