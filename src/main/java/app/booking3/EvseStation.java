/*
 * Holds the data of one charging connector: codes, names, status, price and rate strings, tariff
 * records and scheduled bookings. It moves that data between three forms. A JSONObject is read by
 * the nested parser. An Android Parcel is written by writeToParcel and read back by the Parcel
 * constructor in the same field order. A Gson JSON string, keyed by the SerializedName
 * annotations, is embedded in the SessionInfoData built by toSessionInfo. While parsing, the
 * connector name is derived from the standard, the discount flag from the tariffs, and the booking
 * list is filtered by status. toChargerSlots maps each tariff record to a TariffDetails.
 */
package app.booking3;

import kotlin.text.StringsKt;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.welteren.TariffDetails;
import app.welteren.TariffItem;
import app.util2.CommonHelper;
import kotlin.jvm.internal.Intrinsics;
import uh.ChargerConnector;
import app.evse.SessionInfoData;

public final class EvseStation implements Parcelable {
    /**
     * Shared parser instance that builds stations from server JSON; it is separate from the Parcel
     * and Gson paths.
     */
    public static final EvseStationParser PARSER = new EvseStationParser();
    public static final Parcelable.Creator<EvseStation> CREATOR = (Parcelable.Creator<EvseStation>) new Parcelable.Creator() {
        @Override
        public EvseStation createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "source");
            return new EvseStation(parcel);
        }

        @Override
        public EvseStation[] newArray(int i) {
            return new EvseStation[i];
        }
    };
    /**
     * The SerializedName keys are used only by Gson, as in toSessionInfo. The JSON parser below
     * reads its own literal keys, which differ from these for tariffs and bookings.
     */
    @SerializedName("EvseCode")
    private String evseCode = "";
    @SerializedName("EvseName")
    private String evseName = "";
    @SerializedName("Standard")
    private String standard = "";
    @SerializedName("ConnectorName")
    private String connectorName = "";
    @SerializedName("ConnectorCode")
    private String connectorCode = "";
    @SerializedName("PowerType")
    private String powerType = "";
    @SerializedName("Status")
    private String status = "";
    @SerializedName("Rate")
    private String rate = "";
    @SerializedName("chargerCapacity")
    private String chargerCapacity = "";
    @SerializedName("UserAuthentication")
    private String userAuthentication = "";
    @SerializedName("Price")
    private String price = "";
    @SerializedName("Model")
    private String model = "";
    /**
     * Gson writes this list under TariffDetails, while parse fills it from the Tariffs array.
     */
    @SerializedName("TariffDetails")
    private ArrayList<TariffRecord> tariffs = new ArrayList<>();
    @SerializedName("RateDisplayString")
    private String rateDisplayString = "";
    @SerializedName("RateDisplayStringBookSlot")
    private String rateDisplayStringBookSlot = "";
    @SerializedName("PriceDisplayStringBookSlot")
    private String priceDisplayStringBookSlot = "";
    @SerializedName("RateDisplayString2")
    private String rateDisplayString2 = "";
    @SerializedName("PriceDisplayString")
    private String priceDisplayString = "";
    /**
     * After parse, this holds only the bookings that passed the status filter. Gson writes it
     * under AdvanceBookingDataList, while parse reads AdvanceBookings.
     */
    @SerializedName("AdvanceBookingDataList")
    private ArrayList<Booking> advanceBookings = new ArrayList<>();
    @SerializedName("ScheduleBookingFlag")
    private boolean scheduleBookingFlag;
    @SerializedName("Soc")
    private boolean soc;
    /**
     * parse never sets the two counts or the display-string fields. A parsed station keeps 0 and
     * empty strings here until a setter, Gson or a Parcel supplies them.
     */
    @SerializedName("AvailableConnectorCount")
    private int availableConnectorCount;
    @SerializedName("ConnectorStandardCount")
    private int connectorStandardCount;
    @SerializedName("IsDiscountAvailable")
    private boolean discountAvailable;
    @SerializedName("SimultaneousChargingFlag")
    private boolean simultaneousChargingFlag;

    public static final class EvseStationParser {
        public EvseStationParser() {
        }

        /**
         * Builds a station field by field with optString, which yields an empty string for a
         * missing key, so parsed string fields are non-null. A null argument is treated as an
         * empty object. That gives empty strings, false flags, no tariffs or bookings, and rate
         * "NaN".
         */
        public final EvseStation parse(JSONObject jSONObject) {
            EvseStation evseStation = new EvseStation();
            JSONObject optJSONObject = jSONObject;
            if (optJSONObject == null) {
                optJSONObject = new JSONObject();
            }
            String optString = optJSONObject.optString("EvseCode");
            Intrinsics.checkNotNullExpressionValue(optString, "innerJsonObject.optString(\"EvseCode\")");
            evseStation.setEvseCode(optString);
            String optString2 = optJSONObject.optString("EvseName");
            Intrinsics.checkNotNullExpressionValue(optString2, "innerJsonObject.optString(\"EvseName\")");
            evseStation.setEvseName(optString2);
            String optString3 = optJSONObject.optString("Standard");
            Intrinsics.checkNotNullExpressionValue(optString3, "innerJsonObject.optString(\"Standard\")");
            evseStation.setStandard(optString3);
            // Must run after setStandard, because the label is looked up from the standard just
            // stored.
            evseStation.setConnectorName(CommonHelper.helper.getChargerStandardLabel(evseStation.getStandard()));
            // Set only when the value's text is exactly "true", compared case-sensitively. A JSON
            // true or the string "true" sets it, while "TRUE" or a missing key leave it false.
            evseStation.setScheduleBookingFlag(StringsKt.equals(optJSONObject.optString("ScheduleBookingFlag"), "true", false));
            String optString4 = optJSONObject.optString("ConnectorCode");
            Intrinsics.checkNotNullExpressionValue(optString4, "innerJsonObject.optString(\"ConnectorCode\")");
            evseStation.setConnectorCode(optString4);
            String optString5 = optJSONObject.optString("PowerType");
            Intrinsics.checkNotNullExpressionValue(optString5, "innerJsonObject.optString(\"PowerType\")");
            evseStation.setPowerType(optString5);
            String optString6 = optJSONObject.optString("Status");
            Intrinsics.checkNotNullExpressionValue(optString6, "innerJsonObject.optString(\"Status\")");
            evseStation.setStatus(optString6);
            // optDouble returns NaN for a missing or non-numeric Rate, so the stored text is then
            // "NaN". A value of 12 becomes "12.0" because it passes through
            // String.valueOf(double).
            evseStation.setRate(String.valueOf(optJSONObject.optDouble("Rate")));
            String optString7 = optJSONObject.optString("chargerCapacity");
            Intrinsics.checkNotNullExpressionValue(optString7, "innerJsonObject.optString(\"chargerCapacity\")");
            evseStation.setChargerCapacity(optString7);
            // optBoolean gives false when Soc is missing.
            evseStation.setSoc(optJSONObject.optBoolean("Soc"));
            String optString8 = optJSONObject.optString("UserAuthentication");
            Intrinsics.checkNotNullExpressionValue(optString8, "innerJsonObject.optString(\"UserAuthentication\")");
            evseStation.setUserAuthentication(optString8);
            String optString9 = optJSONObject.optString("Price");
            Intrinsics.checkNotNullExpressionValue(optString9, "innerJsonObject.optString(\"Price\")");
            evseStation.setPrice(optString9);
            String optString10 = optJSONObject.optString("Model");
            Intrinsics.checkNotNullExpressionValue(optString10, "innerJsonObject.optString(\"Model\")");
            evseStation.setModel(optString10);
            // A missing Tariffs array is replaced by an empty one, so nothing is appended rather
            // than the parse failing.
            JSONArray tariffsArray = optJSONObject.optJSONArray("Tariffs");
            evseStation.getTariffs().addAll(TariffRecord.parser.parseList(tariffsArray == null ? new JSONArray() : tariffsArray));
            Collection<TariffRecord> tariffs2 = evseStation.getTariffs();
            // The discount flag becomes true as soon as any tariff has at least one discount
            // entry, and stays false with no tariffs. Example: tariffs with 0, 2 and 0 discounts
            // stop at the second and set true.
            boolean hasDiscount = false;
            if (!tariffs2.isEmpty()) {
                Iterator<TariffRecord> it = tariffs2.iterator();
                while (it.hasNext()) {
                    if (it.next().getDiscounts().size() > 0) {
                        hasDiscount = true;
                        break;
                    }
                }
            }
            evseStation.setDiscountAvailable(hasDiscount);
            // Defaults to false when the key is missing.
            evseStation.setSimultaneousChargingFlag(optJSONObject.optBoolean("SimultaneousChargingFlag", false));
            // A missing AdvanceBookings array is read as empty, so the loop below runs zero times.
            JSONArray optJSONArray = optJSONObject.optJSONArray("AdvanceBookings");
            if (optJSONArray == null) {
                optJSONArray = new JSONArray();
            }
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                Booking booking = Booking.PARSER.parse(optJSONArray.optJSONObject(i));
                // Only SCHEDULED and SCHEDULED_CHARGING_IN_PROGRESS bookings are kept, compared
                // ignoring case. A booking with any other status, such as COMPLETED, is parsed and
                // then dropped.
                if (StringsKt.equals(booking.getBookingStatus(), "SCHEDULED", true) || StringsKt.equals(booking.getBookingStatus(), "SCHEDULED_CHARGING_IN_PROGRESS", true)) {
                    evseStation.getAdvanceBookings().add(booking);
                }
            }
            return evseStation;
        }
    }

    public EvseStation() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Strings that come back null
     * become empty, and each boolean is one byte where any non-zero value means true.
     */
    public EvseStation(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        String str = "";
        if (readString == null) {
            readString = str;
        }
        this.evseCode = readString;
        String readString2 = parcel.readString();
        if (readString2 == null) {
            readString2 = str;
        }
        this.evseName = readString2;
        String readString3 = parcel.readString();
        if (readString3 == null) {
            readString3 = str;
        }
        this.standard = readString3;
        String readString4 = parcel.readString();
        if (readString4 == null) {
            readString4 = str;
        }
        this.connectorName = readString4;
        boolean z = true;
        // This single byte sits between connectorName and connectorCode, so its position must
        // match writeToParcel or every later field shifts.
        this.scheduleBookingFlag = parcel.readByte() != 0;
        String readString5 = parcel.readString();
        if (readString5 == null) {
            readString5 = str;
        }
        this.connectorCode = readString5;
        String readString6 = parcel.readString();
        if (readString6 == null) {
            readString6 = str;
        }
        this.powerType = readString6;
        String readString7 = parcel.readString();
        if (readString7 == null) {
            readString7 = str;
        }
        this.status = readString7;
        String readString8 = parcel.readString();
        if (readString8 == null) {
            readString8 = str;
        }
        this.rate = readString8;
        String readString9 = parcel.readString();
        if (readString9 == null) {
            readString9 = str;
        }
        this.chargerCapacity = readString9;
        this.soc = parcel.readByte() != 0;
        String readString10 = parcel.readString();
        if (readString10 == null) {
            readString10 = str;
        }
        this.userAuthentication = readString10;
        this.availableConnectorCount = parcel.readInt();
        this.connectorStandardCount = parcel.readInt();
        String readString11 = parcel.readString();
        if (readString11 == null) {
            readString11 = str;
        }
        this.price = readString11;
        String readString12 = parcel.readString();
        if (readString12 == null) {
            readString12 = str;
        }
        this.model = readString12;
        ArrayList<TariffRecord> arrayList = new ArrayList<>();
        // readList needs the TariffRecord class loader to rebuild the elements; the filled list
        // replaces the default empty one.
        parcel.readList(arrayList, TariffRecord.class.getClassLoader());
        this.tariffs = arrayList;
        String readString13 = parcel.readString();
        if (readString13 == null) {
            readString13 = str;
        }
        this.rateDisplayString = readString13;
        String readString14 = parcel.readString();
        if (readString14 == null) {
            readString14 = str;
        }
        this.rateDisplayStringBookSlot = readString14;
        String readString15 = parcel.readString();
        if (readString15 == null) {
            readString15 = str;
        }
        this.priceDisplayStringBookSlot = readString15;
        String readString16 = parcel.readString();
        if (readString16 == null) {
            readString16 = str;
        }
        this.rateDisplayString2 = readString16;
        String readString17 = parcel.readString();
        if (readString17 != null) {
            str = readString17;
        }
        this.priceDisplayString = str;
        // Two flag bytes follow the last display string: discount first, then simultaneous
        // charging.
        this.discountAvailable = parcel.readByte() != 0;
        this.simultaneousChargingFlag = parcel.readByte() == 0 ? false : z;
        ArrayList<Booking> arrayList2 = new ArrayList<>();
        // The booking list is the last item in the Parcel and is rebuilt with the Booking class
        // loader.
        parcel.readList(arrayList2, Booking.class.getClassLoader());
        this.advanceBookings = arrayList2;
    }

    /**
     * The list getters return the stored lists themselves, so adding to them changes this station.
     * parse relies on that to fill tariffs and bookings.
     */
    public final ArrayList<Booking> getAdvanceBookings() {
        return this.advanceBookings;
    }

    public final int getAvailableConnectorCount() {
        return this.availableConnectorCount;
    }

    public final String getChargerCapacity() {
        return this.chargerCapacity;
    }

    public final String getConnectorCode() {
        return this.connectorCode;
    }

    public final int getConnectorStandardCount() {
        return this.connectorStandardCount;
    }

    public final String getConnectorName() {
        return this.connectorName;
    }

    public final boolean getDiscountAvailable() {
        return this.discountAvailable;
    }

    public final String getEvseCode() {
        return this.evseCode;
    }

    public final String getEvseName() {
        return this.evseName;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getPowerType() {
        return this.powerType;
    }

    public final String getPriceDisplayString() {
        return this.priceDisplayString;
    }

    public final String getPriceDisplayStringBookSlot() {
        return this.priceDisplayStringBookSlot;
    }

    public final String getRate() {
        return this.rate;
    }

    public final String getRateDisplayString() {
        return this.rateDisplayString;
    }

    public final String getRateDisplayString2() {
        return this.rateDisplayString2;
    }

    public final String getRateDisplayStringBookSlot() {
        return this.rateDisplayStringBookSlot;
    }

    public final boolean getScheduleBookingFlag() {
        return this.scheduleBookingFlag;
    }

    public final boolean getSimultaneousChargingFlag() {
        return this.simultaneousChargingFlag;
    }

    public final boolean getSoc() {
        return this.soc;
    }

    public final String getStandard() {
        return this.standard;
    }

    public final String getStatus() {
        return this.status;
    }

    public final ArrayList<TariffRecord> getTariffs() {
        return this.tariffs;
    }

    public final String getUserAuthentication() {
        return this.userAuthentication;
    }

    public final void setAdvanceBookings(ArrayList<Booking> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.advanceBookings = arrayList;
    }

    public final void setAvailableConnectorCount(int i) {
        this.availableConnectorCount = i;
    }

    public final void setChargerCapacity(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.chargerCapacity = str;
    }

    public final void setConnectorCode(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.connectorCode = str;
    }

    public final void setConnectorStandardCount(int i) {
        this.connectorStandardCount = i;
    }

    public final void setConnectorName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.connectorName = str;
    }

    public final void setDiscountAvailable(boolean z) {
        this.discountAvailable = z;
    }

    public final void setEvseCode(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.evseCode = str;
    }

    public final void setEvseName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.evseName = str;
    }

    /**
     * Unlike most setters, this one and the two BookSlot setters below accept null. A null here is
     * written to the Parcel as null and read back as an empty string.
     */
    public final void setModel(String str) {
        this.model = str;
    }

    public final void setPowerType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.powerType = str;
    }

    public final void setPrice(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.price = str;
    }

    public final void setPriceDisplayString(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.priceDisplayString = str;
    }

    public final void setPriceDisplayStringBookSlot(String str) {
        this.priceDisplayStringBookSlot = str;
    }

    public final void setRate(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.rate = str;
    }

    public final void setRateDisplayString(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.rateDisplayString = str;
    }

    public final void setRateDisplayString2(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.rateDisplayString2 = str;
    }

    public final void setRateDisplayStringBookSlot(String str) {
        this.rateDisplayStringBookSlot = str;
    }

    public final void setScheduleBookingFlag(boolean z) {
        this.scheduleBookingFlag = z;
    }

    public final void setSimultaneousChargingFlag(boolean z) {
        this.simultaneousChargingFlag = z;
    }

    public final void setSoc(boolean z) {
        this.soc = z;
    }

    public final void setStandard(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.standard = str;
    }

    public final void setStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.status = str;
    }

    public final void setTariffs(ArrayList<TariffRecord> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.tariffs = arrayList;
    }

    public final void setUserAuthentication(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.userAuthentication = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a SessionInfoData from this station. It passes the connector code in two argument
     * positions, along with the connector name, standard, EVSE code, EVSE name, status and the
     * full Gson JSON of this object. The two false values and the final number are passed as they
     * stand.
     */
    public final ChargerConnector toSessionInfo() {
        String str = this.connectorCode;
        String str2 = this.connectorName;
        // Gson serializes fields under their SerializedName keys, so changing an annotation
        // changes the JSON embedded here.
        String json = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        boolean z = false;
        return new SessionInfoData(str, str2, str, this.standard, this.evseCode, this.evseName, this.status, json, z, z, 512);
    }

    /**
     * Maps each tariff record, in list order, to one TariffDetails; an empty tariff list gives an
     * empty result.
     */
    public final ArrayList<TariffItem> toChargerSlots() {
        ArrayList<TariffItem> arrayList = new ArrayList<>();
        for (TariffRecord tariffRecord : this.tariffs) {
            // The boolean argument is true only when the user group list equals
            // "IS_DEFAULT_PUBLIC-AG_TML" ignoring case. Any other list, including one that merely
            // contains that text, gives false.
            arrayList.add(new TariffDetails(tariffRecord.getTariffId(), tariffRecord.getTariffLabel(), tariffRecord.getRate(), tariffRecord.getPrice(), tariffRecord.getType(), tariffRecord.getUserGroupList(), StringsKt.equals(tariffRecord.getUserGroupList(), "IS_DEFAULT_PUBLIC-AG_TML", true), 16));
        }
        return arrayList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.evseCode);
        parcel.writeString(this.evseName);
        parcel.writeString(this.standard);
        parcel.writeString(this.connectorName);
        // Booleans are written as one byte, 1 for true and 0 for false.
        parcel.writeByte(this.scheduleBookingFlag ? (byte) 1 : 0);
        parcel.writeString(this.connectorCode);
        parcel.writeString(this.powerType);
        parcel.writeString(this.status);
        parcel.writeString(this.rate);
        parcel.writeString(this.chargerCapacity);
        parcel.writeByte(this.soc ? (byte) 1 : 0);
        parcel.writeString(this.userAuthentication);
        parcel.writeInt(this.availableConnectorCount);
        parcel.writeInt(this.connectorStandardCount);
        parcel.writeString(this.price);
        parcel.writeString(this.model);
        // writeList records each element so readList can rebuild it with the matching class
        // loader.
        parcel.writeList(this.tariffs);
        parcel.writeString(this.rateDisplayString);
        parcel.writeString(this.rateDisplayStringBookSlot);
        parcel.writeString(this.priceDisplayStringBookSlot);
        parcel.writeString(this.rateDisplayString2);
        parcel.writeString(this.priceDisplayString);
        parcel.writeByte(this.discountAvailable ? (byte) 1 : 0);
        parcel.writeByte(this.simultaneousChargingFlag ? (byte) 1 : 0);
        parcel.writeList(this.advanceBookings);
    }
}
