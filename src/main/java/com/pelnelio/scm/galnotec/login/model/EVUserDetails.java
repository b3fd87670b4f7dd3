package com.pelnelio.scm.galnotec.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The EV user's profile as the profile service returns it (the keys the profile update sends:
 * Name, UserName, Email, Mobilenumber, CityName, StateName, PinCode, GstinNumber...), with the JSON it was read from,
 * which the app keeps in its preferences and reads back through fromJson.
 */
public final class EVUserDetails implements Parcelable {

    /**
     * Companion.fromJson does the same as the constructor, null included.
     */
    public static final Companion Companion = new Companion();

    private final JSONObject jsonObject;

    public EVUserDetails(JSONObject jsonObject) {
        // A null object becomes an empty one, so every getter returns its default instead of
        // throwing.
        this.jsonObject = jsonObject == null ? new JSONObject() : jsonObject;
    }

    public static final class Companion {
        private Companion() {
        }

        public EVUserDetails fromJson(JSONObject json) {
            return new EVUserDetails(json);
        }
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public String getName() {
        // optString gives "" for a missing key; keys are case-sensitive, e.g. "Mobilenumber"
        // below.
        return jsonObject.optString("Name");
    }

    public String getUserName() {
        return jsonObject.optString("UserName");
    }

    public String getEmail() {
        return jsonObject.optString("Email");
    }

    public String getMobileNumber() {
        return jsonObject.optString("Mobilenumber");
    }

    public String getCity() {
        return jsonObject.optString("CityName");
    }

    public String getAddress() {
        return jsonObject.optString("Address");
    }

    public String getGstNumber() {
        return jsonObject.optString("GstinNumber");
    }

    /**
     * Same value as getEmail.
     */
    public String getEmailId() {
        return getEmail();
    }

    public String getState() {
        return jsonObject.optString("StateName");
    }

    public String getPinCode() {
        return jsonObject.optString("PinCode");
    }

    /**
     * Same value as getGstNumber.
     */
    public String getGstIN() {
        return getGstNumber();
    }

    public String getProfileImage() {
        return jsonObject.optString("ProfileImage");
    }

    public String getEmailStatus() {
        return jsonObject.optString("EmailStatus");
    }

    public String getEmailVerificationStatus() {
        return jsonObject.optString("EmailVerificationStatus");
    }

    public boolean isPinCodeEnabled() {
        // A missing flag reads as false.
        return jsonObject.optBoolean("IsPinCodeEnabled");
    }

    public boolean isPhoneEnabled() {
        return jsonObject.optBoolean("IsPhoneEnabled");
    }

    public boolean isGstEnabled() {
        return jsonObject.optBoolean("IsGstEnabled");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole JSON goes into the parcel as one string, so keys no getter reads are kept too.
        dest.writeString(jsonObject.toString());
    }

    public static final Creator<EVUserDetails> CREATOR = new Creator<EVUserDetails>() {
        @Override
        public EVUserDetails createFromParcel(Parcel in) {
            try {
                // A string that does not parse as JSON gives empty details instead of failing the
                // unparcel.
                return new EVUserDetails(new JSONObject(in.readString()));
            } catch (JSONException e) {
                return new EVUserDetails(new JSONObject());
            }
        }

        @Override
        public EVUserDetails[] newArray(int size) {
            return new EVUserDetails[size];
        }
    };
}
