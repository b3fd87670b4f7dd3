package app.booking2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One cancelled booking as CancelledBookings' parser fills it: station, slot, connector, fee,
 * refunds and the charges left after them. Handed to the booking detail screen as a parcel.
 */
public final class CancelledBooking implements Parcelable {
    public String stationName = "";
    public String stationAddress = "";
    public String date = "";
    public String startTime = "";
    public String endTime = "";
    public String connectorStandard = "";
    public String connectorType = "";
    public String chargerPoint = "";
    public String chargingPoint = "";
    public String bookingFee = "";
    public String bookingStatus = "";
    public PathOperatorList refundDetails;
    public double actualPriceInfo;
    public double effectiveCharges;
    public double totalRefundAmount;
    /** True while the row's fee details are expanded (ItemToggleListener flips it). */
    public boolean selected;

    public CancelledBooking() {
    }

    /** The booking's date ("Date" of the response), by which the list is sorted. */
    public String getBookingDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Refunds are written as their amounts; the reader rebuilds one RefundItem per amount. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // CREATOR reads the fields in exactly this order, so adding or moving a field means
        // changing both sides. The selected flag is not written, so a copy read from a parcel
        // always starts collapsed.
        parcel.writeString(stationName);
        parcel.writeString(stationAddress);
        parcel.writeString(date);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeString(connectorStandard);
        parcel.writeString(connectorType);
        parcel.writeString(chargerPoint);
        parcel.writeString(chargingPoint);
        parcel.writeString(bookingFee);
        parcel.writeString(bookingStatus);
        ArrayList<String> amounts = new ArrayList<>();
        // A null refundDetails is written as an empty list. The reader then builds an empty
        // PathOperatorList, never null.
        if (refundDetails != null) {
            for (Object item : refundDetails.items) {
                // Every item must be a RefundItem, or this cast throws. Only amountRefunded
                // crosses the parcel; the reader creates new RefundItems that hold just that
                // amount.
                amounts.add(((RefundItem) item).amountRefunded);
            }
        }
        // The strings are written before the three doubles, and the reader relies on that order.
        parcel.writeStringList(amounts);
        parcel.writeDouble(actualPriceInfo);
        parcel.writeDouble(effectiveCharges);
        parcel.writeDouble(totalRefundAmount);
    }

    public static final Parcelable.Creator<CancelledBooking> CREATOR = new Parcelable.Creator<CancelledBooking>() {
        @Override
        public CancelledBooking createFromParcel(Parcel parcel) {
            CancelledBooking booking = new CancelledBooking();
            booking.stationName = parcel.readString();
            booking.stationAddress = parcel.readString();
            booking.date = parcel.readString();
            booking.startTime = parcel.readString();
            booking.endTime = parcel.readString();
            booking.connectorStandard = parcel.readString();
            booking.connectorType = parcel.readString();
            booking.chargerPoint = parcel.readString();
            booking.chargingPoint = parcel.readString();
            booking.bookingFee = parcel.readString();
            booking.bookingStatus = parcel.readString();
            ArrayList<String> amounts = new ArrayList<>();
            parcel.readStringList(amounts);
            // After reading, refundDetails is never null, even when no amounts were written.
            booking.refundDetails = new PathOperatorList();
            for (String amount : amounts) {
                RefundItem item = new RefundItem();
                item.amountRefunded = amount;
                booking.refundDetails.items.add(item);
            }
            booking.actualPriceInfo = parcel.readDouble();
            booking.effectiveCharges = parcel.readDouble();
            booking.totalRefundAmount = parcel.readDouble();
            return booking;
        }

        @Override
        public CancelledBooking[] newArray(int size) {
            return new CancelledBooking[size];
        }
    };
}
