/*
 * Rebuilds a RecognizedTextParcel from a parcel in safe-parcel form. It reads field headers until
 * the object's end offset, dispatches on each field id, then passes the collected values to the
 * constructor.
 */
package app.model2;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class RectInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the offset where this object's data ends. The loop below stops at that offset.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Fields missing from the parcel keep these defaults: null for strings, bounds and lists, and
    // 0.0f for both floats.
    String name = null;
    Rect bounds = null;
    ArrayList points = null;
    String address = null;
    float width = 0.0f;
    float height = 0.0f;
    ArrayList details = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The cast to char keeps the low 16 bits of the header, which hold the field id. For
      // example, a header whose low half is 5 is read as the width float.
      switch ((char) header) {
        case 1:
          name = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          bounds = SafeParcelReader.createParcelable(parcel, header, Rect.CREATOR);
          break;
        case 3:
          points = SafeParcelReader.createTypedList(parcel, header, Point.CREATOR);
          break;
        case 4:
          address = SafeParcelReader.createString(parcel, header);
          break;
        case 5:
          width = SafeParcelReader.readFloat(parcel, header);
          break;
        case 6:
          height = SafeParcelReader.readFloat(parcel, header);
          break;
        case 7:
          details = SafeParcelReader.createTypedList(parcel, header, LandmarkParcel.CREATOR);
          break;
        default:
          // Unknown ids are skipped by their encoded length, so a parcel carrying extra fields
          // still parses.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Fails with a parse exception if reading stopped anywhere other than the end offset.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new RecognizedTextParcel(name, bounds, points, address, width, height, details);
  }

  @Override
  public final Object[] newArray(int i) {
    // Returns an array of length i whose slots all start as null.
    return new RecognizedTextParcel[i];
  }
}
