/*
 * Wraps a notification entry in a Parcelable that crosses process boundaries as a single JSON
 * string. Writing puts only `json` into the parcel, with "{}" when it is null. Reading parses that
 * string, creates a fresh instance, and fills `notificationType` from the
 * "AccountNotificationType" key. `contacts` and any value given to `setNotificationType` are not
 * written, so they survive a parcel round trip only if `json` already holds them.
 */
package app.account4;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AccountNotification implements Parcelable {
    /**
     * Android finds this field by reflection when it unparcels an `AccountNotification`, so its
     * name and static modifier must stay.
     */
    public static final AccountNotificationCreator CREATOR = new AccountNotificationCreator();
    public ArrayList<ContactNotificationSettings> contacts;
    public JSONObject json;
    public String notificationType;

    public AccountNotification() {
        // These defaults last only for objects built directly; `createFromParcel` replaces
        // `notificationType` with whatever the JSON holds.
        this.notificationType = "Billing";
        this.contacts = new ArrayList<>(0);
    }

    public final void setNotificationType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.notificationType = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i10) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        JSONObject jSONObject = this.json;
        String str;
        // A null `json` is written as "{}", so the reader always gets a string it can parse.
        if (jSONObject == null || (str = jSONObject.toString()) == null) {
            str = "{}";
        }
        parcel.writeString(str);
    }

    public static final class AccountNotificationCreator implements Parcelable.Creator<AccountNotification> {
        @Override
        public AccountNotification createFromParcel(Parcel parcel) {
            try {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String string = parcel.readString();
                // A null string from the parcel is treated as an empty object, which leaves
                // `notificationType` as "" after the lookup below.
                if (string == null) {
                    string = "{}";
                }
                JSONObject jSONObject = new JSONObject(string);
                AccountNotification accountNotification = new AccountNotification();
                // `optString` returns "" for an absent key, so a parcel without
                // "AccountNotificationType" overwrites the "Billing" default with "".
                String optString = jSONObject.optString("AccountNotificationType");
                Intrinsics.checkNotNullExpressionValue(optString, "jsonObject.optString(\"AccountNotificationType\")");
                accountNotification.notificationType = optString;
                accountNotification.json = jSONObject;
                return accountNotification;
            } catch (Throwable throwable) {
                // A malformed string makes the `JSONObject` constructor throw `JSONException`,
                // which reaches the caller unchecked.
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public AccountNotification[] newArray(int i10) {
            return new AccountNotification[i10];
        }

        // Rethrows checked JSON errors without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
