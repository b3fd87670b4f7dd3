/*
 * Holds one charger connector's details as read from a server JSON object: connector counts,
 * address text, status, advance bookings and tariffs. It also carries those details between
 * Android components as a Parcelable. ChargerParser.parse fills the fields from JSON and hands
 * bookings to Booking.PARSER and tariffs to TariffRecord.parser. It then derives connectorType,
 * the two display price strings and hasDiscounts from what it read. writeToParcel and CREATOR
 * serialize the same fields in one fixed order, so the two must always be edited together.
 * toChargerDetails copies the connector-level fields, including the derived ones, into an
 * EvseStation.
 */
package app.booking3;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.NumberFormatUtil;

import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChargerInfo implements Parcelable {
    /**
     * Shared parser instance; parse works only on locals and its argument, so one instance can
     * serve every caller.
     */
    public static final ChargerParser parser = new ChargerParser();
    /**
     * Assigned in the static block below; Android looks this field up by name to rebuild instances
     * from a Parcel.
     */
    public static final Parcelable.Creator<ChargerInfo> CREATOR;
    /**
     * Connector counts come from integer JSON keys and stay 0 when a key is missing or cannot be
     * read as a number.
     */
    public int availableConnectors;
    public int connectorInUse;
    public int connectorNotAvailable;
    public int totalConnectors;

    /**
     * String fields start empty, and both parse and the parcel reader store only non-null values
     * in them, so readers of an instance built either way need not test for null.
     */
    public String evseDisplayText = "";

    public String chargingPoint = "";

    public String chargerType = "";

    public String connectorImage = "";

    /**
     * Not read from JSON: parse derives it from standard through CommonHelper's label lookup,
     * while the parcel reader restores the stored label directly.
     */
    public String connectorType = "";

    public String evseId = "";

    public String standard = "";

    public String capacity = "";

    public String rate = "";

    public String previousChargingInfo = "";

    public String status = "";

    public String userAuthentication = "";

    /**
     * Read with a false default in parse and carried through the parcel as one byte.
     */
    public boolean socFlag;

    public String locationCode = "";

    public String locationDisplayText = "";

    public String country = "";

    public String city = "";

    public String postalCode = "";

    public String addressLine1 = "";

    public String addressLine2 = "";

    public String location = "";

    public String state = "";

    public String landmark = "";

    public String name = "";

    public String connectorCode = "";

    public String price = "";

    /**
     * Filled in JSON array order by parse; the parcel reader replaces it with a freshly read list.
     */
    public ArrayList<Booking> advanceBookings = new ArrayList<>();

    /**
     * Source for priceText, energyPriceText and hasDiscounts, which parse computes once after
     * filling this list; changing the list later does not update them.
     */
    public ArrayList<TariffRecord> tariffs = new ArrayList<>();

    /**
     * Display text built from the lowest tariff rate, not from the rate field; toChargerDetails
     * passes it to EvseStation as the second rate display string.
     */
    public String priceText = "";

    /**
     * Display text built from the lowest tariff price, not from the price field; toChargerDetails
     * passes it on as the price display string.
     */
    public String energyPriceText = "";

    /**
     * True when at least one tariff has a non-empty discount list.
     */
    public boolean hasDiscounts;
    public boolean simultaneousCharging;

    /**
     * Turns one charger JSON object into a ChargerInfo; the object must not be null, since every
     * field is read from it.
     */
    public static final class ChargerParser {
        /**
         * Reads plain fields first, then bookings and tariffs, and only then the derived texts,
         * because those scans need the filled tariff list. Missing string keys give empty strings,
         * missing counts give 0 and missing flags give false, so a sparse object still yields a
         * complete instance.
         */
        public final ChargerInfo parse(JSONObject json) {
            ChargerInfo chargerInfo = new ChargerInfo();
            chargerInfo.totalConnectors = json.optInt("TotalConnectors", 0);
            chargerInfo.availableConnectors = json.optInt("AvailableConnectors", 0);
            chargerInfo.connectorInUse = json.optInt("ConnectorInUse", 0);
            chargerInfo.connectorNotAvailable = json.optInt("ConnectorNotAvailable", 0);
            String evseDisplayText = json.optString("EVSEDisaplyText");
            // The intrinsic throws only on null; optString returns an empty string for a missing
            // key, so these checks pass for any non-null object.
            Intrinsics.checkNotNullExpressionValue(evseDisplayText, "innerJsonObject.optString(\"EVSEDisaplyText\")");
            chargerInfo.evseDisplayText = evseDisplayText;
            String chargingPoint = json.optString("ChargingPoint");
            Intrinsics.checkNotNullExpressionValue(chargingPoint, "innerJsonObject.optString(\"ChargingPoint\")");
            chargerInfo.chargingPoint = chargingPoint;
            String chargerType = json.optString("ChargerType");
            Intrinsics.checkNotNullExpressionValue(chargerType, "innerJsonObject.optString(\"ChargerType\")");
            chargerInfo.chargerType = chargerType;
            String connectorImage = json.optString("ConnectorImage");
            Intrinsics.checkNotNullExpressionValue(connectorImage, "innerJsonObject.optString(\"ConnectorImage\")");
            chargerInfo.connectorImage = connectorImage;
            String standard = json.optString("Standard");
            Intrinsics.checkNotNullExpressionValue(standard, "innerJsonObject.optString(\"Standard\")");
            chargerInfo.standard = standard;
            // connectorType is a label derived from the raw standard, so here both fields come
            // from the same JSON value.
            chargerInfo.connectorType = CommonHelper.helper.getChargerStandardLabel(standard);
            String capacity = json.optString("Capacity");
            Intrinsics.checkNotNullExpressionValue(capacity, "innerJsonObject.optString(\"Capacity\")");
            chargerInfo.capacity = capacity;
            String rate = json.optString("Rate");
            Intrinsics.checkNotNullExpressionValue(rate, "innerJsonObject.optString(\"Rate\")");
            chargerInfo.rate = rate;
            String previousChargingInfo = json.optString("PreviousChargingInfo");
            Intrinsics.checkNotNullExpressionValue(previousChargingInfo, "innerJsonObject.optString(\"PreviousChargingInfo\")");
            chargerInfo.previousChargingInfo = previousChargingInfo;
            String status = json.optString("Status");
            Intrinsics.checkNotNullExpressionValue(status, "innerJsonObject.optString(\"Status\")");
            chargerInfo.status = status;
            String userAuthentication = json.optString("UserAuthentication");
            Intrinsics.checkNotNullExpressionValue(userAuthentication, "innerJsonObject.optString(\"UserAuthentication\")");
            chargerInfo.userAuthentication = userAuthentication;
            // A missing SocFlag key, or a value that is not a boolean, leaves socFlag false.
            chargerInfo.socFlag = json.optBoolean("SocFlag", false);
            String locationCode = json.optString("LocationCode");
            Intrinsics.checkNotNullExpressionValue(locationCode, "innerJsonObject.optString(\"LocationCode\")");
            chargerInfo.locationCode = locationCode;
            String locationDisplayText = json.optString("LocationDisplayText");
            Intrinsics.checkNotNullExpressionValue(locationDisplayText, "innerJsonObject.optString(\"LocationDisplayText\")");
            chargerInfo.locationDisplayText = locationDisplayText;
            String country = json.optString("Country");
            Intrinsics.checkNotNullExpressionValue(country, "innerJsonObject.optString(\"Country\")");
            chargerInfo.country = country;
            String city = json.optString("City");
            Intrinsics.checkNotNullExpressionValue(city, "innerJsonObject.optString(\"City\")");
            chargerInfo.city = city;
            String postalCode = json.optString("PostalCode");
            Intrinsics.checkNotNullExpressionValue(postalCode, "innerJsonObject.optString(\"PostalCode\")");
            chargerInfo.postalCode = postalCode;
            String addressLine1 = json.optString("AddressLine1");
            Intrinsics.checkNotNullExpressionValue(addressLine1, "innerJsonObject.optString(\"AddressLine1\")");
            chargerInfo.addressLine1 = addressLine1;
            String addressLine2 = json.optString("AddressLine2");
            Intrinsics.checkNotNullExpressionValue(addressLine2, "innerJsonObject.optString(\"AddressLine2\")");
            chargerInfo.addressLine2 = addressLine2;
            String location = json.optString("Location");
            Intrinsics.checkNotNullExpressionValue(location, "innerJsonObject.optString(\"Location\")");
            chargerInfo.location = location;
            String state = json.optString("State");
            Intrinsics.checkNotNullExpressionValue(state, "innerJsonObject.optString(\"State\")");
            chargerInfo.state = state;
            String landmark = json.optString("Landmark");
            Intrinsics.checkNotNullExpressionValue(landmark, "innerJsonObject.optString(\"Landmark\")");
            chargerInfo.landmark = landmark;
            String name = json.optString("Name");
            Intrinsics.checkNotNullExpressionValue(name, "innerJsonObject.optString(\"Name\")");
            chargerInfo.name = name;
            String connectorCode = json.optString("ConnectorCode");
            Intrinsics.checkNotNullExpressionValue(connectorCode, "innerJsonObject.optString(\"ConnectorCode\")");
            chargerInfo.connectorCode = connectorCode;
            String evseId = json.optString("EvseId");
            Intrinsics.checkNotNullExpressionValue(evseId, "innerJsonObject.optString(\"EvseId\")");
            chargerInfo.evseId = evseId;
            String price = json.optString("Price");
            Intrinsics.checkNotNullExpressionValue(price, "innerJsonObject.optString(\"Price\")");
            chargerInfo.price = price;
            // A missing or non-array AdvanceBookings value is treated as an empty array, leaving
            // advanceBookings empty.
            JSONArray bookingArray = json.optJSONArray("AdvanceBookings");
            if (bookingArray == null) {
                bookingArray = new JSONArray();
            }
            int length = bookingArray.length();
            for (int i = 0; i < length; i++) {
                // Each entry is parsed by Booking.PARSER and appended in array order.
                chargerInfo.advanceBookings.add(Booking.PARSER.parse(bookingArray.optJSONObject(i)));
            }
            ArrayList<TariffRecord> tariffList = chargerInfo.tariffs;
            TariffRecord.TariffParser tariffParser = TariffRecord.parser;
            JSONArray tariffArray = json.optJSONArray("Tariffs");
            // Tariffs follow the same rule: no array means no tariffs, and parseList yields one
            // record per array slot.
            tariffList.addAll(tariffParser.parseList(tariffArray == null ? new JSONArray() : tariffArray));

            // Tariff with the lowest rate
            Iterator<TariffRecord> rateIterator = chargerInfo.tariffs.iterator();
            // Null only when there are no tariffs; otherwise the first tariff is the starting
            // candidate and the loop below replaces it with any cheaper one.
            TariffRecord lowestRateTariff;
            if (!rateIterator.hasNext()) {
                lowestRateTariff = null;
            } else {
                lowestRateTariff = rateIterator.next();
                if (rateIterator.hasNext()) {
                    // Rates are parsed to doubles only for comparison; the chosen tariff's own
                    // rate text is what gets formatted later.
                    double lowestRate = AppUtils.parseDoubleOrZero(lowestRateTariff.getRate());
                    do {
                        TariffRecord candidate = rateIterator.next();
                        double candidateRate = AppUtils.parseDoubleOrZero(candidate.getRate());
                        // The strict greater-than test keeps the earlier tariff on ties: for
                        // parsed rates 10, 8, 8 the second tariff wins with 8.
                        if (Double.compare(lowestRate, candidateRate) > 0) {
                            lowestRateTariff = candidate;
                            lowestRate = candidateRate;
                        }
                    } while (rateIterator.hasNext());
                }
            }
            // Counts distinct numeric rates: HashSet.add returns false for a value already seen,
            // so parsed rates 8, 8 and 10 keep two tariffs, the size test below fails and the text
            // gets the prefix.
            HashSet<Double> distinctRates = new HashSet<>();
            ArrayList<TariffRecord> distinctRateTariffs = new ArrayList<>();
            for (TariffRecord tariff : chargerInfo.tariffs) {
                if (distinctRates.add(AppUtils.parseDoubleOrZero(tariff.getRate()))) {
                    distinctRateTariffs.add(tariff);
                }
            }
            String lowestRateValue;
            String rateText;
            // One distinct rate shows just the formatted number; several rates, or none, take the
            // else branch, which puts the ML_Starts_at string resource and a space in front of it.
            if (distinctRateTariffs.size() == 1) {
                // formatDecimal receives the lowest tariff's rate text with 2 as its second
                // argument, and String.valueOf turns the nullable result into the stored text.
                rateText = String.valueOf((lowestRateTariff == null || (lowestRateValue = lowestRateTariff.getRate()) == null) ? null : NumberFormatUtil.Formatter.formatDecimal(lowestRateValue, 2));
            } else {
                rateText = app.model2.AppUtils.getResourceText(R.string.ML_Starts_at) + ' ' + ((lowestRateTariff == null || (lowestRateValue = lowestRateTariff.getRate()) == null) ? null : NumberFormatUtil.Formatter.formatDecimal(lowestRateValue, 2));
            }
            Intrinsics.checkNotNullParameter(rateText, "<set-?>");
            chargerInfo.priceText = rateText;

            // Tariff with the lowest price
            Iterator<TariffRecord> priceIterator = chargerInfo.tariffs.iterator();
            // Same selection as for rates, applied to price: null with no tariffs, else the tariff
            // with the lowest parsed price, with the earlier one kept on ties.
            TariffRecord lowestPriceTariff;
            if (!priceIterator.hasNext()) {
                lowestPriceTariff = null;
            } else {
                lowestPriceTariff = priceIterator.next();
                if (priceIterator.hasNext()) {
                    double lowestPrice = AppUtils.parseDoubleOrZero(lowestPriceTariff.getPrice());
                    do {
                        TariffRecord candidate = priceIterator.next();
                        double candidatePrice = AppUtils.parseDoubleOrZero(candidate.getPrice());
                        if (Double.compare(lowestPrice, candidatePrice) > 0) {
                            lowestPriceTariff = candidate;
                            lowestPrice = candidatePrice;
                        }
                    } while (priceIterator.hasNext());
                }
            }
            // The distinct-price count picks the branch exactly as for rates: prices 5 and 5 give
            // one distinct value and plain text, while prices 5 and 7 give the prefixed lowest
            // price 5.
            HashSet<Double> distinctPrices = new HashSet<>();
            ArrayList<TariffRecord> distinctPriceTariffs = new ArrayList<>();
            for (TariffRecord tariff : chargerInfo.tariffs) {
                if (distinctPrices.add(AppUtils.parseDoubleOrZero(tariff.getPrice()))) {
                    distinctPriceTariffs.add(tariff);
                }
            }
            String lowestPriceValue;
            String energyText;
            if (distinctPriceTariffs.size() == 1) {
                // The price text is built from the lowest-price tariff found above, which need not
                // be the same tariff that gave the lowest rate.
                energyText = String.valueOf((lowestPriceTariff == null || (lowestPriceValue = lowestPriceTariff.getPrice()) == null) ? null : NumberFormatUtil.Formatter.formatDecimal(lowestPriceValue, 2));
            } else {
                energyText = app.model2.AppUtils.getResourceText(R.string.ML_Starts_at) + ' ' + ((lowestPriceTariff == null || (lowestPriceValue = lowestPriceTariff.getPrice()) == null) ? null : NumberFormatUtil.Formatter.formatDecimal(lowestPriceValue, 2));
            }
            Intrinsics.checkNotNullParameter(energyText, "<set-?>");
            chargerInfo.energyPriceText = energyText;

            ArrayList<TariffRecord> tariffsToCheck = chargerInfo.tariffs;
            boolean anyDiscount = false;
            // An empty tariff list skips the scan, so hasDiscounts stays false.
            if (!(tariffsToCheck instanceof Collection) || !tariffsToCheck.isEmpty()) {
                Iterator<TariffRecord> discountIterator = tariffsToCheck.iterator();
                while (discountIterator.hasNext()) {
                    // Stops at the first tariff whose discount list is non-empty.
                    if (discountIterator.next().getDiscounts().size() > 0) {
                        anyDiscount = true;
                        break;
                    }
                }
            }
            chargerInfo.hasDiscounts = anyDiscount;
            // Depends on no other field, so its place in the sequence does not matter.
            chargerInfo.simultaneousCharging = json.optBoolean("SimultaneousChargingFlag", false);
            return chargerInfo;
        }
    }

    static {
        // Reads fields in exactly the order writeToParcel writes them; Parcel values carry no
        // names, so any mismatch in order or type shifts every later field.
        Parcelable.Creator<ChargerInfo> creator = new Parcelable.Creator<ChargerInfo>() {
            @Override
            public ChargerInfo createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "source");
                ChargerInfo chargerInfo = new ChargerInfo();
                chargerInfo.totalConnectors = parcel.readInt();
                chargerInfo.availableConnectors = parcel.readInt();
                chargerInfo.connectorInUse = parcel.readInt();
                chargerInfo.connectorNotAvailable = parcel.readInt();
                String evseDisplayTextValue = parcel.readString();
                // Null strings read back become empty strings, keeping the non-null field rule
                // after a round trip.
                String fallback = "";
                if (evseDisplayTextValue == null) {
                    evseDisplayTextValue = fallback;
                }
                chargerInfo.evseDisplayText = evseDisplayTextValue;
                String chargingPointValue = parcel.readString();
                if (chargingPointValue == null) {
                    chargingPointValue = fallback;
                }
                chargerInfo.chargingPoint = chargingPointValue;
                String chargerTypeValue = parcel.readString();
                if (chargerTypeValue == null) {
                    chargerTypeValue = fallback;
                }
                chargerInfo.chargerType = chargerTypeValue;
                String connectorImageValue = parcel.readString();
                if (connectorImageValue == null) {
                    connectorImageValue = fallback;
                }
                chargerInfo.connectorImage = connectorImageValue;
                String connectorTypeValue = parcel.readString();
                if (connectorTypeValue == null) {
                    connectorTypeValue = fallback;
                }
                chargerInfo.connectorType = connectorTypeValue;
                String evseIdValue = parcel.readString();
                if (evseIdValue == null) {
                    evseIdValue = fallback;
                }
                chargerInfo.evseId = evseIdValue;
                String standardValue = parcel.readString();
                if (standardValue == null) {
                    standardValue = fallback;
                }
                chargerInfo.standard = standardValue;
                String capacityValue = parcel.readString();
                if (capacityValue == null) {
                    capacityValue = fallback;
                }
                chargerInfo.capacity = capacityValue;
                String rateValue = parcel.readString();
                if (rateValue == null) {
                    rateValue = fallback;
                }
                chargerInfo.rate = rateValue;
                String previousChargingInfoValue = parcel.readString();
                if (previousChargingInfoValue == null) {
                    previousChargingInfoValue = fallback;
                }
                chargerInfo.previousChargingInfo = previousChargingInfoValue;
                String statusValue = parcel.readString();
                if (statusValue == null) {
                    statusValue = fallback;
                }
                chargerInfo.status = statusValue;
                String userAuthenticationValue = parcel.readString();
                if (userAuthenticationValue == null) {
                    userAuthenticationValue = fallback;
                }
                chargerInfo.userAuthentication = userAuthenticationValue;
                // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
                chargerInfo.socFlag = parcel.readByte() != 0;
                String locationCodeValue = parcel.readString();
                if (locationCodeValue == null) {
                    locationCodeValue = fallback;
                }
                chargerInfo.locationCode = locationCodeValue;
                String locationDisplayTextValue = parcel.readString();
                if (locationDisplayTextValue == null) {
                    locationDisplayTextValue = fallback;
                }
                chargerInfo.locationDisplayText = locationDisplayTextValue;
                String countryValue = parcel.readString();
                if (countryValue == null) {
                    countryValue = fallback;
                }
                chargerInfo.country = countryValue;
                String cityValue = parcel.readString();
                if (cityValue == null) {
                    cityValue = fallback;
                }
                chargerInfo.city = cityValue;
                String postalCodeValue = parcel.readString();
                if (postalCodeValue == null) {
                    postalCodeValue = fallback;
                }
                chargerInfo.postalCode = postalCodeValue;
                String addressLine1Value = parcel.readString();
                if (addressLine1Value == null) {
                    addressLine1Value = fallback;
                }
                chargerInfo.addressLine1 = addressLine1Value;
                String addressLine2Value = parcel.readString();
                if (addressLine2Value == null) {
                    addressLine2Value = fallback;
                }
                chargerInfo.addressLine2 = addressLine2Value;
                String locationValue = parcel.readString();
                if (locationValue == null) {
                    locationValue = fallback;
                }
                chargerInfo.location = locationValue;
                String stateValue = parcel.readString();
                if (stateValue == null) {
                    stateValue = fallback;
                }
                chargerInfo.state = stateValue;
                String landmarkValue = parcel.readString();
                if (landmarkValue == null) {
                    landmarkValue = fallback;
                }
                chargerInfo.landmark = landmarkValue;
                String nameValue = parcel.readString();
                if (nameValue == null) {
                    nameValue = fallback;
                }
                chargerInfo.name = nameValue;
                String connectorCodeValue = parcel.readString();
                if (connectorCodeValue == null) {
                    connectorCodeValue = fallback;
                }
                chargerInfo.connectorCode = connectorCodeValue;
                String priceValue = parcel.readString();
                if (priceValue == null) {
                    priceValue = fallback;
                }
                chargerInfo.price = priceValue;
                ArrayList<Booking> bookingList = new ArrayList<>();
                // readList fills the new list, using Booking's class loader to rebuild its
                // elements.
                parcel.readList(bookingList, Booking.class.getClassLoader());
                chargerInfo.advanceBookings = bookingList;
                ArrayList<TariffRecord> tariffList = new ArrayList<>();
                // Tariff records are rebuilt with TariffRecord's class loader, which reaches its
                // CREATOR and Parcel constructor.
                parcel.readList(tariffList, TariffRecord.class.getClassLoader());
                chargerInfo.tariffs = tariffList;
                String priceTextValue = parcel.readString();
                if (priceTextValue == null) {
                    priceTextValue = fallback;
                }
                chargerInfo.priceText = priceTextValue;
                String energyPriceTextValue = parcel.readString();
                if (energyPriceTextValue != null) {
                    // Reassigns fallback, so a string read added after this line must not rely on
                    // fallback still being empty.
                    fallback = energyPriceTextValue;
                }
                chargerInfo.energyPriceText = fallback;
                chargerInfo.hasDiscounts = parcel.readByte() != 0;
                chargerInfo.simultaneousCharging = parcel.readByte() != 0;
                return chargerInfo;
            }

            @Override
            public ChargerInfo[] newArray(int size) {
                // Standard Parcelable array factory; the elements start as null.
                return new ChargerInfo[size];
            }
        };
        CREATOR = creator;
    }

    /**
     * Only connector-level fields are copied; address fields, location codes and connector counts
     * are not. The tariff and booking lists are passed as the same list objects this instance
     * holds.
     */
    public final EvseStation toChargerDetails() {
        EvseStation evseStation = new EvseStation();
        evseStation.setConnectorName(connectorType);
        evseStation.setEvseCode(evseId);
        evseStation.setStandard(standard);
        evseStation.setConnectorName(connectorType);
        evseStation.setConnectorCode(connectorCode);
        evseStation.setStatus(status);
        evseStation.setRate(rate);
        evseStation.setChargerCapacity(capacity);
        evseStation.setSoc(socFlag);
        evseStation.setPrice(price);
        evseStation.setUserAuthentication(userAuthentication);
        evseStation.setTariffs(tariffs);
        evseStation.setDiscountAvailable(hasDiscounts);
        evseStation.setAdvanceBookings(advanceBookings);
        // The rate-based text goes to the second rate display string and the price-based text goes
        // to the price display string.
        evseStation.setRateDisplayString2(priceText);
        evseStation.setPriceDisplayString(energyPriceText);
        evseStation.setEvseName(evseDisplayText);
        evseStation.setSimultaneousChargingFlag(simultaneousCharging);
        return evseStation;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order here defines the parcel layout that CREATOR reads back; a new field must be
        // added at the same position in both.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(totalConnectors);
        parcel.writeInt(availableConnectors);
        parcel.writeInt(connectorInUse);
        parcel.writeInt(connectorNotAvailable);
        parcel.writeString(evseDisplayText);
        parcel.writeString(chargingPoint);
        parcel.writeString(chargerType);
        parcel.writeString(connectorImage);
        parcel.writeString(connectorType);
        parcel.writeString(evseId);
        parcel.writeString(standard);
        parcel.writeString(capacity);
        parcel.writeString(rate);
        parcel.writeString(previousChargingInfo);
        parcel.writeString(status);
        parcel.writeString(userAuthentication);
        // Booleans are written as one byte, 1 for true and 0 for false.
        parcel.writeByte(socFlag ? (byte) 1 : 0);
        parcel.writeString(locationCode);
        parcel.writeString(locationDisplayText);
        parcel.writeString(country);
        parcel.writeString(city);
        parcel.writeString(postalCode);
        parcel.writeString(addressLine1);
        parcel.writeString(addressLine2);
        parcel.writeString(location);
        parcel.writeString(state);
        parcel.writeString(landmark);
        parcel.writeString(name);
        parcel.writeString(connectorCode);
        parcel.writeString(price);
        // writeList writes each element through Parcel.writeValue, so bookings and tariffs must be
        // types that Parcel can write.
        parcel.writeList(advanceBookings);
        parcel.writeList(tariffs);
        parcel.writeString(priceText);
        parcel.writeString(energyPriceText);
        parcel.writeByte(hasDiscounts ? (byte) 1 : 0);
        // The last value written, read last by createFromParcel.
        parcel.writeByte(simultaneousCharging ? (byte) 1 : 0);
    }
}
