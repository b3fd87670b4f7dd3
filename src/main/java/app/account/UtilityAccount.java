/*
 * Represents one utility account: its identifiers, address, location, tariff plans and solar
 * connection type, mostly as strings. Instances come either from Gson, which uses the
 * @SerializedName keys on the fields, or from the nested parser. That parser reads a JSONObject
 * with partly different key names and then derives further values: the solar user type fallback, a
 * default nick name and the account nick name taken from a stored profile. Several fields can be
 * read raw or through Decoded getters, and written raw or through Encoded setters; both are built
 * on AppUtils. The class implements Serializable, and toString yields the raw address.
 */
package app.account;

import kotlin.text.StringsKt;
import app.core.GeneralUtils;
import app.config2.PreferenceStore;
import app.maintenance.UserProfile;
import app.model2.ResourceStrings;
import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;
import com.pelnelio.tatapower.R;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class UtilityAccount implements Serializable {
    @SerializedName("AccountStatus")
    private int accountStatus;
    @SerializedName("AccountNickName")
    private String accountNickName = "";
    /**
     * Gson reads this field from accountNumber, while the JSONObject parser reads AccountNumber.
     * The same split holds for customerNumber versus CustomerNo, cityname versus CityName, and
     * Country versus CountryName, so the two input paths need differently keyed JSON.
     */
    @SerializedName("accountNumber")
    private String accountNumber = "";
    @SerializedName("Address")
    private String address = "";
    @SerializedName("AddressDetails")
    private String addressDetails = "";
    @SerializedName("AddressId")
    private String addressId = "";
    @SerializedName("cityname")
    private String cityName = "";
    @SerializedName("Country")
    private String country = "";
    @SerializedName("customerNumber")
    private String customerNumber = "";
    @SerializedName("CustomerType")
    private String customerType = "";
    @SerializedName("CustomerTypeDesc")
    private String customerTypeDesc = "";
    /**
     * Gson reads IsDefaultAccount straight into this boolean, whereas the parser derives it from
     * the key's text.
     */
    @SerializedName("IsDefaultAccount")
    private boolean defaultAccount;
    @SerializedName("DefaultAccountNumber")
    private String defaultAccountNumber = "";
    @SerializedName("DefaultAddressId")
    private String defaultAddressId = "";
    @SerializedName("DefaultPaymentType")
    private String defaultPaymentType = "";
    /**
     * There is no setter, and the JSONObject parser never assigns it, so accounts built by that
     * parser report false from hasPaymentEnabled. It takes another value only through Gson's
     * mapping of IsPaymentEnabled.
     */
    @SerializedName("IsPaymentEnabled")
    private boolean paymentEnabled;
    @SerializedName("ElectricVehiclePlan")
    private String electricVehiclePlan = "";
    @SerializedName("ElectricVehiclePlanid")
    private String electricVehiclePlanId = "";
    @SerializedName("FullName")
    private String fullName = "";
    @SerializedName("GasPlanId")
    private String gasPlanId = "";
    @SerializedName("GasPlanName")
    private String gasPlanName = "";
    @SerializedName("Latitude")
    private String latitude = "";
    @SerializedName("Longitude")
    private String longitude = "";
    @SerializedName("MeterType")
    private String meterType = "";
    @SerializedName("NickName")
    private String nickName = "";
    /**
     * Double.MIN_VALUE is the smallest positive double, about 4.9e-324, not a negative number; it
     * marks a capacity that was not supplied. Code that looks for it must compare with it exactly,
     * since a test such as capacity <= 0 treats it as a real value.
     */
    @SerializedName("PlantCapacity")
    private double plantCapacity = Double.MIN_VALUE;
    @SerializedName("PowerPlan")
    private String powerPlan = "";
    @SerializedName("PowerPlanId")
    private String powerPlanId = "";
    public int roleId = -1;
    @SerializedName("SolarUserType")
    private String solarUserType = "";
    @SerializedName("UserID")
    private String userId = "";
    @SerializedName("UtilityAccountNumber")
    private String utilityAccountNumber = "";
    /**
     * Evaluated in each instance's field initializer, so every new UtilityAccount starts with what
     * PreferenceStore.get returns for SELECTED_UTILITY_ID, with 3 as the default argument. The
     * parser keeps that value whenever UtilityID is missing from the JSON.
     */
    @SerializedName("UtilityID")
    private int utilityId = ((Number) PreferenceStore.get("SELECTED_UTILITY_ID", 3)).intValue();
    @SerializedName("WaterPlanId")
    private String waterPlanId = "";
    @SerializedName("WaterPlanName")
    private String waterPlanName = "";
    @SerializedName("ZipCode")
    private String zipCode = "";
    /**
     * Shared parser with no fields of its own; callers use UtilityAccount.parser.parse(json).
     */
    public static final UtilityAccountParser parser = new UtilityAccountParser();

    public static final class UtilityAccountParser {
        /**
         * Builds a new account and copies each field from the JSON with optString, which returns
         * an empty string for a missing key, so absent fields end up empty rather than null. The
         * derived steps run after the raw fields are set, because they read those fields back
         * through the getters: the solar user type fallback, the default nick name and the account
         * nick name.
         */
        public final UtilityAccount parse(JSONObject jsonObject) {
            UtilityAccount utilityAccount = new UtilityAccount();
            // Values are stored through the plain setters, not the Encoded ones, so whatever form
            // the JSON carries is what the Decoded getters later pass to AppUtils.decode.
            String accountNumber = jsonObject.optString("AccountNumber");
            utilityAccount.setAccountNumber(accountNumber);
            String customerNumber = jsonObject.optString("CustomerNo");
            utilityAccount.setCustomerNumber(customerNumber);
            String userId = jsonObject.optString("UserID");
            utilityAccount.setUserId(userId);
            utilityAccount.roleId = jsonObject.optInt("RoleID", -1);
            // Assigned to the field directly, since there is no setter; optInt gives 0 when
            // AccountStatus is missing or not numeric.
            utilityAccount.accountStatus = jsonObject.optInt("AccountStatus");
            jsonObject.optString("roleName", "");
            String addressDetails = jsonObject.optString("AddressDetails");
            utilityAccount.setAddressDetails(addressDetails);
            String addressId = jsonObject.optString("AddressId");
            utilityAccount.setAddressId(addressId);
            String defaultAddressId = jsonObject.optString("DefaultAddressId");
            utilityAccount.setDefaultAddressId(defaultAddressId);
            String defaultAccountNumber = jsonObject.optString("DefaultAccountNumber");
            utilityAccount.setDefaultAccountNumber(defaultAccountNumber);
            String utilityAccountNumber = jsonObject.optString("UtilityAccountNumber");
            utilityAccount.setUtilityAccountNumber(utilityAccountNumber);
            String meterType = jsonObject.optString("MeterType");
            utilityAccount.setMeterType(meterType);
            String powerPlanId = jsonObject.optString("PowerPlanId");
            utilityAccount.setPowerPlanId(powerPlanId);
            String powerPlan = jsonObject.optString("PowerPlan");
            utilityAccount.setPowerPlan(powerPlan);
            String waterPlanId = jsonObject.optString("WaterPlanId");
            utilityAccount.setWaterPlanId(waterPlanId);
            String waterPlanName = jsonObject.optString("WaterPlanName");
            utilityAccount.setWaterPlanName(waterPlanName);
            String gasPlanId = jsonObject.optString("GasPlanId");
            utilityAccount.setGasPlanId(gasPlanId);
            String gasPlanName = jsonObject.optString("GasPlanName");
            utilityAccount.setGasPlanName(gasPlanName);
            String electricVehiclePlanId = jsonObject.optString("ElectricVehiclePlanid");
            utilityAccount.setElectricVehiclePlanId(electricVehiclePlanId);
            String electricVehiclePlan = jsonObject.optString("ElectricVehiclePlan");
            utilityAccount.setElectricVehiclePlan(electricVehiclePlan);
            String customerType = jsonObject.optString("CustomerType");
            utilityAccount.setCustomerType(customerType);
            String customerTypeDesc = jsonObject.optString("CustomerTypeDesc");
            utilityAccount.setCustomerTypeDesc(customerTypeDesc);
            String defaultPaymentType = jsonObject.optString("DefaultPaymentType");
            utilityAccount.setDefaultPaymentType(defaultPaymentType);
            String cityName = jsonObject.optString("CityName");
            utilityAccount.setCityName(cityName);
            String latitude = jsonObject.optString("Latitude");
            utilityAccount.setLatitude(latitude);
            String longitude = jsonObject.optString("Longitude");
            utilityAccount.setLongitude(longitude);
            String address = jsonObject.optString("Address");
            utilityAccount.setAddress(address);
            String country = jsonObject.optString("CountryName");
            utilityAccount.setCountry(country);
            String zipCode = jsonObject.optString("ZipCode");
            utilityAccount.setZipCode(zipCode);
            String nickName = jsonObject.optString("NickName");
            utilityAccount.setNickName(nickName);
            String fullName = jsonObject.optString("FullName");
            utilityAccount.setFullName(fullName);
            // The fallback is the current field value, which was seeded from preferences at
            // construction. JSON without UtilityID therefore keeps the preference-based id, while
            // UtilityID 7 makes it 7.
            utilityAccount.setUtilityId(jsonObject.optInt("UtilityID", utilityAccount.getUtilityId()));
            // Fall back to ConnectionType when SolarUserType is absent
            if (jsonObject.has("SolarUserType")) {
                String solarUserType = jsonObject.optString("SolarUserType");
                utilityAccount.setSolarUserType(solarUserType);
            } else if (jsonObject.has("ConnectionType")) {
                String connectionType = jsonObject.optString("ConnectionType");
                utilityAccount.setSolarUserType(connectionType);
            } else {
                String solarUserType = jsonObject.optString("SolarUserType");
                utilityAccount.setSolarUserType(solarUserType);
            }
            // Default nick name depends on the customer type
            if (utilityAccount.getNickName().length() == 0) {
                // Only a customer type of exactly "1" picks the home label; any other value,
                // including the empty string left by a missing CustomerType, picks the business
                // label. A non-empty nick name from the JSON is kept and skips this step entirely.
                if (Intrinsics.areEqual(utilityAccount.getCustomerType(), "1")) {
                    utilityAccount.setNickName(ResourceStrings.getString(R.string.ML_MyAccount_MyHome));
                } else {
                    utilityAccount.setNickName(ResourceStrings.getString(R.string.ML_MyAccount_MyBusiness));
                }
            }
            // The account nick name is copied from the UserProfile that
            // app.util3.AppUtils.loadAccount returns for this account number. This happens only
            // when AppUtils.hasValue accepts the number and a profile is found; otherwise
            // accountNickName keeps its initial empty string.
            if (AppUtils.hasValue(utilityAccount.getAccountNumber()) && app.util3.AppUtils.loadAccount(utilityAccount.getAccountNumber()) != null) {
                UserProfile loadAccount = app.util3.AppUtils.loadAccount(utilityAccount.getAccountNumber());
                utilityAccount.setAccountNickName(loadAccount.nickName);
            }
            // The default flag is set when the IsDefaultAccount text, after AppUtils.trimToEmpty,
            // equals true in any letter case. A JSON boolean true is read by optString as the text
            // true, so it also counts.
            utilityAccount.setDefaultAccount(StringsKt.equals(AppUtils.trimToEmpty(jsonObject.optString("IsDefaultAccount")), "true", true));
            // An absent or non-numeric PlantCapacity keeps the Double.MIN_VALUE marker rather than
            // 0, matching the field's initial value.
            utilityAccount.setPlantCapacity(jsonObject.optDouble("PlantCapacity", Double.MIN_VALUE));
            return utilityAccount;
        }
    }

    public final String getAccountNickName() {
        return this.accountNickName;
    }

    public final int getAccountStatus() {
        return this.accountStatus;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    /**
     * Returns AppUtils.decode of the stored value. Each Decoded getter works the same way on its
     * own field, while the plain getters return the field unchanged.
     */
    public final String getAccountNumberDecoded() {
        return AppUtils.decode(this.accountNumber);
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getAddressDecoded() {
        return AppUtils.decode(this.address);
    }

    public final String getAddressDetails() {
        return this.addressDetails;
    }

    public final String getAddressDetailsDecoded() {
        return AppUtils.decode(this.addressDetails);
    }

    /** The premise is the service address, so its id is the address id. */
    public final String getPremiseId() {
        return getAddressId();
    }

    /** The service account's number at the utility. */
    public final String getServiceAccountNumber() {
        return getUtilityAccountNumber();
    }

    public final String getAddressId() {
        return this.addressId;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getCityNameDecoded() {
        return AppUtils.decode(this.cityName);
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getCustomerNumber() {
        return this.customerNumber;
    }

    public final String getCustomerNumberDecoded() {
        return AppUtils.decode(this.customerNumber);
    }

    public final String getCustomerType() {
        return this.customerType;
    }

    public final String getCustomerTypeDesc() {
        return this.customerTypeDesc;
    }

    public final String getDefaultAccountNumber() {
        return this.defaultAccountNumber;
    }

    public final String getDefaultAccountNumberDecoded() {
        return AppUtils.decode(this.defaultAccountNumber);
    }

    public final String getDefaultAddressId() {
        return this.defaultAddressId;
    }

    public final String getDefaultPaymentType() {
        return this.defaultPaymentType;
    }

    /**
     * Builds the nick name followed by an opening parenthesis, then passes the builder, the
     * utility account number and a closing parenthesis to GeneralUtils.appendChar and returns its
     * result.
     */
    public final String getDisplayName() {
        StringsKt.equals(this.meterType, "E", true);
        StringBuilder sb = new StringBuilder();
        sb.append(this.nickName);
        sb.append('(');
        return GeneralUtils.appendChar(sb, this.utilityAccountNumber, ')');
    }

    public final String getElectricVehiclePlan() {
        return this.electricVehiclePlan;
    }

    public final String getElectricVehiclePlanId() {
        return this.electricVehiclePlanId;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getGasPlanId() {
        return this.gasPlanId;
    }

    public final String getGasPlanName() {
        return this.gasPlanName;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final String getMeterType() {
        return this.meterType;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final double getPlantCapacity() {
        return this.plantCapacity;
    }

    /**
     * A meter type equal to E in either case, such as "e", picks the power label; every other
     * value, including an empty one, picks the gas comparison label.
     */
    public final int getPlanNameResId() {
        return StringsKt.equals(this.meterType, "E", true) ? R.string.scm_power : R.string.scm_compare_gas;
    }

    public final String getPowerPlan() {
        return this.powerPlan;
    }

    public final String getPowerPlanId() {
        return this.powerPlanId;
    }

    public final String getSolarUserType() {
        return this.solarUserType;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserIdDecoded() {
        return AppUtils.decode(this.userId);
    }

    public final String getUtilityAccountNumber() {
        return this.utilityAccountNumber;
    }

    /**
     * Returns the same stored string as getUtilityAccountNumber, without decoding.
     */
    public final String getUtilityAccountNumberCopy() {
        return this.utilityAccountNumber;
    }

    public final String getUtilityAccountNumberDecoded() {
        return AppUtils.decode(this.utilityAccountNumber);
    }

    public final int getUtilityId() {
        return this.utilityId;
    }

    public final String getWaterPlanId() {
        return this.waterPlanId;
    }

    public final String getWaterPlanName() {
        return this.waterPlanName;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    /**
     * Exact, case-sensitive match against solarUserType, which the parser may have filled from
     * ConnectionType, so "corporate o&m" does not match. isEpc and isPpa compare the same way
     * against their own literals.
     */
    public final boolean isCorporateOm() {
        return Intrinsics.areEqual(this.solarUserType, "Corporate O&M");
    }

    public final boolean isDefaultAccount() {
        return this.defaultAccount;
    }

    public final boolean hasPaymentEnabled() {
        return this.paymentEnabled;
    }

    public final boolean isEpc() {
        return Intrinsics.areEqual(this.solarUserType, "EPC");
    }

    public final boolean isPpa() {
        return Intrinsics.areEqual(this.solarUserType, "PPA");
    }

    public final void setAccountNickName(String accountNickName) {
        this.accountNickName = accountNickName;
    }

    /**
     * Stores AppUtils.encode of the argument, while setAccountNumber stores its value unchanged.
     * The other Encoded and plain setter pairs split the same way, so the setter chosen decides
     * what the matching Decoded getter receives.
     */
    public final void setAccountNumberEncoded(String accountNumber) {
        this.accountNumber = AppUtils.encode(accountNumber);
    }

    public final void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public final void setAddressEncoded(String address) {
        this.address = AppUtils.encode(address);
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAddressDetailsEncoded(String addressDetails) {
        this.addressDetails = AppUtils.encode(addressDetails);
    }

    public final void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public final void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public final void setCityNameEncoded(String cityName) {
        this.cityName = AppUtils.encode(cityName);
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setCustomerNumberEncoded(String customerNumber) {
        this.customerNumber = AppUtils.encode(customerNumber);
    }

    public final void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public final void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public final void setCustomerTypeDesc(String customerTypeDesc) {
        this.customerTypeDesc = customerTypeDesc;
    }

    public final void setDefaultAccount(boolean defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public final void setDefaultAccountNumberEncoded(String defaultAccountNumber) {
        this.defaultAccountNumber = AppUtils.encode(defaultAccountNumber);
    }

    public final void setDefaultAccountNumber(String defaultAccountNumber) {
        this.defaultAccountNumber = defaultAccountNumber;
    }

    public final void setDefaultAddressId(String defaultAddressId) {
        this.defaultAddressId = defaultAddressId;
    }

    public final void setDefaultPaymentType(String defaultPaymentType) {
        this.defaultPaymentType = defaultPaymentType;
    }

    public final void setElectricVehiclePlan(String electricVehiclePlan) {
        this.electricVehiclePlan = electricVehiclePlan;
    }

    public final void setElectricVehiclePlanId(String electricVehiclePlanId) {
        this.electricVehiclePlanId = electricVehiclePlanId;
    }

    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final void setGasPlanId(String gasPlanId) {
        this.gasPlanId = gasPlanId;
    }

    public final void setGasPlanName(String gasPlanName) {
        this.gasPlanName = gasPlanName;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final void setPlantCapacity(double plantCapacity) {
        this.plantCapacity = plantCapacity;
    }

    public final void setPowerPlan(String powerPlan) {
        this.powerPlan = powerPlan;
    }

    public final void setPowerPlanId(String powerPlanId) {
        this.powerPlanId = powerPlanId;
    }

    public final void setSolarUserType(String solarUserType) {
        this.solarUserType = solarUserType;
    }

    public final void setUserIdEncoded(String userId) {
        this.userId = AppUtils.encode(userId);
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUtilityAccountNumberEncoded(String utilityAccountNumber) {
        this.utilityAccountNumber = AppUtils.encode(utilityAccountNumber);
    }

    public final void setUtilityAccountNumber(String utilityAccountNumber) {
        this.utilityAccountNumber = utilityAccountNumber;
    }

    public final void setUtilityId(int utilityId) {
        this.utilityId = utilityId;
    }

    public final void setWaterPlanId(String waterPlanId) {
        this.waterPlanId = waterPlanId;
    }

    public final void setWaterPlanName(String waterPlanName) {
        this.waterPlanName = waterPlanName;
    }

    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Returns the raw address field rather than its decoded form, so any view that relies on
     * toString shows the stored text.
     */
    @Override
    public final String toString() {
        return this.address;
    }
}
