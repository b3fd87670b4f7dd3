/*
 * Holds one bank routing record as eight string fields, built either from a JSON object by the
 * creator's fromJson or from an Android Parcel. writeToParcel and createFromParcel must handle the
 * fields in the same order, because a Parcel carries values without names. Adding or reordering a
 * field therefore means changing both methods together. Every field starts as an empty string, and
 * createFromParcel turns each null read into an empty string, so a record restored from a parcel
 * has no null fields.
 */
package payment;

import app.core.GeneralUtils;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public final class BankInfo implements Parcelable {
    /**
     * Android looks up this public static CREATOR field by name when it unmarshals a BankInfo.
     */
    public static final BankInfoCreator CREATOR = new BankInfoCreator();
    public String routingId = "";
    public String routingNumber = "";
    public String bankName = "";
    public String stateId = "";
    public String cityId = "";
    public String createdDate = "";
    public String status = "";
    public String message = "";

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the eight fields in the exact order createFromParcel reads them, so a change to
        // one order must be made in both places.
        parcel.writeString(this.routingId);
        parcel.writeString(this.routingNumber);
        parcel.writeString(this.bankName);
        parcel.writeString(this.stateId);
        parcel.writeString(this.cityId);
        parcel.writeString(this.createdDate);
        parcel.writeString(this.status);
        parcel.writeString(this.message);
    }

    public static final class BankInfoCreator implements Creator<BankInfo> {
        /**
         * Maps each capitalised JSON key, such as RoutingNumber or BankName, to the field of the
         * same meaning through GeneralUtils.optStringChecked, and builds a fresh record on each
         * call.
         */
        public final BankInfo fromJson(JSONObject json) {
            BankInfo bankInfo = new BankInfo();
            bankInfo.routingId = GeneralUtils.optStringChecked(json, "RoutingId", "<set-?>");
            bankInfo.routingNumber = GeneralUtils.optStringChecked(json, "RoutingNumber", "<set-?>");
            bankInfo.bankName = GeneralUtils.optStringChecked(json, "BankName", "<set-?>");
            bankInfo.stateId = GeneralUtils.optStringChecked(json, "StateId", "<set-?>");
            bankInfo.cityId = GeneralUtils.optStringChecked(json, "CityId", "<set-?>");
            bankInfo.createdDate = GeneralUtils.optStringChecked(json, "CreatedDate", "<set-?>");
            bankInfo.status = GeneralUtils.optStringChecked(json, "Status", "<set-?>");
            bankInfo.message = GeneralUtils.optStringChecked(json, "Message", "<set-?>");
            return bankInfo;
        }

        @Override
        public BankInfo createFromParcel(Parcel parcel) {
            String str;
            // Reads the strings back in write order, and replaces each null with an empty string
            // so that callers can use the fields without null checks.
            BankInfo bankInfo = new BankInfo();
            String readString = parcel.readString();
            if (readString == null) {
                readString = "";
            }
            bankInfo.routingId = readString;
            String readString2 = parcel.readString();
            if (readString2 == null) {
                readString2 = "";
            }
            bankInfo.routingNumber = readString2;
            String readString3 = parcel.readString();
            if (readString3 == null) {
                readString3 = "";
            }
            bankInfo.bankName = readString3;
            String readString4 = parcel.readString();
            if (readString4 == null) {
                readString4 = "";
            }
            bankInfo.stateId = readString4;
            String readString5 = parcel.readString();
            if (readString5 == null) {
                readString5 = "";
            }
            bankInfo.cityId = readString5;
            String readString6 = parcel.readString();
            if (readString6 == null) {
                readString6 = "";
            }
            bankInfo.createdDate = readString6;
            String readString7 = parcel.readString();
            if (readString7 == null) {
                readString7 = "";
            }
            bankInfo.status = readString7;
            String readString8 = parcel.readString();
            if (readString8 == null) {
                str = "";
            } else {
                str = readString8;
            }
            bankInfo.message = str;
            return bankInfo;
        }

        @Override
        public BankInfo[] newArray(int i) {
            // Android calls this to size arrays of parcelled records, and every slot starts as
            // null.
            return new BankInfo[i];
        }
    }
}
