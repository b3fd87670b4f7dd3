/*
 * Models one advance booking: its wallet, charger, time window, amounts, status and an optional
 * price estimate. It moves between JSON, Gson field names and a Parcel. BookingParser builds an
 * instance from a JSON object, accepting each key in capitalised or camel-case form. It then
 * derives differenceCalculated from the current time, the end time and the estimate's auto-stop
 * time. The Parcel constructor and writeToParcel must keep the same order of fifteen values, from
 * walletId to differenceCalculated. BookingList runs PARSER on every advance booking entry.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import app.booking2.ChargeRequest;

import app.util2.DateUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class Booking implements Parcelable {
    /**
     * One shared parser instance serves every caller, since parse keeps no state between calls.
     */
    public static final BookingParser PARSER = new BookingParser();
    public static final Parcelable.Creator<Booking> CREATOR = new Parcelable.Creator<Booking>() {
        @Override
        public Booking createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            // Delegates to the Parcel constructor, which reads values in the order writeToParcel
            // wrote them.
            return new Booking(source);
        }

        @Override
        public Booking[] newArray(int i) {
            return new Booking[i];
        }
    };
    /**
     * The SerializedName values give the keys Gson maps, while BookingParser reads keys by hand
     * and also accepts capitalised variants of them.
     */
    @SerializedName("amtExclTax")
    private String amtExclTax = "";
    @SerializedName("amtIncTax")
    private String amtIncTax = "";
    @SerializedName("bookingId")
    private String bookingId = "";
    @SerializedName("bookingStatus")
    private String bookingStatus = "";
    @SerializedName("childBookingCount")
    private String childBookingCount = "";
    @SerializedName("connectorID")
    private String connectorId = "";
    @SerializedName("createdOn")
    private String createdOn = "";
    /**
     * Set by parse as a rounded-up time difference minus the auto-stop time; it stays 0 until
     * parse, a setter or a Parcel supplies a value.
     */
    @SerializedName("differenceCalculated")
    private int differenceCalculated;
    @SerializedName("endTime")
    private String endTime = "";
    /**
     * May be null; parse then treats the auto-stop time as 0, and writeParcelable writes a null
     * marker that reads back as null.
     */
    @SerializedName("estimatedPriceInfo")
    private ChargeRequest estimatedPriceInfo;
    @SerializedName("evseID")
    private String evseId = "";
    @SerializedName("sourceIdentifier")
    private String sourceIdentifier = "";
    @SerializedName("startTime")
    private String startTime = "";
    @SerializedName("walletID")
    private String walletId = "";
    @SerializedName("walletProfileID")
    private String walletProfileId = "";

    /**
     * Leaves every string at "" and estimatedPriceInfo null, which is the state parse starts from.
     */
    public Booking() {
    }

    public Booking(Parcel parcel) {
        // Delegating to the no-argument constructor runs the field initialisers before any value
        // is read.
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Strings come back in writeToParcel's order: walletId, sourceIdentifier, connectorId,
        // walletProfileId, createdOn, bookingId, evseId, startTime, endTime, amtIncTax,
        // amtExclTax, bookingStatus, childBookingCount. A null written from a setter returns here
        // as "".
        String str = parcel.readString();
        this.walletId = str == null ? "" : str;
        String str2 = parcel.readString();
        this.sourceIdentifier = str2 == null ? "" : str2;
        String str3 = parcel.readString();
        this.connectorId = str3 == null ? "" : str3;
        String str4 = parcel.readString();
        this.walletProfileId = str4 == null ? "" : str4;
        String str5 = parcel.readString();
        this.createdOn = str5 == null ? "" : str5;
        String str6 = parcel.readString();
        this.bookingId = str6 == null ? "" : str6;
        String str7 = parcel.readString();
        this.evseId = str7 == null ? "" : str7;
        String str8 = parcel.readString();
        this.startTime = str8 == null ? "" : str8;
        String str9 = parcel.readString();
        this.endTime = str9 == null ? "" : str9;
        String str10 = parcel.readString();
        this.amtIncTax = str10 == null ? "" : str10;
        String str11 = parcel.readString();
        this.amtExclTax = str11 == null ? "" : str11;
        String str12 = parcel.readString();
        this.bookingStatus = str12 == null ? "" : str12;
        String str13 = parcel.readString();
        this.childBookingCount = str13 == null ? "" : str13;
        // ChargeRequest's class loader lets the nested object be created. It and the int must stay
        // the last two values, as they are in writeToParcel.
        this.estimatedPriceInfo = (ChargeRequest) parcel.readParcelable(ChargeRequest.class.getClassLoader());
        this.differenceCalculated = parcel.readInt();
    }


    /**
     * Setters store the value as given with no null check, so a null survives until a Parcel round
     * trip turns it into "".
     */
    public final void setWalletId(String str) {
        this.walletId = str;
    }


    public final void setWalletProfileId(String str) {
        this.walletProfileId = str;
    }


    /**
     * BookingList compares this with "SCHEDULED", ignoring case, to decide which bookings it
     * keeps.
     */
    public final String getBookingStatus() {
        return this.bookingStatus;
    }

    public final String getChildBookingCount() {
        return this.childBookingCount;
    }

    public final String getConnectorId() {
        return this.connectorId;
    }

    public final int getDifferenceCalculated() {
        return this.differenceCalculated;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * parse passes endTime to DateUtils as the second time, using the yyyy-MM-dd HH:mm:ss.SSS
     * pattern.
     */
    public final String getEndTime() {
        return this.endTime;
    }

    public final ChargeRequest getEstimatedPriceInfo() {
        return this.estimatedPriceInfo;
    }

    public final String getEvseId() {
        return this.evseId;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getWalletId() {
        return this.walletId;
    }

    public final String getWalletProfileId() {
        return this.walletProfileId;
    }

    public final void setAmtExclTax(String str) {
        this.amtExclTax = str;
    }

    public final void setAmtIncTax(String str) {
        this.amtIncTax = str;
    }

    /**
     * parse calls these setters with strings from optString, which are never null, so a parsed
     * booking has no null string fields.
     */
    public final void setBookingId(String str) {
        this.bookingId = str;
    }

    public final void setBookingStatus(String str) {
        this.bookingStatus = str;
    }

    public final void setChildBookingCount(String str) {
        this.childBookingCount = str;
    }

    public final void setConnectorId(String str) {
        this.connectorId = str;
    }

    public final void setCreatedOn(String str) {
        this.createdOn = str;
    }

    public final void setDifferenceCalculated(int i) {
        this.differenceCalculated = i;
    }

    public final void setEndTime(String str) {
        this.endTime = str;
    }

    public final void setEstimatedPriceInfo(ChargeRequest chargeRequest) {
        this.estimatedPriceInfo = chargeRequest;
    }

    public final void setEvseId(String str) {
        this.evseId = str;
    }

    public final void setSourceIdentifier(String str) {
        this.sourceIdentifier = str;
    }

    public final void setStartTime(String str) {
        this.startTime = str;
    }

    public static final class BookingParser {
        /**
         * A null argument is treated as an empty object. Every string field then becomes "",
         * because optString returns "" for a missing key.
         */
        public final Booking parse(JSONObject jSONObject) {
            Booking booking;
            JSONObject innerJsonObject = jSONObject;
            if (innerJsonObject == null) {
                innerJsonObject = new JSONObject();
            }
            Booking obj = new Booking();
            // Each field checks the capitalised key first and reads the camel-case key only when
            // that key is absent. When both are present the capitalised value wins:
            // {"WalletId":"A","walletId":"B"} gives "A".
            if (innerJsonObject.has("WalletId")) {
                String optString = innerJsonObject.optString("WalletId");
                Intrinsics.checkNotNullExpressionValue(optString, "innerJsonObject.optString(\"WalletId\")");
                booking = obj;
                booking.setWalletId(optString);
            } else {
                booking = obj;
                String optString2 = innerJsonObject.optString("walletId");
                Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optStrin…lletId\"\n                )");
                booking.setWalletId(optString2);
            }
            if (innerJsonObject.has("SourceIdentifier")) {
                String optString3 = innerJsonObject.optString("SourceIdentifier");
                Intrinsics.checkNotNullExpressionValue(optString3, "innerJsonObject.optString(\"SourceIdentifier\")");
                booking.setSourceIdentifier(optString3);
            } else {
                String optString4 = innerJsonObject.optString("sourceIdentifier");
                Intrinsics.checkNotNullExpressionValue(optString4, "innerJsonObject.optStrin…tifier\"\n                )");
                booking.setSourceIdentifier(optString4);
            }
            if (innerJsonObject.has("ConnectorId")) {
                String optString5 = innerJsonObject.optString("ConnectorId");
                Intrinsics.checkNotNullExpressionValue(optString5, "innerJsonObject.optString(\"ConnectorId\")");
                booking.setConnectorId(optString5);
            } else {
                String optString6 = innerJsonObject.optString("connectorId");
                Intrinsics.checkNotNullExpressionValue(optString6, "innerJsonObject.optStrin…ctorId\"\n                )");
                booking.setConnectorId(optString6);
            }
            if (innerJsonObject.has("WalletProfileId")) {
                String optString7 = innerJsonObject.optString("WalletProfileId");
                Intrinsics.checkNotNullExpressionValue(optString7, "innerJsonObject.optString(\"WalletProfileId\")");
                booking.setWalletProfileId(optString7);
            } else {
                String optString8 = innerJsonObject.optString("walletProfileId");
                Intrinsics.checkNotNullExpressionValue(optString8, "innerJsonObject.optStrin…fileId\"\n                )");
                booking.setWalletProfileId(optString8);
            }
            if (innerJsonObject.has("CreatedOn")) {
                String optString9 = innerJsonObject.optString("CreatedOn");
                Intrinsics.checkNotNullExpressionValue(optString9, "innerJsonObject.optString(\"CreatedOn\")");
                booking.setCreatedOn(optString9);
            } else {
                String optString10 = innerJsonObject.optString("createdOn");
                Intrinsics.checkNotNullExpressionValue(optString10, "innerJsonObject.optStrin…atedOn\"\n                )");
                booking.setCreatedOn(optString10);
            }
            if (innerJsonObject.has("BookingId")) {
                String optString11 = innerJsonObject.optString("BookingId");
                Intrinsics.checkNotNullExpressionValue(optString11, "innerJsonObject.optString(\"BookingId\")");
                booking.setBookingId(optString11);
            } else {
                String optString12 = innerJsonObject.optString("bookingId");
                Intrinsics.checkNotNullExpressionValue(optString12, "innerJsonObject.optStrin…kingId\"\n                )");
                booking.setBookingId(optString12);
            }
            if (innerJsonObject.has("EvseId")) {
                String optString13 = innerJsonObject.optString("EvseId");
                Intrinsics.checkNotNullExpressionValue(optString13, "innerJsonObject.optString(\"EvseId\")");
                booking.setEvseId(optString13);
            } else {
                String optString14 = innerJsonObject.optString("evseId");
                Intrinsics.checkNotNullExpressionValue(optString14, "innerJsonObject.optStrin…evseId\"\n                )");
                booking.setEvseId(optString14);
            }
            if (innerJsonObject.has("StartTime")) {
                String optString15 = innerJsonObject.optString("StartTime");
                Intrinsics.checkNotNullExpressionValue(optString15, "innerJsonObject.optString(\"StartTime\")");
                booking.setStartTime(optString15);
            } else {
                String optString16 = innerJsonObject.optString("startTime");
                Intrinsics.checkNotNullExpressionValue(optString16, "innerJsonObject.optStrin…rtTime\"\n                )");
                booking.setStartTime(optString16);
            }
            if (innerJsonObject.has("EndTime")) {
                String optString17 = innerJsonObject.optString("EndTime");
                Intrinsics.checkNotNullExpressionValue(optString17, "innerJsonObject.optString(\"EndTime\")");
                booking.setEndTime(optString17);
            } else {
                String optString18 = innerJsonObject.optString("endTime");
                Intrinsics.checkNotNullExpressionValue(optString18, "innerJsonObject.optStrin…ndTime\"\n                )");
                booking.setEndTime(optString18);
            }
            // Amounts are kept as the strings the JSON holds; no number parsing happens here.
            if (innerJsonObject.has("AmtIncTax")) {
                String optString19 = innerJsonObject.optString("AmtIncTax");
                Intrinsics.checkNotNullExpressionValue(optString19, "innerJsonObject.optString(\"AmtIncTax\")");
                booking.setAmtIncTax(optString19);
            } else {
                String optString20 = innerJsonObject.optString("amtIncTax");
                Intrinsics.checkNotNullExpressionValue(optString20, "innerJsonObject.optStrin…IncTax\"\n                )");
                booking.setAmtIncTax(optString20);
            }
            if (innerJsonObject.has("AmtExclTax")) {
                String optString21 = innerJsonObject.optString("AmtExclTax");
                Intrinsics.checkNotNullExpressionValue(optString21, "innerJsonObject.optString(\"AmtExclTax\")");
                booking.setAmtExclTax(optString21);
            } else {
                String optString22 = innerJsonObject.optString("amtExclTax");
                Intrinsics.checkNotNullExpressionValue(optString22, "innerJsonObject.optStrin…xclTax\"\n                )");
                booking.setAmtExclTax(optString22);
            }
            if (innerJsonObject.has("BookingStatus")) {
                String optString23 = innerJsonObject.optString("BookingStatus");
                Intrinsics.checkNotNullExpressionValue(optString23, "innerJsonObject.optString(\"BookingStatus\")");
                booking.setBookingStatus(optString23);
            } else {
                String optString24 = innerJsonObject.optString("bookingStatus");
                Intrinsics.checkNotNullExpressionValue(optString24, "innerJsonObject.optStrin…Status\"\n                )");
                booking.setBookingStatus(optString24);
            }
            if (innerJsonObject.has("ChildBookingCount")) {
                String optString25 = innerJsonObject.optString("ChildBookingCount");
                Intrinsics.checkNotNullExpressionValue(optString25, "innerJsonObject.optString(\"ChildBookingCount\")");
                booking.setChildBookingCount(optString25);
            } else {
                String optString26 = innerJsonObject.optString("childBookingCount");
                Intrinsics.checkNotNullExpressionValue(optString26, "innerJsonObject.optStrin…gCount\"\n                )");
                booking.setChildBookingCount(optString26);
            }
            // ChargeRequest.parser is called whichever key exists. When the object is missing
            // under both spellings, optJSONObject passes it null.
            if (innerJsonObject.has("EstimatedPriceInfo")) {
                booking.setEstimatedPriceInfo(ChargeRequest.parser.parse(innerJsonObject.optJSONObject("EstimatedPriceInfo")));
            } else {
                booking.setEstimatedPriceInfo(ChargeRequest.parser.parse(innerJsonObject.optJSONObject("estimatedPriceInfo")));
            }
            // This must run after endTime and estimatedPriceInfo are set, since both feed the
            // result. The current time is formatted with the same pattern used to read endTime.
            DateUtils dateUtils = DateUtils.INSTANCE;
            Date time = Calendar.getInstance().getTime();
            Intrinsics.checkNotNullExpressionValue(time, "getInstance().time");
            // Math.ceil rounds the fractional result up before the cast to int: a result of 45.2
            // becomes 46, and -3.7 becomes -3.
            int ceil = (int) Math.ceil(dateUtils.getMinutesBetween(dateUtils.formatDate(time, "yyyy-MM-dd HH:mm:ss.SSS"), booking.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS"));
            ChargeRequest estimatedPriceInfo = booking.getEstimatedPriceInfo();
            // Subtracts the estimate's auto-stop time, or 0 when there is no estimate. For
            // example, 46 with an auto-stop time of 15 stores 31.
            booking.setDifferenceCalculated(ceil - (estimatedPriceInfo != null ? estimatedPriceInfo.getAutoStopTime() : 0));
            // The value reflects the clock at parse time and is not recomputed later; a parcelled
            // copy carries that same number.
            return booking;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is the contract with the Parcel constructor; adding, removing or reordering
        // a value needs the matching change there.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.walletId);
        parcel.writeString(this.sourceIdentifier);
        parcel.writeString(this.connectorId);
        parcel.writeString(this.walletProfileId);
        parcel.writeString(this.createdOn);
        parcel.writeString(this.bookingId);
        parcel.writeString(this.evseId);
        parcel.writeString(this.startTime);
        parcel.writeString(this.endTime);
        parcel.writeString(this.amtIncTax);
        parcel.writeString(this.amtExclTax);
        parcel.writeString(this.bookingStatus);
        parcel.writeString(this.childBookingCount);
        // The flags are passed through to ChargeRequest unchanged.
        parcel.writeParcelable(this.estimatedPriceInfo, i);
        parcel.writeInt(this.differenceCalculated);
    }
}
