/*
 * Immutable parcelable record of one decoded barcode: its format and error-correction ints, raw
 * and display text, raw bytes, corner points, and one optional structured payload for each of
 * calendar event, contact, driver licence, email, phone, SMS, geo point, Wi-Fi and URL. The
 * constructor stores every argument as given. writeToParcel serializes the fields as SafeParcel
 * fields 1 to 15 inside a single object header, and CREATOR supplies the reading side.
 */
package app.collect;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BarcodeResult extends r6.a_2 {

    /**
     * Android finds the reader through this static field by name, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<BarcodeResult> CREATOR = new BarcodeResultCreator();

    public final StringPairParcel phoneData;

    public final CalendarEvent calendarEvent;

    public final int formatType;

    public final DriverLicense driverLicense;

    public final String displayValue;

    public final ContactData contactData;

    /**
     * Kept by reference as passed, like rawBytes; the constructor makes no copy of either array.
     */
    public final Point[] cornerPoints;

    public final WifiData wifiData;

    public final String rawValue;

    public final GeoPointData geoPointData;

    public final SmsData smsData;

    public final byte[] rawBytes;

    public final int errorCorrection;

    public final EmailData emailData;

    public final UrlData urlData;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start offset is kept so finishObjectHeader can write the object's total length once
        // all fields are out, so every field write must sit between these two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Fields go out in id order 1 to 15, not declaration order, and match the constructor's
        // parameter order; each id is part of the parcel layout, so renumbering one breaks any
        // reader expecting the old id.
        SafeParcelWriter.writeInt(parcel, 1, this.formatType);
        // With writeNull false, a null string, array or parcelable is left out of the parcel
        // entirely rather than written as an empty field.
        SafeParcelWriter.writeString(parcel, 2, this.rawValue, false);
        SafeParcelWriter.writeString(parcel, 3, this.displayValue, false);
        SafeParcelWriter.writeByteArray(parcel, 4, this.rawBytes, false);
        SafeParcelWriter.writeTypedArray(parcel, 5, this.cornerPoints, i, false);
        SafeParcelWriter.writeInt(parcel, 6, this.errorCorrection);
        SafeParcelWriter.writeParcelable(parcel, 7, this.calendarEvent, i, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.contactData, i, false);
        SafeParcelWriter.writeParcelable(parcel, 9, this.driverLicense, i, false);
        SafeParcelWriter.writeParcelable(parcel, 10, this.emailData, i, false);
        SafeParcelWriter.writeParcelable(parcel, 11, this.phoneData, i, false);
        SafeParcelWriter.writeParcelable(parcel, 12, this.smsData, i, false);
        SafeParcelWriter.writeParcelable(parcel, 13, this.geoPointData, i, false);
        SafeParcelWriter.writeParcelable(parcel, 14, this.wifiData, i, false);
        SafeParcelWriter.writeParcelable(parcel, 15, this.urlData, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public BarcodeResult(int formatType, String rawValue, String displayValue,
                         byte[] rawBytes, Point[] cornerPoints, int errorCorrection,
                         CalendarEvent calendarEvent, ContactData contactData, DriverLicense driverLicense,
                         EmailData emailData, StringPairParcel phoneData, SmsData smsData, GeoPointData geoPointData,
                         WifiData wifiData, UrlData urlData) {
        this.formatType = formatType;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.rawBytes = rawBytes;
        this.cornerPoints = cornerPoints;
        this.errorCorrection = errorCorrection;
        this.calendarEvent = calendarEvent;
        this.contactData = contactData;
        this.driverLicense = driverLicense;
        this.emailData = emailData;
        this.phoneData = phoneData;
        this.smsData = smsData;
        this.geoPointData = geoPointData;
        this.wifiData = wifiData;
        this.urlData = urlData;
    }
}
