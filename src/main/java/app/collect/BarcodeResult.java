package app.collect;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.l_2;

/**
 * Parcelable barcode result; every field is final and written under ids one to fifteen.
 */
public final class BarcodeResult extends r6.a_2 {

    public static final Parcelable.Creator<BarcodeResult> CREATOR = new BarcodeResultCreator();

    public final StringPairParcel phoneData;

    public final CalendarEvent calendarEvent;

    public final int formatType;

    public final DriverLicense driverLicense;

    public final String displayValue;

    public final ContactData contactData;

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
        // The header position from this call must reach the closing call so the total length is
        // patched in.
        int headerStart = l_2.z(parcel, 20293);
        // Format type and error correction go out as ints under ids one and six.
        l_2.n(parcel, 1, this.formatType);
        l_2.s(parcel, 2, this.rawValue);
        l_2.s(parcel, 3, this.displayValue);
        // Raw bytes use id four as a byte array; corner points use id five as a typed Point array.
        l_2.h(parcel, 4, this.rawBytes);
        l_2.v(parcel, 5, this.cornerPoints, i);
        l_2.n(parcel, 6, this.errorCorrection);
        // Ids seven to fifteen each carry one optional typed payload; a creator must read the same
        // ids.
        l_2.r(parcel, 7, this.calendarEvent, i);
        l_2.r(parcel, 8, this.contactData, i);
        l_2.r(parcel, 9, this.driverLicense, i);
        l_2.r(parcel, 10, this.emailData, i);
        l_2.r(parcel, 11, this.phoneData, i);
        l_2.r(parcel, 12, this.smsData, i);
        l_2.r(parcel, 13, this.geoPointData, i);
        l_2.r(parcel, 14, this.wifiData, i);
        l_2.r(parcel, 15, this.urlData, i);
        // Closing must come last; any field written after it falls outside the recorded length.
        l_2.D(parcel, headerStart);
    }

    /**
     * Argument order follows the field ids, so reordering parameters silently swaps same-typed
     * values such as the two strings.
     */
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
