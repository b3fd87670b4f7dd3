/*
 * Holds a user's account, contact, security question and paperless details and moves them between
 * an Android Parcel and JSON. writeToParcel and createFromParcel must use the exact same field
 * order and types, because a Parcel is read by position. fromJson fills the same fields from a
 * JSONObject. String fields start as "" and phone types as 1, and both read paths keep the strings
 * non-null.
 */
package profile;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import app.util2.AppUtils;

public final class UserDetail implements Parcelable {

    /**
     * Android finds the Parcelable creator through a public static CREATOR field; the same
     * instance also gives callers fromJson.
     */
    public static final UserDetailCreator CREATOR = new UserDetailCreator();

    public String userId = "";
    public String accountNumber = "";
    public String utilityAccountNumber = "";
    public String fullName = "";
    public String mobilePhone = "";
    public String homePhone = "";
    public String emailId = "";
    public String alternateEmailId = "";
    public String customerNo = "";
    /**
     * The security question ids stay 0 unless set; fromJson also passes 0 as the fallback when
     * parsing them.
     */
    public int securityQuestionId;
    public int securityQuestionId2;
    public String securityQuestion = "";
    public String securityQuestion2 = "";
    public String hintsAns = "";
    /**
     * The default of 1 matches the optInt fallback in fromJson, so a new object and JSON without
     * these keys agree.
     */
    public int homePhoneType = 1;
    public int mobilePhoneType = 1;
    public String hintsAns2 = "";
    public boolean paperless;

