/*
 * Keeps a from/to date range whose bounds depend on historyType and carries it through Android
 * parcels. The constructor and setHistoryType both call updateDates, which rebuilds all four dates
 * from the current time. writeToParcel and BillingDatesCreator move the four dates and the type
 * name in one fixed order.
 */
package billing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

import app.util2.DateUtils;

public final class BillingHistoryDates implements Parcelable {

    public Date fromDate;
    public Date toDate;
    public final int defaultRangeDays;
    public final int paymentStartOffset;
    public final int statementPeriodDays;
    /**
     * updateDates points lowerDate at the fromDate object and cachedToDate at the toDate object,
     * so mutating one Date also changes its partner.
     */
    public Date lowerDate;
    public Date cachedToDate;
    public HistoryType historyType;

    public BillingHistoryDates() {
        this.defaultRangeDays = 24;
        this.paymentStartOffset = 23;
        this.statementPeriodDays = 30;
        this.fromDate = new Date();
        this.toDate = new Date();
        this.lowerDate = new Date();
        this.cachedToDate = new Date();
        this.historyType = HistoryType.BILLING_HISTORY;
        // historyType must be assigned before this call because updateDates reads it.
        updateDates();
    }

    public final void updateDates() {
        // Payment history ends 30 days after now, e.g. a call on 1 June gives toDate 1 July, and
        // starts at subtractMonths(now, 23).
        if (this.historyType == HistoryType.PAYMENT_HISTORY) {
            Calendar calendarInstance = Calendar.getInstance();
            Date date = calendarInstance.getTime();
            this.fromDate = date;

            Calendar calendarInstance2 = Calendar.getInstance();
            calendarInstance2.add(Calendar.DAY_OF_MONTH, this.statementPeriodDays);
            Date date2 = calendarInstance2.getTime();
            this.toDate = date2;

            Date subtractMonths = DateUtils.Companion.subtractMonths(this.fromDate, this.paymentStartOffset);
            this.fromDate = subtractMonths;
            this.lowerDate = subtractMonths;
        } else {
            // Both BILLING_HISTORY and ACCOUNT_STATEMENT land here: toDate is now and fromDate is
            // subtractMonths(now, 24).
            Date currentDate = new Date();
            this.toDate = currentDate;
            Date subtractMonths2 = DateUtils.Companion.subtractMonths(currentDate, this.defaultRangeDays);
            this.fromDate = subtractMonths2;
            this.lowerDate = subtractMonths2;
        }
        this.cachedToDate = this.toDate;
    }

    /**
     * Recomputing discards any dates a caller assigned to the public fields.
     */
    public final void setHistoryType(HistoryType historyType) {
        this.historyType = historyType;
        updateDates();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // createFromParcel reads these back in exactly this order; reordering either side swaps
        // dates.
        parcel.writeLong(this.fromDate.getTime());
        parcel.writeLong(this.toDate.getTime());
        parcel.writeLong(this.lowerDate.getTime());
        parcel.writeLong(this.cachedToDate.getTime());
        parcel.writeString(this.historyType.name());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public enum HistoryType {
        BILLING_HISTORY,
        PAYMENT_HISTORY,
        ACCOUNT_STATEMENT
    }

    public static final class BillingDatesCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            BillingHistoryDates billingDates = new BillingHistoryDates();
            billingDates.fromDate = new Date(parcel.readLong());
            billingDates.toDate = new Date(parcel.readLong());
            billingDates.lowerDate = new Date(parcel.readLong());
            billingDates.cachedToDate = new Date(parcel.readLong());
            String s = parcel.readString();
            // A null type string falls back to BILLING_HISTORY; an unknown name makes valueOf
            // throw IllegalArgumentException.
            if (s == null) {
                s = HistoryType.BILLING_HISTORY.name();
            }
            // Set the field directly so the dates just read are not recalculated.
            billingDates.historyType = HistoryType.valueOf(s);
            return billingDates;
        }

        @Override
        public final Object[] newArray(int i) {
            return new BillingHistoryDates[i];
        }
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances.
     */
    public static final BillingDatesCreator CREATOR = new BillingDatesCreator();
}
