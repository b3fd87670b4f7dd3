/*
 * Immutable charging slot record that Gson fills from the JSON keys named in @SerializedName. It
 * moves between Android components as a Parcelable. writeToParcel writes the eight strings and
 * then isUsageType as one byte. EvseSlotCreator reads them back in the same order, turns null
 * strings into empty ones and passes mask 512, which forces isBookSlot to false, so isBookSlot
 * does not survive parceling. getConnectorDetails parses the stored jsonObject string into an
 * EvseStation on each call.
 */
package app.evse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.booking3.EvseStation;
import uh.ChargerConnector;

public final class SessionInfoData extends ChargerConnector {

    /**
     * Android finds this through the field name CREATOR when rebuilding instances from a Parcel.
     */
    public static final EvseSlotCreator CREATOR = new EvseSlotCreator();

    @SerializedName("Id")
    private final String slotId;

    @SerializedName("Title")
    private final String title;

    @SerializedName("SubTitle")
    private final String subtitle;

    @SerializedName("Standard")
    private final String standard;

    @SerializedName("EvseCode")
    private final String evseCode;

    @SerializedName("EvseName")
    private final String evseName;

    @SerializedName("Status")
    private final String status;

    @SerializedName("IsUsageType")
    private final boolean isUsageType;

    @SerializedName("IsBookSlot")
    private final boolean isBookSlot;

    /**
     * Nested JSON kept as a raw string and parsed only when getConnectorDetails is called.
     */
    @SerializedName("JsonObject")
    private final String jsonObject;

    // Bits 0x100 and 0x200 of defaultsMask replace isUsageType and isBookSlot with false.
    public SessionInfoData(String id, String title, String subtitle, String standard, String evseCode, String evseName, String status, String jsonObject, boolean isUsageType, boolean isBookSlot, int defaultsMask) {
        // Example: mask 0x300 clears both flags, mask 0 keeps both arguments, and any other bits
        // are ignored.
        boolean usageType = (defaultsMask & 0x100) != 0 ? false : isUsageType;
        boolean bookSlot = (defaultsMask & 0x200) != 0 ? false : isBookSlot;

        this.slotId = id;
        this.title = title;
        this.subtitle = subtitle;
        this.standard = standard;
        this.evseCode = evseCode;
        this.evseName = evseName;
        this.status = status;
        this.isUsageType = usageType;
        this.jsonObject = jsonObject;
        this.isBookSlot = bookSlot;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order must match the reads in createFromParcel; adding a field means changing
        // both.
        parcel.writeString(this.slotId);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.standard);
        parcel.writeString(this.evseCode);
        parcel.writeString(this.evseName);
        parcel.writeString(this.status);
        parcel.writeString(this.jsonObject);
        // isBookSlot is not written, so the creator has no value to restore for it.
        parcel.writeByte(this.isUsageType ? (byte) 1 : (byte) 0);
    }

    @Override
    public EvseStation getConnectorDetails() {
        // Each call builds a new Gson and returns a fresh EvseStation. An empty string, which
        // createFromParcel substitutes for null, makes Gson return null. Malformed JSON throws
        // JsonSyntaxException.
        Object details  = new Gson().fromJson(jsonObject, EvseStation.class);
        return (EvseStation)details;
    }

    @Override
    public  String getEvseCode() {
        return this.evseCode;
    }

    @Override
    public String getSlotId() {
        return this.slotId;
    }

    @Override
    public  String  getStandard() {
        return this.standard;
    }

    @Override
    public String getStatus() {
        return this.status;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public  String  getTitle() {
        return this.title;
    }

    @Override
    public String getEvseName() {
        return this.evseName;
    }

    public boolean isUsageType() {
        return this.isUsageType;
    }

    public boolean isBookSlot() {
        return this.isBookSlot;
    }

    public static final class EvseSlotCreator implements Parcelable.Creator{

        @Override
        public Object createFromParcel(Parcel parcel) {
            String id = parcel.readString();
            String title = parcel.readString();
            String subtitle = parcel.readString();
            String standard = parcel.readString();
            String evseCode = parcel.readString();
            String evseName = parcel.readString();
            String status = parcel.readString();
            String jsonObject = parcel.readString();
            // The byte read last must follow the eight strings, as writeToParcel writes them. Mask
            // 512 is 0x200, so isBookSlot ends up false whatever the boolean argument is.
            return new SessionInfoData(id == null ? "" : id, title == null ? "" : title, subtitle == null ? "" : subtitle, standard == null ? "" : standard, evseCode == null ? "" : evseCode, evseName == null ? "" : evseName, status == null ? "" : status, jsonObject == null ? "" : jsonObject, parcel.readByte() != 0, false, 512);
        }

        @Override
        public Object[] newArray(int i) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator requires.
            return new SessionInfoData[i];
        }
    }
}
