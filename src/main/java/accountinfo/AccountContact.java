package accountinfo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A mailing (communication) address of the signed-in customer, as the profile service lists it
 * under "CommunicationAddress". Type 1 is the permanent address, type 2 a temporary one that ends
 * at its expiry date.
 */
public final class AccountContact implements Parcelable {
    public static final Creator CREATOR = new Creator();

    public int mailAddressType;
    public String effectiveToDate;
    public String address1;
    public String address2;
    public String city;
    public String stateName;
    public String zipCode;
    public String fullAddress;
    public boolean isPoBox;

    public AccountContact() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match createFromParcel exactly. A parcel carries no field
        // names, so reordering, adding or dropping a field on one side only shifts every later
        // read.
        dest.writeInt(mailAddressType);
        dest.writeString(effectiveToDate);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(stateName);
        dest.writeString(zipCode);
        dest.writeString(fullAddress);
        // The boolean travels as an int. The reader counts only 1 as true.
        dest.writeInt(isPoBox ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<AccountContact> {
        /** Reads one entry of the service's "CommunicationAddress" list. */
        public AccountContact parse(JSONObject json) {
            AccountContact contact = new AccountContact();
            // optInt gives 0 when MailAddressType is missing or not a number, so 0 is neither the
            // permanent (1) nor the temporary (2) type.
            contact.mailAddressType = json.optInt("MailAddressType");
            // A missing key reads as an empty string here and in the other optString calls below.
            contact.effectiveToDate = json.optString("ExpiryDate");
            contact.address1 = json.optString("Address1");
            contact.address2 = json.optString("Address2");
            contact.city = json.optString("CityName");
            contact.stateName = json.optString("StateName");
            contact.zipCode = json.optString("ZipCode");
            // IsPOBox counts when the service sends it either as the number 1 or as true. A
            // missing key or any other value gives false.
            contact.isPoBox = json.optInt("IsPOBox") == 1 || json.optBoolean("IsPOBox");
            contact.fullAddress = json.optString("FullAddress");
            return contact;
        }

        @Override
        public AccountContact createFromParcel(Parcel source) {
            AccountContact contact = new AccountContact();
            // The reads must follow writeToParcel's order one for one.
            contact.mailAddressType = source.readInt();
            contact.effectiveToDate = source.readString();
            contact.address1 = source.readString();
            contact.address2 = source.readString();
            contact.city = source.readString();
            contact.stateName = source.readString();
            contact.zipCode = source.readString();
            contact.fullAddress = source.readString();
            contact.isPoBox = source.readInt() == 1;
            return contact;
        }

        @Override
        public AccountContact[] newArray(int size) {
            return new AccountContact[size];
        }
    }
}
