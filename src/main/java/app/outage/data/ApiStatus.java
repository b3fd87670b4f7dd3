/*
 * Carries a status code and a message from a service response; they are read from JSON by the
 * creator's fromJson and moved between Android components as a Parcelable.
 */
package app.outage.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public final class ApiStatus implements Parcelable {
    /**
     * Android finds the unparceling factory through this public static field named CREATOR.
     */
    public static final ApiStatusCreator CREATOR = new ApiStatusCreator();

    public int status;
    public String message = "";

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class ApiStatusCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new ApiStatus(parcel);
        }

        @Override
        public ApiStatus[] newArray(int i) {
            return new ApiStatus[i];
        }

        public final ApiStatus fromJson(JSONObject jsonObject) {
            ApiStatus apiStatus = new ApiStatus();
            // A null object is swapped for an empty one, so the result has status 0 and message ""
            // instead of failing.
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            apiStatus.status = jsonObject.optInt("Status");
            String message = jsonObject.optString("Message");
            apiStatus.message = message;
            return apiStatus;
        }

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This field order must match the reads in the Parcel constructor: status first, then
        // message.
        parcel.writeInt(this.status);
        parcel.writeString(this.message);
    }

    public ApiStatus(Parcel parcel) {
        this.status = parcel.readInt();

        String message = parcel.readString();
        // Keeps message non-null after unparceling even if a null string was written.
        this.message = message != null ? message : "";
    }

    public ApiStatus() {
    }
}
