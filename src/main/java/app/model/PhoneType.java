/*
 * Immutable phone type record with an integer code and a name. It is built from a JSON object or a
 * Parcel and written back to a Parcel in the same field order. Its creator also turns a JSON array
 * into a list, and equals and hashCode both use the two fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneType implements Parcelable {
    public final int masterCode;
    public final String typeName;
    /**
     * Android looks up this static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final PhoneTypeCreator CREATOR = new PhoneTypeCreator();

    public static final class PhoneTypeCreator implements Parcelable.Creator<PhoneType> {
        @Override
        public PhoneType createFromParcel(Parcel parcel) {
            return new PhoneType(parcel);
        }

        @Override
        public PhoneType[] newArray(int size) {
            return new PhoneType[size];
        }

        /**
         * Entries that are not JSON objects are skipped, so [{"MasterCode":"2","Name":"A"}, "x"]
         * yields one PhoneType.
         */
        public final ArrayList<PhoneType> parseList(JSONArray jsonArray) {
            ArrayList<PhoneType> arrayList = new ArrayList<PhoneType>();
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                if (jsonArray.opt(i) instanceof JSONObject) {
                    JSONObject optJSONObject = jsonArray.optJSONObject(i);
                    arrayList.add(new PhoneType(optJSONObject));
                }
            }
            return arrayList;
        }

        public PhoneTypeCreator() {}
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "PhoneType(masterCode=" + this.masterCode + ", typeName=" + this.typeName + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneType)) {
            return false;
        }
        PhoneType phoneType = (PhoneType) obj;

        if (this.masterCode != phoneType.masterCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeName, phoneType.typeName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.masterCode;
        String str = this.typeName;
        // typeName must be non-null here; for code 2 and name "A" this gives 2 * 31 + 65 = 127.
        return (i * 31) + str.hashCode();
    }

    public PhoneType(JSONObject jSONObject) {
        // MasterCode is read as text, so both 5 and "5" arrive as "5" before parsing; a missing
        // key is handed to parseIntOrDefault with 0 as the fallback.
        this.masterCode = AppUtils.parseIntOrDefault(jSONObject.optString("MasterCode"), 0);
        String optString = jSONObject.optString("Name");
        this.typeName = optString;
    }

    public PhoneType(Parcel parcel) {
        this.masterCode = parcel.readInt();
        String readString = parcel.readString();
        // A null string read from the parcel becomes empty, so typeName stays non-null for
        // hashCode.
        this.typeName = readString == null ? "" : readString;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the int first and then the string, which is the order the Parcel constructor
        // reads them in.
        parcel.writeInt(this.masterCode);
        parcel.writeString(this.typeName);
    }
}
