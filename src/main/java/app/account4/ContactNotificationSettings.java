/*
 * Holds one contact's notification channels and their status flags, parcelled as the raw JSON
 * string it was read from. `writeToParcel` writes only `json` (or "{}"). `createFromParcel` parses
 * it back and copies the email, sms and ivr values and their three status ints into fields. Fields
 * changed directly without also changing `json` are lost when the object is parcelled.
 */
package app.account4;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ContactNotificationSettings implements Parcelable {
    /**
     * Android looks up this static field by name when it unparcels the class.
     */
    public static final ContactNotificationSettingsCreator CREATOR = new ContactNotificationSettingsCreator();
    /**
     * Status ints stay 0 unless read from JSON; `optInt` converts numeric strings and falls back
     * to 0 for a missing or non-numeric key.
     */
    public int emailStatus;
    public String email;
    public String extraContact;
    public String ivr;
    public int ivrStatus;
    /**
     * The only state written to a parcel; every other field is rebuilt from it on read.
     */
    public JSONObject json;
    public String sms;
    public int smsStatus;
    public int status;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i10) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        JSONObject jSONObject = this.json;
        String str;
        // A null `json` is written as "{}" so the reader never has to parse null.
        if (jSONObject == null || (str = jSONObject.toString()) == null) {
            str = "{}";
        }
        parcel.writeString(str);
    }

    public static final class ContactNotificationSettingsCreator implements Parcelable.Creator<ContactNotificationSettings> {
        @Override
        public ContactNotificationSettings createFromParcel(Parcel parcel) {
            try {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String string = parcel.readString();
                // A null string becomes an empty object, giving "" for the three strings and 0 for
                // the three statuses.
                if (string == null) {
                    string = "{}";
                }
                JSONObject jSONObject = new JSONObject(string);
                ContactNotificationSettings contactNotificationSettings = new ContactNotificationSettings();
                // Keys are lowercase ("email", "emailstatus" and so on); an absent string key
                // yields "" rather than null.
                contactNotificationSettings.email = jSONObject.optString("email");
                contactNotificationSettings.sms = jSONObject.optString("sms");
                contactNotificationSettings.ivr = jSONObject.optString("ivr");
                contactNotificationSettings.emailStatus = jSONObject.optInt("emailstatus");
                contactNotificationSettings.smsStatus = jSONObject.optInt("smsstatus");
                contactNotificationSettings.ivrStatus = jSONObject.optInt("ivrstatus");
                // The parsed object itself is kept, so keys not mapped to fields still reach the
                // next `writeToParcel`.
                contactNotificationSettings.json = jSONObject;
                return contactNotificationSettings;
            } catch (Throwable throwable) {
                // A `JSONException` from a malformed string is rethrown without being wrapped.
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public ContactNotificationSettings[] newArray(int i10) {
            return new ContactNotificationSettings[i10];
        }

        // Rethrows checked JSON errors without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
