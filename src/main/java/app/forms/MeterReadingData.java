/*
 * Immutable record of one meter reading and its billing context, held as sixteen nullable strings.
 * Gson fills it from the JSON keys in the SerializedName annotations, or the full constructor
 * does. Parcel support writes all sixteen fields in declaration order, and the creator reads them
 * back in that same order. Adding, removing or reordering a field therefore means changing the
 * declarations, the constructor, writeToParcel and createFromParcel together.
 */
package app.forms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MeterReadingData implements Parcelable {

    public static final Parcelable.Creator<MeterReadingData> CREATOR =
            new MeterReadingDataCreator();
    /**
     * Gson matches JSON keys by these annotation names, not by the Java field names. Renaming a
     * field leaves parsing unchanged, but editing an annotation changes which key is read.
     */
    @SerializedName("gernr")
    private final String deviceNumber;
    @SerializedName("mrType")
    private final String meterReadingType;
    @SerializedName("lastBillDate")
    private final String lastBillDate;
    @SerializedName("parameter1")
    private final String parameter1;
    @SerializedName("parameter2")
    private final String parameter2;
    @SerializedName("vkont")
    private final String contractAccount;
    @SerializedName("ablbelnr")
    private final String billingDocument;
    @SerializedName("zwnummer")
    private final String counterNumber;
    @SerializedName("reading")
    private final String reading;
    @SerializedName("stanzvor")
    private final String previousValue;
    @SerializedName("stanznac")
    private final String newValue;
    @SerializedName("regSlot")
    private final String registrationSlot;
    @SerializedName("crdat")
    private final String createdDate;
    @SerializedName("crtim")
    private final String createdTime;
    @SerializedName("msgType")
    private final String messageType;
    @SerializedName("message")
    private final String message;

    /**
     * All sixteen parameters are Strings given by position, so swapping two arguments still
     * compiles and silently mixes up the fields. The parameter order matches the Parcel order.
     */
    public MeterReadingData(String deviceNumber, String meterReadingType, String lastBillDate, String parameter1,
                            String parameter2, String contractAccount, String billingDocument, String counterNumber,
                            String reading, String previousValue, String newValue, String registrationSlot,
                            String createdDate, String createdTime, String messageType, String message) {
        this.deviceNumber = deviceNumber;
        this.meterReadingType = meterReadingType;
        this.lastBillDate = lastBillDate;
        this.parameter1 = parameter1;
        this.parameter2 = parameter2;
        this.contractAccount = contractAccount;
        this.billingDocument = billingDocument;
        this.counterNumber = counterNumber;
        this.reading = reading;
        this.previousValue = previousValue;
        this.newValue = newValue;
        this.registrationSlot = registrationSlot;
        this.createdDate = createdDate;
        this.createdTime = createdTime;
        this.messageType = messageType;
        this.message = message;
    }

    /**
     * Delegates with sixteen nulls, giving the same all-null state that Gson starts from.
     */
    public MeterReadingData() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public final String getBillingDocument() {
        return this.billingDocument;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    public final String getDeviceNumber() {
        return this.deviceNumber;
    }

    public final String getLastBillDate() {
        return this.lastBillDate;
    }

    /**
     * 0 means the parcelled content holds no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getMeterReadingType() {
        return this.meterReadingType;
    }

    public final String getMessageType() {
        return this.messageType;
    }

    public final String getParameter1() {
        return this.parameter1;
    }

    public final String getReading() {
        return this.reading;
    }

    public final String getRegistrationSlot() {
        return this.registrationSlot;
    }

    public final String getNewValue() {
        return this.newValue;
    }

    public final String getPreviousValue() {
        return this.previousValue;
    }

    public final String getCounterNumber() {
        return this.counterNumber;
    }

    /**
     * Sixteen writes in constructor parameter order; writeString accepts null, and readString
     * returns it as null, so null fields survive the round trip.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.deviceNumber);
        parcel.writeString(this.meterReadingType);
        parcel.writeString(this.lastBillDate);
        parcel.writeString(this.parameter1);
        parcel.writeString(this.parameter2);
        parcel.writeString(this.contractAccount);
        parcel.writeString(this.billingDocument);
        parcel.writeString(this.counterNumber);
        parcel.writeString(this.reading);
        parcel.writeString(this.previousValue);
        parcel.writeString(this.newValue);
        parcel.writeString(this.registrationSlot);
        parcel.writeString(this.createdDate);
        parcel.writeString(this.createdTime);
        parcel.writeString(this.messageType);
        parcel.writeString(this.message);
    }

    public static final class MeterReadingDataCreator
            implements Parcelable.Creator<MeterReadingData> {
        @Override
        public final MeterReadingData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The arguments are evaluated left to right, so the n-th readString feeds the n-th
            // constructor parameter, mirroring writeToParcel exactly.
            return new MeterReadingData(parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString());
        }

        @Override
        public final MeterReadingData[] newArray(int size) {
            // The creator uses this to build typed arrays for parcelled lists; the slots start as
            // null.
            return new MeterReadingData[size];
        }
    }
}
