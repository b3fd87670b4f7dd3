/*
 * Parcelable.Creator that rebuilds RecognizedText objects from safe-parcel data: it reads the
 * object header, loops over tagged fields up to the recorded end, and passes the five decoded
 * values to the RecognizedText constructor.
 */
package app.model2;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class RecognizedTextCreator implements Parcelable.Creator {

    public RecognizedTextCreator()
    {
        return;
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // The returned value is the parcel position where this object's data ends, which bounds
        // the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel stays null in the built object.
        String label = null;
        Rect boundingBox = null;
        ArrayList cornerPoints = null;
        String text = null;
        ArrayList parts = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch (((char) header)) {
                case 1:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    boundingBox = SafeParcelReader.createParcelable(parcel, header, Rect.CREATOR);
                    break;
                case 3:
                    cornerPoints = SafeParcelReader.createTypedList(parcel, header, Point.CREATOR);
                    break;
                case 4:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    parts = SafeParcelReader.createTypedList(parcel, header, app.model2.RecognizedTextPart.CREATOR);
                    break;
                // Unknown ids are skipped using the size stored in their header, so parcels
                // carrying extra fields still read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new app.model2.RecognizedText(label, boundingBox, cornerPoints, text, parts);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Typed array of the requested size for Parcel array reads.
        return new app.model2.RecognizedText[size];
    }
}
