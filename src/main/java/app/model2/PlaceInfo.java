/*
 * Holds a name, a bounds rectangle, two lists, an address and two floats as an immutable
 * safe-parcelable value. writeToParcel stores them as numbered fields 1 to 7 inside one object
 * header, and CREATOR supplies the matching reader.
 */
package app.model2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PlaceInfo extends AbstractSafeParcelable {
  /**
   * The platform uses this creator to rebuild instances from a parcel, so its field numbering must
   * agree with writeToParcel.
   */
  public static final Parcelable.Creator<PlaceInfo> CREATOR = new PlaceInfoCreator();
  public final String name;
  public final Rect bounds;
  public final List points;
  public final String address;
  public final List details;
  public final float width;
  public final float height;

  public PlaceInfo(String name, Rect bounds, List points, String address, List details, float width, float height) {
    this.name = name;
    this.bounds = bounds;
    this.points = points;
    this.address = address;
    this.details = details;
    this.width = width;
    this.height = height;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // beginObjectHeader reserves space and returns its position; finishObjectHeader later fills in
    // the total length. Every field write must sit between the two calls.
    int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
    // The false flag makes a null value get omitted rather than written, so a reader sees that
    // field id as absent.
    SafeParcelWriter.writeString(parcel, 1, this.name, false);
    SafeParcelWriter.writeParcelable(parcel, 2, this.bounds, i, false);
    SafeParcelWriter.writeTypedList(parcel, 3, this.points, false);
    SafeParcelWriter.writeString(parcel, 4, this.address, false);
    SafeParcelWriter.writeTypedList(parcel, 5, this.details, false);
    // Floats are always written, even when 0, so fields 6 and 7 are present in every parcel.
    SafeParcelWriter.writeFloat(parcel, 6, this.width);
    SafeParcelWriter.writeFloat(parcel, 7, this.height);
    SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
  }
}
