/*
 * Holds the wallet figure and booking id from a wallet response, with the amount, date and status
 * of the first negative balance entry. Parser fills it from JSON, and the Parcelable methods carry
 * its five strings between Android components in one fixed order that both sides must share. Null
 * strings read back from a Parcel become empty strings.
 */
package app.payment2;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WalletBalance implements Parcelable {
    public static final class Parser {
        /**
         * innerJsonObject must not be null. Only element 0 of negativeBalance is used; when the
         * array is missing or empty, amount, date and status keep their empty defaults, and when
         * it has entries, element 0 must be a JSON object. Example:
         * [{"amount":"50"},{"amount":"20"}] sets amount to "50", and date and status become empty
         * because optString returns "" for missing keys.
         */
        public final WalletBalance parse(JSONObject innerJsonObject) {
            WalletBalance walletBalance = new WalletBalance();
            JSONArray jsonArray = innerJsonObject.optJSONArray("negativeBalance");
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            if (jsonArray.length() > 0) {
                walletBalance.amount = jsonArray.optJSONObject(0).optString("amount");
                walletBalance.date = jsonArray.optJSONObject(0).optString("date");
                walletBalance.status = jsonArray.optJSONObject(0).optString("status");
            }
            // These two are read from the top level whether or not a negative balance is present.
            walletBalance.bookingId = innerJsonObject.optString("bookingId");
            walletBalance.wallet = innerJsonObject.optString("wallet");
            return walletBalance;
        }
    }

    public String amount;
    public String bookingId;
    public String date;
    public static final Creator<WalletBalance> CREATOR;
    public static final Parser parser;
    public String status;
    public String wallet;

    static {
        parser = new Parser();
        // Android finds this static field by name to rebuild a WalletBalance from a Parcel.
        CREATOR = new Creator() {
            @Override  // android.os.Parcelable$Creator
            public final Object createFromParcel(Parcel source) {
                WalletBalance walletBalance = new WalletBalance();
                String amount = source.readString();
                if (amount == null) {
                    amount = "";
                }
                walletBalance.amount = amount;
                String date = source.readString();
                if (date == null) {
                    date = "";
                }
                walletBalance.date = date;
                String status = source.readString();
                if (status == null) {
                    status = "";
                }
                walletBalance.status = status;
                String bookingId = source.readString();
                if (bookingId == null) {
                    bookingId = "";
                }
                walletBalance.bookingId = bookingId;
                String wallet = source.readString();
                if (wallet == null) {
                    wallet = "";
                }
                walletBalance.wallet = wallet;
                return walletBalance;
            }

            @Override  // android.os.Parcelable$Creator
            public final Object[] newArray(int size) {
                return new WalletBalance[size];
            }
        };
    }

    /**
     * All five fields start empty.
     */
    public WalletBalance() {
        super();
        this.amount = "";
        this.date = "";
        this.status = "";
        this.bookingId = "";
        this.wallet = "";
    }

    @Override  // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Order must match createFromParcel: amount, date, status, bookingId, wallet.
        parcel.writeString(this.amount);
        parcel.writeString(this.date);
        parcel.writeString(this.status);
        parcel.writeString(this.bookingId);
        parcel.writeString(this.wallet);
    }
}
