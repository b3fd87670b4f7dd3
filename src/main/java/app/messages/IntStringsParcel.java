/*
 * Holds an int id and three strings and writes them to an Android Parcel in the SafeParcel layout,
 * with the id as field 1 and the strings as fields 2 to 4 inside one object header. The creator in
 * CREATOR reads them back.
 */
package app.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IntStringsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntStringsParcel> CREATOR = new ThreeStringIntRecordCreator();
    public final int id;
    public final String first;
    public final String second;
    public final String third;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.id);
        // With the last argument false, a null string is left out of the parcel instead of being
        // written as a null marker, so the reader sees that field as absent.
        SafeParcelWriter.writeString(parcel, 2, this.first, false);
        SafeParcelWriter.writeString(parcel, 3, this.second, false);
        SafeParcelWriter.writeString(parcel, 4, this.third, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    public IntStringsParcel(int id1, String first1, String second1, String third1) {
        this.id = id1;
        this.first = first1;
        this.second = second1;
        this.third = third1;
    }
}
