/*
 * Carries five text fields between Android components as a Parcelable. writeToParcel writes name,
 * type, code, region and note in that order, and the CREATOR reads them back in the same order,
 * replacing any null with "". A rebuilt object therefore has no null fields. Reordering or adding
 * a field on one side only would shift every later value into the wrong field.
 */
package app.charging;

import android.os.Parcel;
import android.os.Parcelable;

public final class UsageTextData implements Parcelable {
    public String name = "";
    public String type = "";
    public String code = "";
    public String region = "";
    public String note = "";

    public static final Creator<UsageTextData> CREATOR = new Creator<UsageTextData>() {
        @Override // android.os.Parcelable.Creator
        public UsageTextData createFromParcel(Parcel source) {
            UsageTextData usageTextData = new UsageTextData();
            String readString = source.readString();
            if (readString == null) {
                readString = "";
            }
            usageTextData.name = readString;
            String readString2 = source.readString();
            if (readString2 == null) {
                readString2 = "";
            }
            usageTextData.type = readString2;
            String readString3 = source.readString();
            if (readString3 == null) {
                readString3 = "";
            }
            usageTextData.code = readString3;
            String readString4 = source.readString();
            if (readString4 == null) {
                readString4 = "";
            }
            usageTextData.region = readString4;
            String readString5 = source.readString();
            usageTextData.note = readString5 != null ? readString5 : "";
            return usageTextData;
        }

        @Override // android.os.Parcelable.Creator
        public UsageTextData[] newArray(int size) {
            // The framework uses this to size arrays; the slots start null.
            return new UsageTextData[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.type);
        parcel.writeString(this.code);
        parcel.writeString(this.region);
        parcel.writeString(this.note);
    }
}
