/*
 * Models one user profile (type, ID, account, status, organization and group IDs) and turns it
 * into display text. getProfileLabel maps the ProfileType code to a translated label,
 * getDisplayName puts the profile ID before that label, and toOptionItem packs the ID, a title and
 * the label into a chooser item. The nested parser builds profile lists from a JSONArray and maps
 * a translated label back to an icon string.
 */
package app.account;

import kotlin.text.StringsKt;
import com.google.gson.annotations.SerializedName;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.tatapower.R;

import app.model2.AppUtils;
import app.util2.CommonHelper;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserProfile {

    @SerializedName("ProfileType")
    private String profileType = "";

    @SerializedName("ProfileId")
    private String profileId = "";

    @SerializedName("AccountId")
    private String accountId = "";

    @SerializedName("UserStatus")
    private String userStatus = "";

    @SerializedName("OrganizationName")
    private String organizationName = "";

    /**
     * Starts as an empty mutable list that parseProfiles appends group IDs to through
     * getUserGroupIds; the getter hands out this same list object.
     */
    @SerializedName("UserGroupIdList")
    private ArrayList<String> userGroupIds = new ArrayList<>();

    public static final UserProfileParser parser = new UserProfileParser();

    /**
     * Refers to the same instance as parser, so both names reach one shared parser.
     */
    public static final UserProfileParser Companion = parser;

    /**
     * Uses the organization name as the title when it holds real text. An empty name, or the text
     * "null" in any letter case (what org.json's optString yields for a JSON null), falls back to
     * the raw ProfileType code. Example: OrganizationName "NULL" with type "FLEET" gives the title
     * "FLEET" alongside the fleet label.
     */
    public final OptionItem toOptionItem() {
        boolean isNullOrEmpty = StringsKt.equals(organizationName, "null", true) || organizationName.length() == 0;
        if (!isNullOrEmpty) {
            return new OptionItemImpl(profileId, organizationName, getProfileLabel(), false, 24);
        }
        return new OptionItemImpl(profileId, profileType, getProfileLabel(), false, 24);
    }

    public final String getProfileLabel() {
        // Matching is exact and case-sensitive; any other code, including an empty ProfileType,
        // gets the guest label.
        switch (profileType) {
            case "HOME":
                return AppUtils.getResourceText(R.string.ML_Home_Profile);
            case "CORPORATE":
                return AppUtils.getResourceText(R.string.ML_Corporate);
            case "HOUSING_SOCIETY":
                return AppUtils.getResourceText(R.string.ML_Housing_Society);
            case "FLEET":
                return AppUtils.getResourceText(R.string.ML_Fleet);
            case "PUBLIC":
                return AppUtils.getResourceText(R.string.ML_Public_Profile);
            // "All Profiles" is matched as literal text, unlike the upper-case codes above, and
            // getDisplayName has no such case.
            case "All Profiles":
                return AppUtils.getResourceText(R.string.ML_All_Profiles);
            default:
                return AppUtils.getResourceText(R.string.ML_Guest);
        }
    }

    public final String getDisplayName() {
        // Example: type "HOME" with ID "1001" yields "1001 (" + home label + ")". PUBLIC shows
        // only its label, and "All Profiles" or unknown types get the guest label without the ID.
        switch (profileType) {
            case "HOME":
                return profileId + " (" + AppUtils.getResourceText(R.string.ML_Home_Profile) + ")";
            case "CORPORATE":
                return profileId + " (" + AppUtils.getResourceText(R.string.ML_Corporate) + ")";
            case "HOUSING_SOCIETY":
                return profileId + " (" + AppUtils.getResourceText(R.string.ML_Housing_Society) + ")";
            case "FLEET":
                return profileId + " (" + AppUtils.getResourceText(R.string.ML_Fleet) + ")";
            case "PUBLIC":
                return AppUtils.getResourceText(R.string.ML_Public_Profile);
            default:
                return AppUtils.getResourceText(R.string.ML_Guest);
        }
    }

    public final String getAccountId() {
        return accountId;
    }

    public final String getOrganizationName() {
        return organizationName;
    }

    public final String getProfileId() {
        return profileId;
    }

    public final String getProfileType() {
        return profileType;
    }

    public final ArrayList<String> getUserGroupIds() {
        return userGroupIds;
    }

    public final String getUserStatus() {
        return userStatus;
    }

    public final void setAccountId(String str) {
        this.accountId = str;
    }

    public final void setOrganizationName(String str) {
        this.organizationName = str;
    }

    public final void setProfileId(String str) {
        this.profileId = str;
    }

    public final void setProfileType(String str) {
        this.profileType = str;
    }

    /**
     * Replaces the list reference itself, so later getUserGroupIds calls return the list passed
     * in.
     */
    public final void setUserGroupIds(ArrayList<String> arrayList) {
        this.userGroupIds = arrayList;
    }

    public final void setUserStatus(String str) {
        this.userStatus = str;
    }

    public static final class UserProfileParser {

        /**
         * Expects translated label text, not a ProfileType code. Each check compares against a
         * label string loaded by resource ID, in this order: corporate, housing society, fleet,
         * home profile, then public and all profiles.
         */
        public final String getProfileIconText(String profileName) {
            CommonHelper.Utils utils = CommonHelper.helper;
            if (Objects.equals(profileName, utils.getString2(R.string.ML_Corporate))) {
                return utils.getStringResource(R.string.scm_hotel);
            }
            if (Objects.equals(profileName, utils.getString2(R.string.ML_Housing_Society))) {
                return utils.getStringResource(R.string.scm_housing_society);
            }
            if (Objects.equals(profileName, utils.getString2(R.string.ML_Fleet))) {
                return utils.getStringResource(R.string.scm_ev);
            }
            if (Objects.equals(profileName, utils.getString2(R.string.ML_Home_Profile))) {
                return utils.getStringResource(R.string.scm_property_type);
            }
            // The test is inverted: any name that is not the public label is settled here, as the
            // all-profiles icon if it matches that label and otherwise the generic user icon. Only
            // the public label reaches the final return.
            if (!Objects.equals(profileName, utils.getString2(R.string.ML_Public_Profile))) {
                return Objects.equals(profileName, utils.getString2(R.string.ML_All_Profiles)) ? utils.getStringResource(R.string.scm_profile) : utils.getStringResource(R.string.scm_user);
            }
            return utils.getStringResource(R.string.scm_public_icon);
        }

        /**
         * Delegates unchanged to parseProfiles.
         */
        public final ArrayList<UserProfile> fromJsonArray(JSONArray jsonArray) {
            return parseProfiles(jsonArray);
        }

        /**
         * Builds a fresh list in array order. Entries that are not JSON objects are skipped, so
         * the result can be shorter than the array; an empty array gives an empty list.
         */
        public final ArrayList<UserProfile> parseProfiles(JSONArray jsonArray) {
            ArrayList<UserProfile> profiles = new ArrayList<>();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject profileJson = jsonArray.optJSONObject(i);
                if (profileJson != null) {
                    UserProfile userProfile = new UserProfile();
                    // optString returns an empty string for a missing key, so absent fields stay
                    // empty rather than null.
                    String profileType = profileJson.optString("ProfileType");
                    userProfile.setProfileType(profileType);
                    String profileId = profileJson.optString("ProfileId");
                    userProfile.setProfileId(profileId);
                    String accountId = profileJson.optString("AccountId");
                    userProfile.setAccountId(accountId);
                    String userStatus = profileJson.optString("UserStatus");
                    userProfile.setUserStatus(userStatus);
                    String organizationName = profileJson.optString("OrganizationName");
                    userProfile.setOrganizationName(organizationName);
                    JSONArray groupIds = profileJson.optJSONArray("UserGroupIdList");
                    // A missing or non-array UserGroupIdList is treated as empty, which leaves the
                    // profile's group list empty.
                    if (groupIds == null) {
                        groupIds = new JSONArray();
                    }
                    int groupCount = groupIds.length();
                    for (int j = 0; j < groupCount; j++) {
                        // optString turns non-string entries into text (for example, the number 7
                        // becomes "7"), and the IDs accumulate in the list created by the field
                        // initializer.
                        userProfile.getUserGroupIds().add(groupIds.optString(j));
                    }
                    profiles.add(userProfile);
                }
            }
            return profiles;
        }
    }
}
