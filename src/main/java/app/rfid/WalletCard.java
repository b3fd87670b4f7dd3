/*
 * Models a wallet card record as eleven string fields that all start as empty strings. The nested
 * WalletCardParser fills a card from a JSON object, while the anonymous CREATOR and writeToParcel
 * move it through an Android Parcel, reading fields back in the order they were written. Null
 * strings read from a Parcel become empty strings, so no field is null after either path.
 */
package app.rfid;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class WalletCard implements Parcelable {
   public static final WalletCard.WalletCardParser PARSER = new WalletCard.WalletCardParser();
   /**
    * Reads the eleven strings in the order writeToParcel writes them and swaps each null for an
    * empty string, so even a parcel holding nulls yields a card with no null fields.
    */
   public static final Parcelable.Creator<WalletCard> CREATOR = new Parcelable.Creator<WalletCard>() {
      @Override
      public final WalletCard createFromParcel(Parcel source) {
         Intrinsics.checkNotNullParameter(source, "source");
         WalletCard wCard = new WalletCard();
         String value = source.readString();
         if (value == null) {
            value = "";
         }

         wCard.expiryDate = value;
         value = source.readString();
         if (value == null) {
            value = "";
         }

         wCard.walletId = value;
         value = source.readString();
         if (value == null) {
            value = "";
         }

         wCard.profileType = value;
         value = source.readString();
         if (value == null) {
            value = "";
         }

         wCard.profileId = value;
         value = source.readString();
         if (value == null) {
            value = "";
         }

         wCard.rfid = value;
         value = source.readString();
         if (value == null) {
            value = "";
         }

         wCard.manufactureId = value;
         value = source.readString();
         if (value == null) {
            value = "";
         }

         wCard.remark = value;
         value = source.readString();
         if (value == null) {
            value = "";
         }

         wCard.estimatedUnit = value;
         value = source.readString();
         if (value == null) {
            value = "";
         }

         wCard.recordId = value;
         value = source.readString();
         if (value == null) {
            value = "";
         }

         wCard.status = value;
         value = source.readString();
         String fallback = "";
         if (value == null) {
            value = fallback;
         }

         wCard.extraInfo = value;
         return wCard;
      }

      @Override
      public final WalletCard[] newArray(int size) {
         return new WalletCard[size];
      }
   };
   public String expiryDate;
   public String walletId;
   public String profileType;
   public String profileId;
   public String rfid;
   public String manufactureId;
   public String remark;
   /**
    * Holds a number as text; the parser fills it from an integer JSON value.
    */
   public String estimatedUnit;
   public String recordId;
   public String status;
   /**
    * extraInfo travels through the Parcel, but the parser never sets it, so a parsed card keeps an
    * empty string here.
    */
   public String extraInfo;

   public WalletCard() {
      this.expiryDate = "";
      this.walletId = "";
      this.profileType = "";
      this.profileId = "";
      this.rfid = "";
      this.manufactureId = "";
      this.remark = "";
      this.estimatedUnit = "";
      this.recordId = "";
      this.status = "";
      this.extraInfo = "";
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(this.expiryDate);
      parcel.writeString(this.walletId);
      parcel.writeString(this.profileType);
      parcel.writeString(this.profileId);
      parcel.writeString(this.rfid);
      parcel.writeString(this.manufactureId);
      parcel.writeString(this.remark);
      parcel.writeString(this.estimatedUnit);
      parcel.writeString(this.recordId);
      parcel.writeString(this.status);
      parcel.writeString(this.extraInfo);
   }

   public static final class WalletCardParser {
      /**
       * A null JSONObject is treated as an empty one, giving a card whose fields are all empty
       * except estimatedUnit, which becomes "0". optString returns an empty string for a missing
       * key, so no parsed field is null.
       */
      public final WalletCard parse(JSONObject jsonObject) {
         WalletCard wCard = new WalletCard();
         JSONObject innerJsonObject = jsonObject != null ? jsonObject : new JSONObject();
         String value = innerJsonObject.optString("ExpiryDate");
         Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"ExpiryDate\")");
         wCard.expiryDate = value;
         value = innerJsonObject.optString("WalletId");
         Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"WalletId\")");
         wCard.walletId = value;
         value = innerJsonObject.optString("ProfileType");
         Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"ProfileType\")");
         wCard.profileType = value;
         value = innerJsonObject.optString("ProfileId");
         Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"ProfileId\")");
         wCard.profileId = value;
         value = innerJsonObject.optString("Rfid");
         Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"Rfid\")");
         wCard.rfid = value;
         value = innerJsonObject.optString("ManufactureId");
         Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"ManufactureId\")");
         wCard.manufactureId = value;
         value = innerJsonObject.optString("Remark");
         Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"Remark\")");
         wCard.remark = value;
         // optInt gives 0 when EstimatedUnit is missing or not numeric, so the text becomes "0"; a
         // value of 12.7 is cut to 12 and stored as "12".
         value = String.valueOf(innerJsonObject.optInt("EstimatedUnit"));
         Intrinsics.checkNotNullParameter(value, "<set-?>");
         wCard.estimatedUnit = value;
         // The JSON key Id fills recordId, not walletId or profileId.
         value = innerJsonObject.optString("Id");
         Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"Id\")");
         wCard.recordId = value;
         value = innerJsonObject.optString("Status");
         Intrinsics.checkNotNullExpressionValue(value, "innerJsonObject.optString(\"Status\")");
         wCard.status = value;
         return wCard;
      }
   }
}
