/*
 * Builds a ChargingSession from a JSON object with PARSER, moves it between components through the
 * Parcelable contract, and can turn it into an EvseStation. The JSON path reads each key with a
 * default, so absent keys give empty strings, 0.0 or false, and it derives standardText from
 * standard. The parcel path restores standardText exactly as it was written and does not derive it
 * again. writeToParcel and CREATOR must handle the same twenty-four values in the same order,
 * because a Parcel carries no field names.
 */
package app.charging4;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import app.booking3.ActiveBooking;
import app.booking3.EvseStation;
import app.core.GeneralUtils;
import app.util2.CommonHelper;

/**
 * A single charging session: duration, cost, payment, station and connector data,
 * remaining and elapsed time, and battery percent. Parsed from JSON and passed
 * between screens as a Parcelable.
 */
public final class ChargingSession implements Parcelable {

	/**
	 * Holds no state, so one instance serves every caller; each parse call allocates a new
	 * ChargingSession.
	 */
	public static final ChargingSessionParser PARSER = new ChargingSessionParser();

	public static final class ChargingSessionParser {

		/**
		 * Reads every key with a fallback and does not throw, so a partial object still yields a
		 * session; a ChargeDuration of "12.5" parses to 12.5, while a missing or non-numeric value
		 * ends as 0.0.
		 */
		public ChargingSession parse(JSONObject jsonObject) {
			ChargingSession chargingSession = new ChargingSession();
			String unitCharged = jsonObject.optString("UnitCharged");
			chargingSession.unitCharged = unitCharged;
			chargingSession.chargeDuration = jsonObject.optDouble("ChargeDuration", 0.0d);
			String totalCostString = jsonObject.optString("TotalCost");
			chargingSession.totalCost = totalCostString;
			String chargingFee = jsonObject.optString("ChargingFee");
			chargingSession.chargingFee = chargingFee;
			// A missing or unreadable SOC value gives false.
			chargingSession.socIncluded = jsonObject.optBoolean("SOC", false);
			String userField4 = jsonObject.optString("UserField4");
			chargingSession.userField4 = userField4;
			String paymentMethod = jsonObject.optString("PaymentMethod");
			chargingSession.paymentMethod = paymentMethod;
			String unit = jsonObject.optString("Unit");
			chargingSession.unit = unit;
			String standard = jsonObject.optString("Standard");
			chargingSession.standard = standard;
			// The label is computed once here from the raw standard code and stored beside it;
			// after a parcel round trip the stored label is kept and the helper is not called
			// again.
			chargingSession.standardText = CommonHelper.helper.getChargerStandardLabel(standard);
			String requestStartDate = jsonObject.optString("RequestStartDate");
			chargingSession.requestStartDate = requestStartDate;
			chargingSession.remainingTime = jsonObject.optDouble("RemainingTime", 0.0d);
			String price = jsonObject.optString("Price");
			chargingSession.price = price;
			String name = jsonObject.optString("Name");
			chargingSession.name = name;
			String locationDisplayText = jsonObject.optString("LocationDisplayText");
			chargingSession.locationDisplayText = locationDisplayText;
			String evseDisplayText = jsonObject.optString("EvseDisplayText");
			chargingSession.evseDisplayText = evseDisplayText;
			chargingSession.elapsedTime = jsonObject.optDouble("ElapsedTime", 0.0d);
			String connectorCode = jsonObject.optString("ConnectorCode");
			chargingSession.connectorCode = connectorCode;
			String address = jsonObject.optString("Address");
			chargingSession.address = address;
			String evseId = jsonObject.optString("EvseId");
			chargingSession.evseId = evseId;
			chargingSession.batteryPercent = jsonObject.optDouble("BatteryPercent", 0.0d);
			String usgStatus = jsonObject.optString("UsgStatus");
			chargingSession.usgStatus = usgStatus;
			String bookingStatus = jsonObject.optString("BookingStatus");
			chargingSession.bookingStatus = bookingStatus;

			// Unlike the other string keys, PowerType goes through GeneralUtils with an extra
			// argument, so what a missing key produces depends on that helper.
			chargingSession.powerType = GeneralUtils.optStringChecked(jsonObject, "PowerType", "<set-?>");

			return chargingSession;
		}
	}

