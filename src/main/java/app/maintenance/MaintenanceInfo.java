/*
 * Holds one maintenance notice and moves it between JSON, Android Parcels and plain fields. The
 * nested creator builds instances from a JSON object holding the arrays "Table1" and "Table2", and
 * also from a Parcel. writeToParcel and createFromParcel must keep the same field order: code,
 * duration, date, detail, status. Fields start as code 0, duration "0" and empty strings, and they
 * keep those values whenever the JSON lacks data.
 */
package app.maintenance;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MaintenanceInfo implements Parcelable {

   /**
    * Carried through parcels, but fromJson never sets it, so instances built from JSON keep 0.
    */
   public int code;
   public String duration = "0";
   public String date = "";
   public String detail = "";
   public String status = "";
   /**
    * Android looks up this public static CREATOR field by name to rebuild instances from a Parcel.
    */
   public static final MaintenanceInfo.MaintenanceInfoCreator CREATOR = new MaintenanceInfo.MaintenanceInfoCreator();


   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.code);
      parcel.writeString(this.duration);
      parcel.writeString(this.date);
      parcel.writeString(this.detail);
      parcel.writeString(this.status);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public static final class MaintenanceInfoCreator implements Parcelable.Creator {

      public final MaintenanceInfo fromJson(JSONObject json) throws JSONException {
         MaintenanceInfo info = new MaintenanceInfo();
         JSONArray table1 = json.optJSONArray("Table1");
         JSONArray table2 = json.optJSONArray("Table2");
         // Fields are filled only when Table2 and Table1 both have at least one element; if either
         // is missing or empty, the defaults stand. Only element 0 of each array is read, and
         // getJSONObject throws JSONException if that element is not an object.
         if (table2 != null && table2.length() > 0) {
            String status = table2.getJSONObject(0).optString("Status");
            if (table1 != null && table1.length() > 0) {
               String date = table1.getJSONObject(0).optString("MDate");
               info.date = date;
               String time = table1.getJSONObject(0).optString("MDuration");

               // a duration that is not a whole number falls back to "0"
               try {
                  // For example, "45" parses and is kept. "1.5", "abc" or the empty string that
                  // optString returns for a missing key make parseInt throw, so the duration
                  // stored is "0".
                  Integer.parseInt(time);
               } catch (Exception e) {
                  time = "0";
               }

               info.duration = time;
               String detail = table1.getJSONObject(0).optString("MDetail");
               info.detail = detail;
               info.status = status;
            }
         }

         return info;
      }

      @Override
      public final Object createFromParcel(Parcel parcel) {
         MaintenanceInfo info = new MaintenanceInfo();
         info.code = parcel.readInt();
         String value = parcel.readString();
         // A null written by writeString reads back as null, and each field maps it to "" instead.
         // After a parcel round trip a null duration is therefore "" rather than "0".
         if (value == null) {
            value = "";
         }

         info.duration = value;
         value = parcel.readString();
         if (value == null) {
            value = "";
         }

         info.date = value;
         value = parcel.readString();
         if (value == null) {
            value = "";
         }

         info.detail = value;
         value = parcel.readString();
         String status;
         if (value == null) {
            status = "";
         } else {
            status = value;
         }

         info.status = status;
         return info;
      }

      @Override
      public final Object[] newArray(int size) {
         return new MaintenanceInfo[size];
      }
   }
}
