/*
 * Carries a connector code, a priority number, a display name and a description between Android
 * components as a Parcelable. writeToParcel writes the four values in the order string, int,
 * string, string, and the CREATOR reads them back in that same order. Any string that comes back
 * null is replaced by an empty string, so the fields are never null after unparceling.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ChargerSummary implements Parcelable {
    public static final Parcelable.Creator<ChargerSummary> CREATOR = (Parcelable.Creator<ChargerSummary>) new Parcelable.Creator() {
        @Override
        public ChargerSummary createFromParcel(Parcel parcel) {
            // Shared empty fallback for all three strings; it is reassigned only by the last read,
            // so the earlier fallbacks still see the empty value.
            String str = "";
            Intrinsics.checkNotNullParameter(parcel, "source");
            ChargerSummary chargerSummary = new ChargerSummary();
            String readString = parcel.readString();
            if (readString == null) {
                readString = str;
            }
            chargerSummary.connectorCode = readString;
            chargerSummary.priority = parcel.readInt();
            String readString2 = parcel.readString();
            if (readString2 == null) {
                readString2 = str;
            }
            chargerSummary.displayName = readString2;
            String readString3 = parcel.readString();
            if (readString3 != null) {
                str = readString3;
            }
            chargerSummary.description = str;
            return chargerSummary;
        }

        @Override
        public ChargerSummary[] newArray(int i) {
            return new ChargerSummary[i];
        }
    };
    public String connectorCode = "";
    public String description = "";
    public String displayName = "";
    public int priority;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order here must match createFromParcel exactly. Swapping two strings would silently
        // swap the fields on the reading side, and moving the int would misalign every later read.
        parcel.writeString(this.connectorCode);
        parcel.writeInt(this.priority);
        parcel.writeString(this.displayName);
        parcel.writeString(this.description);
    }
}
