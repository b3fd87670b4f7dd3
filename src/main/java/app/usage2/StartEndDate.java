/*
 * Immutable pair of from-date and to-date strings, mapped from JSON keys by Gson and passed
 * between Android components as a Parcelable. writeToParcel writes the two strings in order, and
 * the nested creator reads them back in the same order into the null-checking constructor.
 * Equality and the hash use both strings.
 */
package app.usage2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.core.GeneralUtils;

public final class StartEndDate implements Parcelable {
   public static final Parcelable.Creator<StartEndDate> CREATOR = new StartEndDate.StartEndDateCreator();
   @SerializedName("FromDate")
   private final String fromDate;
   @SerializedName("ToDate")
   private final String toDate;

   /**
    * Empty strings rather than null keep hashCode and toString from dereferencing null for objects
    * built here.
    */
   public StartEndDate() {
      this.fromDate = "";
      this.toDate = "";
   }

   public StartEndDate(String fromDate, String toDate) {
      // Rejects null for both dates, which hashCode relies on when it dereferences them.
      Intrinsics.checkNotNullParameter(fromDate, "fromDate");
      Intrinsics.checkNotNullParameter(toDate, "toDate");
      this.fromDate = fromDate;
      this.toDate = toDate;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         if(other instanceof StartEndDate) {
            StartEndDate date = (StartEndDate)other;
            if(Intrinsics.areEqual(this.fromDate, date.fromDate) && Intrinsics.areEqual(this.toDate, date.toDate)) {
               return true;
            }
         }

         result = false;
      }

      return result;
   }

   public final String getFromDate() {
      return this.fromDate;
   }

   public final String getToDate() {
      return this.toDate;
   }

   @Override
   public final int hashCode() {
      // Combines both hashes with the usual 31 multiplier, so equal objects produce equal hashes.
      return this.fromDate.hashCode() * 31 + this.toDate.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("StartEndDate(fromDate=").append(this.fromDate).append(", toDate=");
      return GeneralUtils.appendChar(builder, this.toDate, ')');
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.fromDate);
      // The order here, from-date then to-date, must match the two reads in createFromParcel.
      out.writeString(this.toDate);
   }

   public static final class StartEndDateCreator implements Parcelable.Creator<StartEndDate> {
      @Override
      public final StartEndDate createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Java evaluates arguments left to right, so the first read fills fromDate. A null string
         // read back is rejected by the constructor's checks.
         return new StartEndDate(parcel.readString(), parcel.readString());
      }

      @Override
      public final StartEndDate[] newArray(int size) {
         // Allocates a typed array whose slots start as null.
         return new StartEndDate[size];
      }
   }
}
