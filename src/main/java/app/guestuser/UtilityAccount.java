/*
 * Holds three string fields of a utility account and builds accounts from an Android Parcel or a
 * JSON object. writeToParcel and createFromParcel must use the same field order: account number,
 * BP number, then customer type description. Both readers put an empty string in place of a
 * missing value, so accounts built through the companion start with non-null fields.
 */
package app.guestuser;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class UtilityAccount implements Parcelable {
    
    public String utilityAccountNumber = "";
    
    public String bpNumber = "";
    
    public String customerTypeDesc = "";
    
    
    
    /**
     * Android finds this field by the name CREATOR when it rebuilds accounts from a Parcel.
     */
    public static final Companion CREATOR = new Companion();
    
    public int describeContents() {
        return 0;
    }
    
    /**
     * This write order must match the read order in createFromParcel, or fields would be swapped
     * when the parcel is read back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(utilityAccountNumber);
        parcel.writeString(bpNumber);
        parcel.writeString(customerTypeDesc);
    }
    
    public static final class Companion implements Parcelable.Creator {
        
        // A missing JSON object yields an account with empty values.
        public final UtilityAccount fromJson(JSONObject jObject) {
            UtilityAccount account = new UtilityAccount();
            if (jObject == null) {
                jObject = new JSONObject();
            }
            // optString returns an empty string for an absent key, so each field gets a value; the
            // JSON keys start with a capital letter, unlike the field names.
            String bpNumber = jObject.optString("BPNumber");
            Intrinsics.checkNotNullExpressionValue(bpNumber, "jObject.optString(\"BPNumber\")");
            account.bpNumber = bpNumber;
            String utilityAccountNumber = jObject.optString("UtilityAccountNumber");
            Intrinsics.checkNotNullExpressionValue(utilityAccountNumber, "jObject.optString(\"UtilityAccountNumber\")");
            account.utilityAccountNumber = utilityAccountNumber;
            String customerTypeDesc = jObject.optString("CustomerTypeDesc");
            Intrinsics.checkNotNullExpressionValue(customerTypeDesc, "jObject.optString(\"CustomerTypeDesc\")");
            account.customerTypeDesc = customerTypeDesc;
            return account;
        }
        
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            UtilityAccount account = new UtilityAccount();
            String utilityAccountNumber = parcel.readString();
            // readString can return null, so each field falls back to an empty string, as in
            // fromJson.
            account.utilityAccountNumber = utilityAccountNumber == null ? "" : utilityAccountNumber;
            String bpNumber = parcel.readString();
            account.bpNumber = bpNumber == null ? "" : bpNumber;
            String customerTypeDesc = parcel.readString();
            account.customerTypeDesc = customerTypeDesc != null ? customerTypeDesc : "";
            return account;
        }
        
        @Override
        public final Object[] newArray(int size) {
            return new UtilityAccount[size];
        }
    }
    
}
