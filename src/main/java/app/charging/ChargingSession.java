/*
 * Holds one charging session as strings, a duration and an optional negative balance, and passes
 * it between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * sequence, and the CREATOR reads them back in that same sequence, turning any null string into
 * "". A rebuilt session therefore never carries null strings. The two methods form one contract:
 * adding, removing or reordering a field in one without the other shifts every later value into
 * the wrong field.
 */
package app.charging;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChargingSession implements Parcelable {
    /**
     * Rebuilds a session from a parcel. Reads must follow writeToParcel's order exactly, including
     * the single long for duration that sits between connectorType and connectorAlphabet.
     */
    public static final Creator<ChargingSession> CREATOR = new Creator<ChargingSession>() {
        @Override // android.os.Parcelable.Creator
        public ChargingSession createFromParcel(Parcel source) {
            ChargingSession chargingSession = new ChargingSession();
            String readString = source.readString();
            // readString returns null when null was written, so this default keeps the rule that
            // string fields are never null.
            if (readString == null) {
                readString = "";
            }
            chargingSession.evseId = readString;
            String readString2 = source.readString();
            if (readString2 == null) {
                readString2 = "";
            }
            chargingSession.createdOn = readString2;
            String readString3 = source.readString();
            if (readString3 == null) {
                readString3 = "";
            }
            chargingSession.stationName = readString3;
            String readString4 = source.readString();
            if (readString4 == null) {
                readString4 = "";
            }
            chargingSession.stationAddress = readString4;
            String readString5 = source.readString();
            if (readString5 == null) {
                readString5 = "";
            }
            chargingSession.totalCost = readString5;
            String readString6 = source.readString();
            if (readString6 == null) {
                readString6 = "";
            }
            chargingSession.unitConsumed = readString6;
            String readString7 = source.readString();
            if (readString7 == null) {
                readString7 = "";
            }
            chargingSession.connector = readString7;
            String readString8 = source.readString();
            if (readString8 == null) {
                readString8 = "";
            }
            chargingSession.connectorType = readString8;
            chargingSession.duration = source.readLong();
            String readString9 = source.readString();
            if (readString9 == null) {
                readString9 = "";
            }
            chargingSession.connectorAlphabet = readString9;
            String readString10 = source.readString();
            if (readString10 == null) {
                readString10 = "";
            }
            chargingSession.chargingPoint = readString10;
            String readString11 = source.readString();
            if (readString11 == null) {
                readString11 = "";
            }
            chargingSession.rate = readString11;
            String readString12 = source.readString();
            if (readString12 == null) {
                readString12 = "";
            }
            chargingSession.invoiceNumber = readString12;
            String readString13 = source.readString();
            if (readString13 == null) {
                readString13 = "";
            }
            chargingSession.chargeStartTime = readString13;
            String readString14 = source.readString();
            if (readString14 == null) {
                readString14 = "";
            }
            chargingSession.chargeEndTime = readString14;
            String readString15 = source.readString();
            if (readString15 == null) {
                readString15 = "";
            }
            chargingSession.serviceCharge = readString15;
            String readString16 = source.readString();
            if (readString16 == null) {
                readString16 = "";
            }
            // sgstCharge is read before cgstCharge because writeToParcel writes them in that
            // order; swapping either side would swap the two tax amounts.
            chargingSession.sgstCharge = readString16;
            String readString17 = source.readString();
            if (readString17 == null) {
                readString17 = "";
            }
            chargingSession.cgstCharge = readString17;
            String readString18 = source.readString();
            if (readString18 == null) {
                readString18 = "";
            }
            chargingSession.paymentMethod = readString18;
            String readString19 = source.readString();
            if (readString19 == null) {
                readString19 = "";
            }
            chargingSession.bookingId = readString19;
            String readString20 = source.readString();
            chargingSession.sessionIdentifierType = readString20 != null ? readString20 : "";
            // Uses NegativeBalance's class loader so the nested Parcelable can be created; a null
            // written by writeParcelable comes back as null.
            chargingSession.negativeBalance = (NegativeBalance) source.readParcelable(NegativeBalance.class.getClassLoader());
            return chargingSession;
        }

        @Override // android.os.Parcelable.Creator
        public ChargingSession[] newArray(int size) {
            // The framework uses this to size arrays for parcelled lists; the slots start null.
            return new ChargingSession[size];
        }
    };
    /**
     * ChargingHistory sets this only when the balance is unpaid and leaves it null otherwise; a
     * null value survives parcelling as null.
     */
    public NegativeBalance negativeBalance;
    /**
     * Taken as sent by the server and 0 when the key is absent; no unit conversion happens here.
     */
    public long duration;
    /**
     * String fields start as "" so a session built without parsing still has no nulls.
     */
    public String evseId = "";
    public String createdOn = "";
    public String stationName = "";
    public String stationAddress = "";
    public String totalCost = "";
    public String unitConsumed = "";
    public String connector = "";
    public String connectorType = "";
    public String connectorAlphabet = "";
    public String chargingPoint = "";
    public String rate = "";
    public String invoiceNumber = "";
    public String chargeStartTime = "";
    public String chargeEndTime = "";
    public String serviceCharge = "";
    public String sgstCharge = "";
    public String cgstCharge = "";
    public String paymentMethod = "";
    public String bookingId = "";
    public String sessionIdentifierType = "";

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.evseId);
        parcel.writeString(this.createdOn);
        parcel.writeString(this.stationName);
        parcel.writeString(this.stationAddress);
        parcel.writeString(this.totalCost);
        parcel.writeString(this.unitConsumed);
        parcel.writeString(this.connector);
        parcel.writeString(this.connectorType);
        parcel.writeLong(this.duration);
        parcel.writeString(this.connectorAlphabet);
        parcel.writeString(this.chargingPoint);
        parcel.writeString(this.rate);
        parcel.writeString(this.invoiceNumber);
        parcel.writeString(this.chargeStartTime);
        parcel.writeString(this.chargeEndTime);
        parcel.writeString(this.serviceCharge);
        parcel.writeString(this.sgstCharge);
        parcel.writeString(this.cgstCharge);
        parcel.writeString(this.paymentMethod);
        parcel.writeString(this.bookingId);
        parcel.writeString(this.sessionIdentifierType);
        // A null balance is written as a null marker, which createFromParcel reads back as null.
        parcel.writeParcelable(this.negativeBalance, flags);
    }
}