    // describeContents is a method you can use to return a bitmask
    // describing the kinds of special objects contained in this Parcelable's marshaled representation
    @Override
    public final int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    // WriteToParcel is the method were we actually write the data to the Parcel
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Write the data to the out parcel.
        parcel.writeString(userId);
        // The layout is nine strings, then an int and two strings for each security question, then
        // three ints. mobilePhoneType is written before homePhoneType, which is the opposite of
        // their declaration order; createFromParcel depends on this order.
        parcel.writeString(accountNumber);
        parcel.writeString(utilityAccountNumber);
        parcel.writeString(fullName);
        parcel.writeString(mobilePhone);
        parcel.writeString(homePhone);
        parcel.writeString(emailId);
        parcel.writeString(alternateEmailId);
        parcel.writeString(customerNo);
        parcel.writeInt(securityQuestionId);
        parcel.writeString(securityQuestion);
        parcel.writeString(hintsAns);
        parcel.writeInt(securityQuestionId2);
        parcel.writeString(securityQuestion2);
        parcel.writeString(hintsAns2);
        parcel.writeInt(mobilePhoneType);
        parcel.writeInt(homePhoneType);
        // The boolean is stored as an int, 1 for true and 0 for false, which createFromParcel
        // compares against 1.
        parcel.writeInt(paperless ? 1 : 0);
    }

    // We also have to create a static member variable called CREATOR that implements the Parcelable.
    // Creator interface.
    public static final class UserDetailCreator implements Parcelable.Creator {

        /**
         * optString returns an empty string for a missing key, so string fields stay non-null. The
         * question ids arrive as strings and go through AppUtils.parseIntOrDefault with 0 as the
         * fallback. For example, "SecurityQuestionId": "3" gives 3, and a missing key passes ""
         * with fallback 0.
         */
        public final UserDetail fromJson(JSONObject jsonObject) {
            UserDetail userDetail = new UserDetail();
            userDetail.userId = jsonObject.optString("UserID");
            userDetail.customerNo = jsonObject.optString("CustomerNo");
            userDetail.accountNumber = jsonObject.optString("AccountNumber");
            userDetail.utilityAccountNumber = jsonObject.optString("UtilityAccountNumber");
            userDetail.fullName = jsonObject.optString("FullName");
            userDetail.mobilePhone = jsonObject.optString("MobilePhone");
            userDetail.homePhone = jsonObject.optString("HomePhone");
            userDetail.emailId = jsonObject.optString("EmailID");
            userDetail.alternateEmailId = jsonObject.optString("AlternateEmailID");
            userDetail.securityQuestionId = AppUtils.parseIntOrDefault(jsonObject.optString("SecurityQuestionId"), 0);
            userDetail.securityQuestion = jsonObject.optString("SecurityQuestion");
            userDetail.hintsAns = jsonObject.optString("HintsAns");
            userDetail.securityQuestionId2 = AppUtils.parseIntOrDefault(jsonObject.optString("SecurityQuestionId2"), 0);
            userDetail.securityQuestion2 = jsonObject.optString("SecurityQuestion2");
            userDetail.hintsAns2 = jsonObject.optString("HintsAns2");
            // optInt returns 1 when a phone type key is missing, the same as the field default.
            userDetail.mobilePhoneType = jsonObject.optInt("MobilePhoneType", 1);
            userDetail.homePhoneType = jsonObject.optInt("HomePhoneType", 1);
            // optBoolean returns false when "Paperless" is missing.
            userDetail.paperless = jsonObject.optBoolean("Paperless");
            return userDetail;
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Create a new UserDetail object
            UserDetail userDetail = new UserDetail();
            // Our Parcelable object was written in this order:
            // userId, accountNumber, utilityAccountNumber, fullName,
            // mobilePhone, homePhone, emailId, alternateEmailId,
            // customerNo, securityQuestionId, securityQuestion, hintsAns
            // securityQuestionId2, securityQuestion2, hintsAns2,
            // mobilePhoneType, homePhoneType, paperless
            // so we have to read them in the same order
            userDetail.userId = parcel.readString();
            // readString can return null, for example when a null string was written; replacing it
            // with "" keeps the string fields non-null, as the other read paths do.
            if (userDetail.userId == null) userDetail.userId = "";
            userDetail.accountNumber = parcel.readString();
            if (userDetail.accountNumber == null) userDetail.accountNumber = "";
            userDetail.utilityAccountNumber = parcel.readString();
            if (userDetail.utilityAccountNumber == null) userDetail.utilityAccountNumber = "";
            userDetail.fullName = parcel.readString();
            if (userDetail.fullName == null) userDetail.fullName = "";
            userDetail.mobilePhone = parcel.readString();
            if (userDetail.mobilePhone == null) userDetail.mobilePhone = "";
            userDetail.homePhone = parcel.readString();
            if (userDetail.homePhone == null) userDetail.homePhone = "";
            userDetail.emailId = parcel.readString();
            if (userDetail.emailId == null) userDetail.emailId = "";
            userDetail.alternateEmailId = parcel.readString();
            if (userDetail.alternateEmailId == null) userDetail.alternateEmailId = "";
            userDetail.customerNo = parcel.readString();
            if (userDetail.customerNo == null) userDetail.customerNo = "";
            // Each int is read at the position where it was written; reading one value out of
            // place would shift every read after it.
            userDetail.securityQuestionId = parcel.readInt();
            userDetail.securityQuestion = parcel.readString();
            if (userDetail.securityQuestion == null) userDetail.securityQuestion = "";
            userDetail.hintsAns = parcel.readString();
            if (userDetail.hintsAns == null) userDetail.hintsAns = "";
            userDetail.securityQuestionId2 = parcel.readInt();
            userDetail.securityQuestion2 = parcel.readString();
            if (userDetail.securityQuestion2 == null) userDetail.securityQuestion2 = "";
            userDetail.hintsAns2 = parcel.readString();
            if (userDetail.hintsAns2 == null) userDetail.hintsAns2 = "";
            // mobilePhoneType is read before homePhoneType, the same order as writeToParcel.
            userDetail.mobilePhoneType = parcel.readInt();
            userDetail.homePhoneType = parcel.readInt();
            // Any value other than 1 reads as false; writeToParcel writes only 0 or 1.
            userDetail.paperless = parcel.readInt() == 1;
            // Return the completely assembled object.
            return userDetail;
        }

        @Override
        public final Object[] newArray(int size) {
            // Parcel uses this to make a typed array when unparceling arrays of UserDetail.
            return new UserDetail[size];
        }
    }
}
