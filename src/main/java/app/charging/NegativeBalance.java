/*
 * Carries a pending negative-balance record of date, amount and status between components as a
 * Parcelable. It can also copy that record, together with a wallet and booking id, into a
 * `WalletBalance`. The parcel holds the three strings in the order date, amount, status, and
 * `CREATOR` reads them back in that same order.
 */
package app.charging;

import android.os.Parcel;
import android.os.Parcelable;

import app.payment2.WalletBalance;

public final class NegativeBalance implements Parcelable {
    public static final Parcelable.Creator<NegativeBalance> CREATOR = new Parcelable.Creator<NegativeBalance>() {
        public NegativeBalance createFromParcel(Parcel parcel) {
            NegativeBalance nb = new NegativeBalance();
            // Each null string read back becomes "", so all three fields are non-null after
            // unparceling.
            String strReadString = parcel.readString();
            if (strReadString == null) {
                strReadString = "";
            }
            nb.date = strReadString;
            String strReadString2 = parcel.readString();
            if (strReadString2 == null) {
                strReadString2 = "";
            }
            nb.amount = strReadString2;
            String strReadString3 = parcel.readString();
            if (strReadString3 == null) {
                strReadString3 = "";
            }
            nb.status = strReadString3;
            return nb;
        }

        public NegativeBalance[] newArray(int size) {
            return new NegativeBalance[size];
        }
    };

    public String amount = "";

    public String date = "";

    public String status = "";

    /**
     * Copies the three fields unchanged and adds the two arguments, which are stored as given with
     * no checks. Nothing in this object is changed.
     */
    public final WalletBalance toBookingRequest(String wallet, String bookingId) {
        WalletBalance req = new WalletBalance();
        String str = this.amount;
        req.amount = str;
        String str2 = this.date;
        req.date = str2;
        String str3 = this.status;
        req.status = str3;
        req.bookingId = bookingId;
        req.wallet = wallet;
        return req;
    }

    /**
     * 0 because only strings are written, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in `CREATOR`.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(date);
        parcel.writeString(amount);
        parcel.writeString(status);
    }
}
