/*
 * Holds five address strings and moves them between a JSON object, a Parcel and back.
 * AddressParser, reached through the static PARSER, fills an instance from JSON. writeToParcel and
 * CREATOR carry an instance across a Parcel. Every field starts as "", and both paths turn nulls
 * or missing keys into "", so instances they build hold no null field.
 */
package address;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public final class Address2 implements Parcelable {
    public static final AddressParser PARSER = new AddressParser();
    public static final Parcelable.Creator<Address2> CREATOR = new Parcelable.Creator<Address2>() {
        @Override
        public final Address2 createFromParcel(Parcel source) {
            // Reads the strings in the order writeToParcel wrote them: city, pinCode, buId,
            // address, state. Changing one order without the other shifts every value into the
            // wrong field. A null read becomes "", so a null field that was written comes back as
            // "".
            Address2 address = new Address2();
            String value = source.readString();
            if (value == null) {
                value = "";
            }

            address.city = value;
            value = source.readString();
            if (value == null) {
                value = "";
            }

            address.pinCode = value;
            value = source.readString();
            if (value == null) {
                value = "";
            }

            address.buId = value;
            value = source.readString();
            if (value == null) {
                value = "";
            }

            address.address = value;
            value = source.readString();
            if (value == null) {
                value = "";
            }

            address.state = value;
            return address;
        }

        @Override
        public final Address2[] newArray(int size) {
            return new Address2[size];
        }
    };
    public String city = "";
    public String pinCode = "";
    public String buId = "";
    public String address = "";
    public String state = "";

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.city);
        parcel.writeString(this.pinCode);
        parcel.writeString(this.buId);
        parcel.writeString(this.address);
        parcel.writeString(this.state);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final class AddressParser {
        public final Address2 parse(JSONObject jsonObject) {
            // A null JSON object is treated as an empty one, so every field then gets "" from
            // optString.
            JSONObject innerJsonObject = jsonObject == null ? new JSONObject() : jsonObject;
            Address2 address = new Address2();
            address.city = innerJsonObject.optString("City");
            address.pinCode = innerJsonObject.optString("PinCode");
            // Keys match case-sensitively and exactly as written, and "buId" starts lowercase
            // unlike the others.
            address.buId = innerJsonObject.optString("buId");
            address.address = innerJsonObject.optString("Address");
            address.state = innerJsonObject.optString("State");
            return address;
        }
    }
}