    /**
     * Reads values in exactly the order writeToParcel wrote them; reading one out of order shifts
     * every later read onto the wrong field or type.
     */
    public static final Parcelable.Creator<ChargingSession> CREATOR = new Parcelable.Creator<ChargingSession>() {

        @Override
        public ChargingSession createFromParcel(Parcel source) {
            ChargingSession chargingSession = new ChargingSession();
            String unitCharged = source.readString();
            // readString gives null when null was written, which can happen because the public
            // fields can be assigned null; each string is mapped back to an empty string, so the
            // restored session holds no null strings.
            if (unitCharged == null) {
                unitCharged = "";
            }
            chargingSession.unitCharged = unitCharged;
            chargingSession.chargeDuration = source.readDouble();
            String totalCost = source.readString();
            if (totalCost == null) {
                totalCost = "";
            }
            chargingSession.totalCost = totalCost;
            String chargingFee = source.readString();
            if (chargingFee == null) {
                chargingFee = "";
            }
            chargingSession.chargingFee = chargingFee;
            // The boolean travels as a byte; any nonzero byte reads as true, which matches the 1
            // written for true.
            chargingSession.socIncluded = source.readByte() != ((byte) 0);
            String userField4 = source.readString();
            if (userField4 == null) {
                userField4 = "";
            }
            chargingSession.userField4 = userField4;
            String paymentMethod = source.readString();
            if (paymentMethod == null) {
                paymentMethod = "";
            }
            chargingSession.paymentMethod = paymentMethod;
            String unit = source.readString();
            if (unit == null) {
                unit = "";
            }
            chargingSession.unit = unit;
            String standard = source.readString();
            if (standard == null) {
                standard = "";
            }
            chargingSession.standard = standard;
            String standardText = source.readString();
            if (standardText == null) {
                standardText = "";
            }
            chargingSession.standardText = standardText;
            String requestStartDate = source.readString();
            if (requestStartDate == null) {
                requestStartDate = "";
            }
            chargingSession.requestStartDate = requestStartDate;
            chargingSession.remainingTime = source.readDouble();
            String price = source.readString();
            if (price == null) {
                price = "";
            }
            chargingSession.price = price;
            String name = source.readString();
            if (name == null) {
                name = "";
            }
            chargingSession.name = name;
            String locationDisplayText = source.readString();
            if (locationDisplayText == null) {
                locationDisplayText = "";
            }
            chargingSession.locationDisplayText = locationDisplayText;
            String evseDisplayText = source.readString();
            if (evseDisplayText == null) {
                evseDisplayText = "";
            }
            chargingSession.evseDisplayText = evseDisplayText;
            chargingSession.elapsedTime = source.readDouble();
            String connectorCode = source.readString();
            if (connectorCode == null) {
                connectorCode = "";
            }
            chargingSession.connectorCode = connectorCode;
            String address = source.readString();
            if (address == null) {
                address = "";
            }
            chargingSession.address = address;
            String evseId = source.readString();
            if (evseId == null) {
                evseId = "";
            }
            chargingSession.evseId = evseId;
            chargingSession.batteryPercent = source.readDouble();
            String usgStatus = source.readString();
            if (usgStatus == null) {
                usgStatus = "";
            }
            chargingSession.usgStatus = usgStatus;
            String bookingStatus = source.readString();
            if (bookingStatus == null) {
                bookingStatus = "";
            }
            chargingSession.bookingStatus = bookingStatus;
            // powerType is the last value read, matching its place at the end of writeToParcel.
            String powerType = source.readString();
            if (powerType == null) {
                powerType = "";
            }
            chargingSession.powerType = powerType;
            return chargingSession;
        }

        @Override
        public ChargingSession[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the Parcelable.Creator
            // contract expects.
            return new ChargingSession[size];
        }
    };
    /**
     * String fields start as empty strings, and the four doubles and socIncluded start at 0.0 and
     * false, the same values parse uses for missing keys.
     */
    public String unitCharged = "";
    public double chargeDuration;
    public String totalCost = "";
    public String chargingFee = "";
    public boolean socIncluded;
    public String userField4 = "";
    public String paymentMethod = "";
    public String unit = "";
    public String standard = "";
    public String standardText = "";
    public String requestStartDate = "";
    public double remainingTime;
    public String price = "";
    public String name = "";
    public String locationDisplayText = "";
    public String evseDisplayText = "";
    public double elapsedTime;
    public String connectorCode = "";
    public String address = "";
    public String evseId = "";
    public double batteryPercent;
    public String usgStatus = "";
    public String bookingStatus = "";
    public String powerType = "";

	/**
	 * Copies only station and connector data into a new EvseStation; cost, time and battery values
	 * are left out. The authentication value comes from the booking, so a null booking throws
	 * NullPointerException on the field access.
	 */
	public final EvseStation toHistoryItem(ActiveBooking booking) {
		EvseStation evseStation = new EvseStation();
		evseStation.setEvseCode(this.evseId);
		evseStation.setEvseName(this.evseDisplayText);
		evseStation.setStandard(this.standard);
		evseStation.setConnectorCode(this.connectorCode);
		evseStation.setUserAuthentication(booking.sessionIdentifierType);
		evseStation.setSoc(this.socIncluded);
		evseStation.setPowerType(this.powerType);
		return evseStation;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	/**
	 * Writes the four doubles with writeDouble and socIncluded as a single byte, 1 for true and 0
	 * for false; adding, removing or reordering a value here needs the same change in
	 * createFromParcel.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.unitCharged);
		parcel.writeDouble(this.chargeDuration);
		parcel.writeString(this.totalCost);
		parcel.writeString(this.chargingFee);
		parcel.writeByte(this.socIncluded ? (byte) 1 : (byte) 0);
		parcel.writeString(this.userField4);
		parcel.writeString(this.paymentMethod);
		parcel.writeString(this.unit);
		parcel.writeString(this.standard);
		parcel.writeString(this.standardText);
		parcel.writeString(this.requestStartDate);
		parcel.writeDouble(this.remainingTime);
		parcel.writeString(this.price);
		parcel.writeString(this.name);
		parcel.writeString(this.locationDisplayText);
		parcel.writeString(this.evseDisplayText);
		parcel.writeDouble(this.elapsedTime);
		parcel.writeString(this.connectorCode);
		parcel.writeString(this.address);
		parcel.writeString(this.evseId);
		parcel.writeDouble(this.batteryPercent);
		parcel.writeString(this.usgStatus);
		parcel.writeString(this.bookingStatus);
		parcel.writeString(this.powerType);
	}
}
