/*
 * Carries a charging request's amount, auto-stop time, tax flag, product, booking amount,
 * duration, energy and user groups, and moves it between JSON, Gson and Android parcels. The
 * nested parser fills a fresh instance through the setters. For each value it takes the
 * capitalised key when present and otherwise the camel-case key that the Gson annotations name.
 * writeToParcel and the Parcel constructor must handle fields in one fixed order, because a parcel
 * carries no field names.
 */
package app.booking2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ChargeRequest implements Parcelable {
   public static final ChargeRequest.ChargeRequestParser parser = new ChargeRequest.ChargeRequestParser();
   /**
    * Rebuilds instances through the Parcel constructor, which reads fields in the order
    * writeToParcel wrote them.
    */
   public static final Parcelable.Creator<ChargeRequest> CREATOR;
   @SerializedName("amount")
   private String amount = "";
   @SerializedName("autoStopTime")
   private int autoStopTime;
   @SerializedName("bookingAmount")
   private String bookingAmount = "";
   @SerializedName("duration")
   private String duration = "";
   @SerializedName("isTaxable")
   private String isTaxable = "";
   @SerializedName("kwh")
   private String kwh = "";
   @SerializedName("prodId")
   private String prodId = "";
   @SerializedName("userGroupList")
   private ArrayList<String> userGroupList = new ArrayList<>();

   static {
      CREATOR = new Parcelable.Creator<ChargeRequest>() {
         public ChargeRequest createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new ChargeRequest(source);
         }

         public ChargeRequest[] newArray(int size) {
            return new ChargeRequest[size];
         }
      };
   }

   /**
    * Returns 0 because no file descriptors are written to the parcel.
    */
   public int describeContents() {
      return 0;
   }

   public final String getAmount() {
      return this.amount;
   }

   public final int getAutoStopTime() {
      return this.autoStopTime;
   }

   public final String getIsTaxable() {
      return this.isTaxable;
   }

   /**
    * Returns the live list, not a copy, so changes made by the caller show up in this request and
    * in a later writeToParcel.
    */
   public final ArrayList<String> getUserGroupList() {
      return this.userGroupList;
   }

   /**
    * Setters accept any value without checks; a null string set here is written to the parcel as
    * null and comes back as empty text after a round trip.
    */
   public final void setAmount(String amount) {
      this.amount = amount;
   }

   public final void setAutoStopTime(int autoStopTime) {
      this.autoStopTime = autoStopTime;
   }

   public final void setBookingAmount(String bookingAmount) {
      this.bookingAmount = bookingAmount;
   }

   public final void setDuration(String duration) {
      this.duration = duration;
   }

   public final void setIsTaxable(String isTaxable) {
      this.isTaxable = isTaxable;
   }

   public final void setKwh(String kwh) {
      this.kwh = kwh;
   }

   public final void setProdId(String prodId) {
      this.prodId = prodId;
   }

   /**
    * Write order is amount, autoStopTime, isTaxable, prodId, bookingAmount, duration, kwh, then
    * the group list; it differs from the field declaration order and must stay in step with the
    * Parcel constructor.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(this.amount);
      parcel.writeInt(this.autoStopTime);
      parcel.writeString(this.isTaxable);
      parcel.writeString(this.prodId);
      parcel.writeString(this.bookingAmount);
      parcel.writeString(this.duration);
      parcel.writeString(this.kwh);
      parcel.writeList(this.userGroupList);
   }

   public ChargeRequest() {
   }

   /**
    * Reads values in exactly the order writeToParcel writes them; any mismatch would shift every
    * later value into the wrong field.
    */
   public ChargeRequest(Parcel parcel) {
      this();
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      String value = parcel.readString();
      String fallback = "";
      // Null strings from the parcel are replaced with empty text, so the fields keep their
      // non-null defaults.
      if (value == null) {
         value = "";
      }

      this.amount = value;
      this.autoStopTime = parcel.readInt();
      value = parcel.readString();
      if (value == null) {
         value = "";
      }

      this.isTaxable = value;
      value = parcel.readString();
      if (value == null) {
         value = "";
      }

      this.prodId = value;
      value = parcel.readString();
      if (value == null) {
         value = "";
      }

      this.bookingAmount = value;
      value = parcel.readString();
      if (value == null) {
         value = "";
      }

      this.duration = value;
      value = parcel.readString();
      if (value != null) {
         fallback = value;
      }

      this.kwh = fallback;
      ArrayList<String> groups = new ArrayList<>();
      // The String class loader is passed so that readList can rebuild the list entries.
      parcel.readList(groups, String.class.getClassLoader());
      this.userGroupList = groups;
   }

   public static final class ChargeRequestParser {
      /**
       * A null input is treated as an empty object, which gives empty strings, an autoStopTime of
       * 0 and no groups.
       */
      public final ChargeRequest parse(JSONObject jsonObject) {
         ChargeRequest request = new ChargeRequest();
         JSONObject innerJsonObject = jsonObject;
         if (jsonObject == null) {
            innerJsonObject = new JSONObject();
         }

         // server payloads may use either capitalised or camel-case keys
         String value;
         // For example, {"Amount":"10","amount":"20"} gives "10", while {"amount":"20"} alone
         // gives "20"; the capitalised key wins only when has reports it present.
         if (innerJsonObject.has("Amount")) {
            value = innerJsonObject.optString("Amount");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"Amount\")");
         } else {
            value = innerJsonObject.optString("amount");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optStrin…amount\"\n                )");
         }

         request.setAmount(value);
         int autoStopTime;
         if (innerJsonObject.has("AutoStopTime")) {
            // optInt returns 0 when the key is missing or its value cannot be read as a number,
            // for example "soon".
            autoStopTime = innerJsonObject.optInt("AutoStopTime");
         } else {
            autoStopTime = innerJsonObject.optInt("autoStopTime");
         }

         request.setAutoStopTime(autoStopTime);
         if (innerJsonObject.has("IsTaxable")) {
            value = innerJsonObject.optString("IsTaxable");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"IsTaxable\")");
         } else {
            value = innerJsonObject.optString("isTaxable");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optStrin…axable\"\n                )");
         }

         request.setIsTaxable(value);
         if (innerJsonObject.has("ProdId")) {
            value = innerJsonObject.optString("ProdId");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"ProdId\")");
         } else {
            value = innerJsonObject.optString("prodId");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optStrin…prodId\"\n                )");
         }

         request.setProdId(value);
         if (innerJsonObject.has("BookingAmount")) {
            value = innerJsonObject.optString("BookingAmount");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"BookingAmount\")");
         } else {
            value = innerJsonObject.optString("bookingAmount");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optStrin…Amount\"\n                )");
         }

         request.setBookingAmount(value);
         if (innerJsonObject.has("Duration")) {
            value = innerJsonObject.optString("Duration");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"Duration\")");
         } else {
            value = innerJsonObject.optString("duration");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optStrin…ration\"\n                )");
         }

         request.setDuration(value);
         if (innerJsonObject.has("Kwh")) {
            value = innerJsonObject.optString("Kwh");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"Kwh\")");
         } else {
            value = innerJsonObject.optString("kwh");
            Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optStrin…  \"kwh\"\n                )");
         }

         request.setKwh(value);
         // Only the camel-case key is read for the group list; unlike the scalar fields, there is
         // no capitalised alternative.
         JSONArray groupData = innerJsonObject.optJSONArray("userGroupList");
         JSONArray groupArray = groupData;
         if (groupData == null) {
            groupArray = new JSONArray();
         }

         int groupCount = groupArray.length();

         for(int index = 0; index < groupCount; ++index) {
            // optString turns non-string entries into text, so ["a", 5] gives the groups "a" and
            // "5".
            String group = groupArray.optString(index);
            request.getUserGroupList().add(group);
         }

         return request;
      }
   }
}
