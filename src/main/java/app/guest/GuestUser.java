/*
 * Holds one guest-access record, built either field by field or from a server JSON object whose
 * keys map onto the public fields with empty-string or numeric defaults. The JSON constructor also
 * resolves the linked utility account, either by parsing it inline or by finding it by number in
 * the list the address loader returns, and blocks until that load ends. equals, hashCode and
 * toString cover every field, customerTypeDesc included, so two records are equal only when all of
 * them match.
 */
package app.guest;

import app.account.UtilityAccount;
import app.address.ServiceAddressListLoader;

import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GuestUser {
    public UtilityAccount serviceAccount;

    /**
     * Neither constructor sets this, so it stays empty until assigned directly, yet it still
     * counts in equals and hashCode.
     */
    public String customerTypeDesc = "";

    /**
     * Read from RoleId; defaults to 1 when the key is missing or not numeric.
     */
    public int userRole;
    /**
     * Raw UtilityAccountNumber text; when that value is an inline JSON account, the whole JSON
     * text ends up here.
     */
    public String assetId;
    public String roleName;

    public String name;
    public final String status;

    /**
     * Filled from the RequestID key.
     */
    public String guestUserId;
    public String email;
    public String phoneNumber;

    public String accessPeriod;
    public String requestDate;
    public String expirationDate;
    public final int requestStatus;

    /**
     * InterruptedException comes from runBlocking, which holds the calling thread while the loader
     * runs on the IO dispatcher.
     */
    public GuestUser(JSONObject jsonObject) throws InterruptedException, JSONException {

        int userRole = jsonObject.optInt("RoleId", 1);
        String assetId = jsonObject.optString("UtilityAccountNumber", "");
        String roleName = jsonObject.optString("RoleName", "");
        String name = jsonObject.optString("GuestName", "");
        String status = jsonObject.optString("Status", "");
        String userId = jsonObject.optString("RequestID", "");
        String email = jsonObject.optString("GuestEmailAddress", "");
        // GuestPhoneNumber wins whenever the key exists, even with an empty value; PhoneNumber is
        // read only when it is absent.
        String phoneNumber = jsonObject.has("GuestPhoneNumber") ? jsonObject.optString("GuestPhoneNumber","") : jsonObject.optString("PhoneNumber", "");
        String accessPeriod = jsonObject.optString("AccessExpiryDate", "");
        String requestDate = jsonObject.optString("RequestDate", "");
        String expirationDate = jsonObject.optString("ExpirationDate", "");
        int requestStatus = jsonObject.optInt("RequestStatus", 0);
        // With no default given, a missing key yields an empty string, so both branches below are
        // skipped and serviceAccount stays null.
        String ua = jsonObject.optString("UtilityAccountNumber");

        UtilityAccount account = null;

        // The account field holds either a full JSON account or just its number to look up
        if (!ua.isEmpty() && new JSONTokener(ua).nextValue() instanceof JSONObject) {
            // The tokener looks at the first value: text starting with a brace gives a JSONObject
            // and is parsed as an account, while a plain number such as 12345 gives a Number and
            // goes to the lookup instead.
            account = UtilityAccount.parser.parse(new JSONObject(ua));
        } else if (!ua.isEmpty()) {
            // Takes the first loaded account whose number equals the text exactly; if none
            // matches, account stays null.
            for (UtilityAccount utilityAccount : (List<UtilityAccount>) BuildersKt.runBlocking(Dispatchers.getIO(), new ServiceAddressListLoader(null))) {
                if (Objects.equals(utilityAccount.getUtilityAccountNumber(), ua)) {
                    account = utilityAccount;
                    break;
                }
            }
        }
        // Fields are set only after the account is resolved, so an exception above leaves no
        // partly built object.
        this.userRole = userRole;
        this.assetId = assetId;
        this.roleName = roleName;
        this.name = name;
        this.status = status;
        this.guestUserId = userId;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.accessPeriod = accessPeriod;
        this.requestDate = requestDate;
        this.expirationDate = expirationDate;
        this.requestStatus = requestStatus;
        this.serviceAccount = account;
    }

    /**
     * Takes every field except customerTypeDesc, which keeps its empty default.
     */
    public GuestUser(int userRole, String assetID, String roleName, String name, String status, String guestUserId, String email, String phoneNumber, String accessPeriod, String requestDate, String expirationDate, int requestStatus, UtilityAccount serviceAccount) {
        this.userRole = userRole;
        this.assetId = assetID;
        this.roleName = roleName;
        this.name = name;
        this.status = status;
        this.guestUserId = guestUserId;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.accessPeriod = accessPeriod;
        this.requestDate = requestDate;
        this.expirationDate = expirationDate;
        this.requestStatus = requestStatus;
        this.serviceAccount = serviceAccount;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in the order equals compares them, multiplying by 31 at each step; only
        // serviceAccount is null-checked, so the string fields must be non-null, which the JSON
        // constructor's defaults always ensure.
        int result = Integer.hashCode(this.userRole);
        result = result * 31 + this.assetId.hashCode();
        result = result * 31 + this.roleName.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.status.hashCode();
        result = result * 31 + this.guestUserId.hashCode();
        result = result * 31 + this.email.hashCode();
        result = result * 31 + this.phoneNumber.hashCode();
        result = result * 31 + this.accessPeriod.hashCode();
        result = result * 31 + this.requestDate.hashCode();
        result = result * 31 + this.expirationDate.hashCode();
        result = result * 31 + Integer.hashCode(this.requestStatus);
        result = result * 31 + (serviceAccount == null ? 0 : serviceAccount.hashCode());
        result = result * 31 + this.customerTypeDesc.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "GuestUser(userRole=" + userRole + ", assetID=" + assetId + ", roleName=" + roleName + ", name=" + name + ", status=" + status + ", guestUserId=" + guestUserId + ", email=" + email + ", phoneNumber=" + phoneNumber + ", accessPeriod=" + accessPeriod + ", requestDate=" + requestDate + ", expirationDate=" + expirationDate + ", requestStatus=" + requestStatus + ", serviceAccount=" + serviceAccount + ", customerTypeDesc=" + customerTypeDesc + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // The class is final, so instanceof is an exact type check here and also rejects null.
        if (!(other instanceof GuestUser)) {
            return false;
        }

        GuestUser otherGuest = (GuestUser) other;

        // Ints are compared directly; the other fields go through Objects.equals, so two nulls
        // count as equal.
        if (this.userRole != otherGuest.userRole){
            return false;
        }

        if (!Objects.equals(this.assetId, otherGuest.assetId)) {
            return false;
        }

        if (!Objects.equals(this.roleName, otherGuest.roleName)) {
            return false;
        }

        if (!Objects.equals(this.name, otherGuest.name)) {
            return false;
        }

        if (!Objects.equals(this.status, otherGuest.status)) {
            return false;
        }

        if (!Objects.equals(this.guestUserId, otherGuest.guestUserId)) {
            return false;
        }

        if (!Objects.equals(this.email, otherGuest.email)) {
            return false;
        }

        if (!Objects.equals(this.phoneNumber, otherGuest.phoneNumber)) {
            return false;
        }

        if (!Objects.equals(this.accessPeriod, otherGuest.accessPeriod)) {
            return false;
        }

        if (!Objects.equals(this.requestDate, otherGuest.requestDate)) {
            return false;
        }

        if (!Objects.equals(this.expirationDate, otherGuest.expirationDate)) {
            return false;
        }

        if (this.requestStatus != otherGuest.requestStatus) {
            return false;
        }

        if (!Objects.equals(this.serviceAccount, otherGuest.serviceAccount)) {
            return false;
        }

        if(!Objects.equals(this.customerTypeDesc, otherGuest.customerTypeDesc)) {
            return false;
        }

        return true;
    }
}
