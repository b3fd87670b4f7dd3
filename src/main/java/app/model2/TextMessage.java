/*
 * Parcelable holder for one string, written in the SafeParcelWriter layout as field 2, with a
 * TextCreator as its CREATOR.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TextMessage extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<TextMessage> CREATOR;
    public final String text;

    static {
        CREATOR = new TextCreator();
    }

    public TextMessage(String string) {
        this.text = string;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // n now holds the header start position, which finishObjectHeader needs in order to fill
        // in the object's length.
        n = SafeParcelWriter.beginObjectHeader(parcel);
        // Because writeNull is false, a null text writes no field at all.
        SafeParcelWriter.writeString(parcel, 2, this.text, false);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}
