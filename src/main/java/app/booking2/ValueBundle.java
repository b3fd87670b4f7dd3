/*
 * Parcels six strings, value1 through value6, writing them in field order and reading them back in
 * the same order through CREATOR. A null read from the parcel becomes empty text, so each field is
 * non-null after a round trip even if it was null when written.
 */
package app.booking2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ValueBundle implements Parcelable {
   /**
    * createFromParcel must read strings in the order writeToParcel writes them; reordering either
    * side shifts values between fields.
    */
   public static final Parcelable.Creator<ValueBundle> CREATOR = new Parcelable.Creator<ValueBundle>() {
      public ValueBundle createFromParcel(Parcel source) {
         Intrinsics.checkNotNullParameter(source, "source");
         ValueBundle bundle = new ValueBundle();
         String read = source.readString();
         String fallback = "";
         String value;
         if (read == null) {
            value = "";
         } else {
            value = read;
         }

         bundle.value1 = value;
         read = source.readString();
         if (read == null) {
            value = "";
         } else {
            value = read;
         }

         bundle.value2 = value;
         read = source.readString();
         if (read == null) {
            value = "";
         } else {
            value = read;
         }

         bundle.value3 = value;
         read = source.readString();
         if (read == null) {
            value = "";
         } else {
            value = read;
         }

         bundle.value4 = value;
         read = source.readString();
         if (read == null) {
            value = "";
         } else {
            value = read;
         }

         bundle.value5 = value;
         read = source.readString();
         if (read != null) {
            fallback = read;
         }

         bundle.value6 = fallback;
         return bundle;
      }

      public ValueBundle[] newArray(int size) {
         return new ValueBundle[size];
      }
   };
   /**
    * All six fields start as empty text and are public, so callers set them directly before
    * parcelling.
    */
   public String value1 = "";
   public String value2 = "";
   public String value3 = "";
   public String value4 = "";
   public String value5 = "";
   public String value6 = "";

   /**
    * Returns 0 because only strings are written and no file descriptors.
    */
   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(this.value1);
      parcel.writeString(this.value2);
      parcel.writeString(this.value3);
      parcel.writeString(this.value4);
      parcel.writeString(this.value5);
      parcel.writeString(this.value6);
   }
}
