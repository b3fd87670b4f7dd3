/*
 * Groups a list of ChargerSummary items under a label with an enabled flag. It carries all three
 * through a Parcel in the order flag, label, list, and createFromParcel reads them back in that
 * same order.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class WalletGroup implements Parcelable {
    public static final Parcelable.Creator<WalletGroup> CREATOR = new Parcelable.Creator<WalletGroup>() {
        @Override
        public WalletGroup createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            WalletGroup obj = new WalletGroup();

            // The flag travels as one byte, and any non-zero byte reads as true, matching the 1 or
            // 0 that writeToParcel writes.
            obj.enabled = 0 != source.readByte();
            obj.label = source.readString();
            if (obj.label == null) {
                obj.label = "";
            }
            ArrayList<ChargerSummary> temp = new ArrayList<>();
            // Fills a fresh list using ChargerSummary's class loader, so the elements come back in
            // the order they were written.
            source.readList(temp, ChargerSummary.class.getClassLoader());
            obj.items = temp;
            return obj;
        }

        @Override
        public WalletGroup[] newArray(int i) {
            return new WalletGroup[i];
        }
    };
    public boolean enabled;
    public ArrayList<ChargerSummary> items = new ArrayList<>();
    public String label = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        parcel.writeString(this.label);
        // The list must stay last, since createFromParcel reads it after the label.
        parcel.writeList(this.items);
    }
}
