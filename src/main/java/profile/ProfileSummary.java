/*
 * Holds a profile export made of PersonalDetails rows and NotificationSetting rows, and turns them
 * into two CSV texts. The nested JsonParser reads the "PersonalData" and
 * "objAccountNotificationData" arrays from a JSONObject, trims each value and fills both lists
 * through the setters. toProfileCsv and toNotificationCsv then write a header line followed by one
 * row per entry, each ending in "\n". The shared static parser has no fields, so one instance
 * serves every caller.
 */
package profile;

import com.google.gson.annotations.SerializedName;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.AppUtils;
import app.util2.CommonHelper;

public final class ProfileSummary {

    public static final JsonParser parser = new JsonParser();

    @SerializedName("PersonalData")
    private List<PersonalDetails> personalData = new ArrayList<>();

    @SerializedName("objAccountNotificationData")
    private List<NotificationSetting> accountNotifications = new ArrayList<>();

    public final void setPersonalData(List<PersonalDetails> list) {
        personalData = list;
    }

    public final void setAccountNotifications(List<NotificationSetting> list) {
        accountNotifications = list;
    }

    /**
     * Header labels are looked up from app string resources by id, while row values are written as
     * stored.
     */
    public final String toProfileCsv() {
        // First Name, Middle Name, Last Name, Primary Email Address,
        // Primary Phone Number, Primary Phone Type, Alternate Email Address, Alternate Phone Number,
        // Alternate Phone Type, Mailing Address, User Name

        StringBuilder builder = new StringBuilder();

        CommonHelper.Utils u = CommonHelper.helper;

        // Add header.
        builder.append(u.getString2(R.string.ML_CONNECTME_Lbl_FName)).append(',');
        builder.append(u.getString2(R.string.ML_SrvcRqust_txtbx_MiddleName)).append(',');
        builder.append(u.getString2(R.string.ML_SrvcRqust_txtbx_LastName)).append(',');
        builder.append(u.getString2(R.string.ML_Primary_Email_Address)).append(',');
        builder.append(u.getString2(R.string.ML_SrvcRqust_txtbx_Contact)).append(',');
        // This column label is two resource strings joined by a space; the alternate phone type
        // label below is built the same way.
        builder.append(u.getString2(R.string.ML_CustomerRegistration_Lbl_PrimaryPhone)).append(" ").append(u.getString2(R.string.ML_Type)).append(',');
        builder.append(u.getString2(R.string.MyAccount_Profile_AlternateEmailId)).append(',');
        builder.append(u.getString2(R.string.ML_AlternatePhone_Number)).append(',');
        builder.append(u.getString2(R.string.ML_SrvcRqust_txtbx_BP)).append(" ").append(u.getString2(R.string.ML_Type)).append(',');
        builder.append(u.getString2(R.string.ML_SrvcRqust_div_MailAdd)).append(',');
        builder.append(u.getString2(R.string.ML_LOGIN_Lbl_UserID));
        // The header and each row end with "\n", so the text ends with a line break, and an empty
        // list gives only the header line.
        builder.append("\n");
        for (PersonalDetails personData : personalData) {
            builder.append(personData.toCsv());
            builder.append("\n");
        }
        return builder.toString();
    }

    public final String toNotificationCsv() {
        // This header is fixed text, not a resource, and its space after the comma makes the
        // second header cell start with a space.
        StringBuilder builder = new StringBuilder("Notification Type, Email or Phone");
        builder.append("\n");
        for (NotificationSetting accountNotification : accountNotifications) {
            builder.append(accountNotification.toCsv());
            builder.append("\n");
        }
        return builder.toString();
    }

    // Static inner class providing a custom JSON parser.
    public static final class JsonParser {

        /**
         * A missing "PersonalData" or "objAccountNotificationData" key, or a value that is not an
         * array, gives an empty list rather than an error, because optJSONArray returns null and
         * an empty array is used instead.
         */
        public final ProfileSummary fromJson(JSONObject data) {
            ProfileSummary summary = new ProfileSummary();
            {
                JSONArray jsonArray = data.optJSONArray("PersonalData");
                if (jsonArray == null) jsonArray = new JSONArray();
                // Capacity is set from the array length, but entries that are not objects are
                // skipped, so the list can end up shorter.
                ArrayList<PersonalDetails> arrayList = new ArrayList<>(jsonArray.length());
                int length = jsonArray.length();
                for (int index = 0; index < length; ++index) {
                    // Checking opt first makes sure optJSONObject returns a non-null object;
                    // strings, numbers and JSON nulls in the array are skipped without notice.
                    if (jsonArray.opt(index) instanceof JSONObject) {
                        JSONObject obj = jsonArray.optJSONObject(index);
                        PersonalDetails personalDetail = new PersonalDetails();
                        // These keys are spaced names such as "First Name", unlike the Gson names
                        // such as "FirstName" on the fields. optString returns an empty string for
                        // a missing key, so an absent value leaves that field empty.
                        personalDetail.setFirstName(AppUtils.trimToEmpty(obj.optString("First Name")));
                        personalDetail.setMiddleName(AppUtils.trimToEmpty(obj.optString("Middle Name")));
                        personalDetail.setLastName(AppUtils.trimToEmpty(obj.optString("Last Name")));
                        personalDetail.setPrimaryEmailAddress(AppUtils.trimToEmpty(obj.optString("Primary Email Address")));
                        personalDetail.setPrimaryPhoneNumber(AppUtils.trimToEmpty(obj.optString("Primary Phone Number")));
                        personalDetail.setPrimaryPhoneType(AppUtils.trimToEmpty(obj.optString("Primary Phone Type")));
                        personalDetail.setAlternateEmailAddress(AppUtils.trimToEmpty(obj.optString("Alternate Email Address")));
                        personalDetail.setAlternatePhoneNumber(AppUtils.trimToEmpty(obj.optString("Alternate Phone Number")));
                        personalDetail.setAlternatePhoneType(AppUtils.trimToEmpty(obj.optString("Alternate Phone Type")));
                        personalDetail.setMailingAddress(AppUtils.trimToEmpty(obj.optString("Mailing Address")));
                        personalDetail.setUserName(AppUtils.trimToEmpty(obj.optString("User Name")));
                        personalDetail.setProperty(AppUtils.trimToEmpty(obj.optString("Property")));
                        // Add parsed object to list.
                        arrayList.add(personalDetail);
                    }
                }
                summary.setPersonalData(arrayList);
            }

            {
                // The notification block follows the same steps. Here the keys match the Gson
                // names, and the braces around each block let both blocks reuse the names
                // jsonArray and arrayList.
                JSONArray jsonArray = data.optJSONArray("objAccountNotificationData");
                if (jsonArray == null) jsonArray = new JSONArray();
                ArrayList<NotificationSetting> arrayList = new ArrayList<>(jsonArray.length());
                int length = jsonArray.length();
                for (int index = 0; index < length; ++index) {
                    if (jsonArray.opt(index) instanceof JSONObject) {
                        JSONObject obj = jsonArray.optJSONObject(index);
                        NotificationSetting notificationSetting = new NotificationSetting();
                        notificationSetting.setNotificationType(AppUtils.trimToEmpty(obj.optString("NotificationType")));
                        notificationSetting.setEmailOrPhone(AppUtils.trimToEmpty(obj.optString("EmailORPhone")));
                        // Add parsed object to list.
                        arrayList.add(notificationSetting);
                    }
                }
                summary.setAccountNotifications(arrayList);
            }
            // Return the parsed object.
            return summary;
        }
    }

}
