/*
 * Holds one charging location's address, coordinates, status, facilities, connectors, opening
 * hours and directions, and turns that data into lists and text for screens. Parser.parse builds
 * an instance from a JSONObject. While doing so, it gives each connector rate, price and
 * availability strings by comparing it with the other connectors of the same standard. The
 * SerializedName keys and the Parcel methods are two more ways to move the same fields in and out.
 * The connector list feeds getConnectorItems, getFilteredConnectorItems and getGroupedConnectors,
 * which wrap connectors as ChargerConnector items, and getTodayHoursText reads the opening times
 * the parser stored.
 */
package app.booking3;

import kotlin.text.StringsKt;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import app.model2.AppUtils;
import app.util2.DateUtils;
import app.util2.NumberFormatUtil;
import app.core.GeneralUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import uh.ChargerConnector;
import app.evse.SessionInfoData;
import app.welteren.WelteRenConnectorsData;

public final class ChargingStation implements Parcelable {

    /**
     * Parser has no fields, so parse keeps nothing between calls and this one shared instance
     * serves every caller.
     */
    public static final Parser PARSER = new Parser();

    /**
     * Raw profile type text that getProfileLabel maps to a localised label.
     */
    @SerializedName("Type")
    private String type;

    @SerializedName("LocationDisplayFlag")
    private String locationDisplayFlag;

    @SerializedName("StationName")
    private String stationName;

    @SerializedName("Landline")
    private String landline;

    @SerializedName("AddressLine1")
    private String addressLine1;

    @SerializedName("AddressLine2")
    private String addressLine2;

    @SerializedName("LandMark")
    private String landmark;

    @SerializedName("City")
    private String city;

    @SerializedName("PostalCode")
    private String postalCode;

    @SerializedName("State")
    private String state;

    @SerializedName("Country")
    private String country;

    /**
     * Degrees. Parser stores NaN here when the JSON lacks the key, because JSONObject.optDouble
     * returns NaN for a missing value.
     */
    @SerializedName("Latitude")
    private double latitude;

    @SerializedName("Longitude")
    private double longitude;

    @SerializedName("Status")
    private String status;

    @SerializedName("LocationID")
    private String locationId;

    @SerializedName("SimultaneousChargingFlag")
    private String simultaneousChargingFlag;

    /**
     * Parser keeps only facilities whose Selected flag was true, so unselected ones never reach
     * this list.
     */
    @SerializedName("FacilitiesList")
    private ArrayList<Selection2> facilities;

    /**
     * Each entry parsed by Parser carries rate, price and count fields computed against its
     * same-standard peers; connectors added later through getConnectors() get none of that.
     */
    @SerializedName("ConnectorsList")
    private ArrayList<EvseStation> connectors;

    /**
     * Null unless the JSON had a non-empty OpeningTimesList; getTodayHoursText treats null as no
     * hours at all.
     */
    @SerializedName("OpeningTimes")
    private WalletGroup openingTimes;

    /**
     * Parser always sets this, even when the JSON has no Directions object, but it stays null
     * after the no-argument constructor alone.
     */
    @SerializedName("ChargingStationDirectionsData")
    private StringListParcel directionsData;

    /**
     * Parser overwrites any JSON value with its own count of connectors whose status equals
     * AVAILABLE ignoring case.
     */
    @SerializedName("totalAvailableConnectors")
    private int availableConnectorCount;

    public final StringListParcel getDirectionsData() {
        return directionsData;
    }

    public final ArrayList<EvseStation> getConnectors() {
        return connectors;
    }

    public final ArrayList<Selection2> getFacilities() {
        return facilities;
    }

    public final String getLandline() {
        return landline;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final String getLocationId() {
        return locationId;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final WalletGroup getOpeningTimes() {
        return openingTimes;
    }

    public final String getStationName() {
        return stationName;
    }

    public final String getStatus() {
        return status;
    }

    public final int getAvailableConnectorCount() {
        return availableConnectorCount;
    }

    /**
     * Rebuilds instances through the Parcel constructor, which must read fields in exactly the
     * order writeToParcel wrote them.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new ChargingStation(source);

        }

        public Object[] newArray(int size) {
            return new ChargingStation[size];
        }
    };

    /**
     * Zero because writeToParcel writes no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Starts every string empty and both lists empty; Parser and the Parcel constructor both call
     * this first, so those fields are never left null. openingTimes and directionsData stay null
     * and the numbers stay zero.
     */
    public ChargingStation() {
        type = "";
        locationDisplayFlag = "";
        stationName = "";
        landline = "";
        addressLine1 = "";
        addressLine2 = "";
        landmark = "";
        city = "";
        postalCode = "";
        state = "";
        country = "";
        status = "";
        locationId = "";
        simultaneousChargingFlag = "";
        facilities = new ArrayList<>();
        connectors = new ArrayList<>();
    }

    /**
     * Pads a usage list to one record per hour from 0 to 23. For each hour with no record whose
     * hours text equals that number ignoring case, a zero-usage placeholder is added; then the
     * originals are appended and everything is sorted by hour through UsageHourComparator. For
     * input hours "3" and "10", 22 placeholders join the 2 originals and the 24 records come back
     * ordered 0 to 23. The input list itself is not changed.
     */
    public final ArrayList<UsageRecord> fillMissingHours(ArrayList<UsageRecord> chargingStationUsageList) {
        Intrinsics.checkNotNullParameter(chargingStationUsageList, "chargingStationUsageList");
        ArrayList<UsageRecord> modUsageList = new ArrayList();

        // Empty input returns at once, so no placeholder hours are produced for a day with no
        // data.
        if (chargingStationUsageList.isEmpty()) return modUsageList;
        for (int hour = 0; hour < 24; hour++) {
            // firstOrNull returns the first element, which may itself be null; in that case the
            // check below adds no placeholders for any hour.
            UsageRecord first = CollectionsKt.firstOrNull(chargingStationUsageList);
            ArrayList<UsageRecord> arrayList = chargingStationUsageList;
            Object obj = null;
            for (Object elem : arrayList) {
                // Matching is on text, so a record with hours "03" does not count as hour 3; a "3"
                // placeholder is still added beside it, and both parse to 3 when sorted.
                if (StringsKt.equals(((UsageRecord) elem).hours, String.valueOf(hour), true)) {
                    obj = elem;
                    break;
                }
            }
            UsageRecord element = (UsageRecord) obj;

            if (element == null && first != null) {
                String hourString = String.valueOf(hour);
                Intrinsics.checkNotNullParameter(hourString, "hours");
                UsageRecord chargingStationUsage = new UsageRecord();
                chargingStationUsage.totalUsage = 0.0;
                chargingStationUsage.hours = hourString;
                modUsageList.add(chargingStationUsage);
            }
        }

        // Originals go in after the placeholders. The sort that follows is stable, so records with
        // equal parsed hours keep this relative order.
        modUsageList.addAll(chargingStationUsageList);

        if (modUsageList.size() > 1) {
            CollectionsKt.sortWith(modUsageList, new UsageHourComparator());
        }

        return modUsageList;
    }

    /**
     * Wraps every connector, in list order, as a SessionInfoData whose last text argument is the
     * connector serialised by Gson. It then puts a synthetic entry first whose standard is "ALL"
     * and whose JSON is an empty object. The result always has connectors.size() + 1 items and is
     * never empty.
     */
    public final ArrayList<ChargerConnector> getConnectorItems() {
        ArrayList<ChargerConnector> billItems = new ArrayList();

        for (EvseStation connectorDetails : connectors) {
            String connectorCode = connectorDetails.getConnectorCode();
            String connectorName = connectorDetails.getConnectorName();
            String gunName = connectorDetails.getConnectorCode();
            String connectorStandard = connectorDetails.getStandard();
            String evseCode = connectorDetails.getEvseCode();
            String evseName = connectorDetails.getEvseName();
            String connectorStatus = connectorDetails.getStatus();
            // The whole connector travels inside the item as JSON, next to the few fields copied
            // out above.
            String selectionsData = new Gson().toJson(connectorDetails);
            Intrinsics.checkNotNullExpressionValue(
                selectionsData,
                "Gson().toJson(it)"
            );
            ChargerConnector billItem = new SessionInfoData(
                connectorCode,
                connectorName,
                gunName,
                connectorStandard,
                evseCode,
                evseName,
                connectorStatus,
                selectionsData,
                true,
                false,
                512
            );
            billItems.add(billItem);
        }
        String allText = AppUtils.getResourceText(R.string.ML_All);
        SessionInfoData allItem = new SessionInfoData("", allText, "", "ALL", "", "", "", "{}", true, false, 512);
        // Inserting at index 0 shifts every connector one place, so item i + 1 corresponds to
        // connector i.
        billItems.add(0, allItem);
        return billItems;
    }

    /**
     * Buckets connectors by status, then emits one titled group per recognised status in
     * alphabetical status order: AVAILABLE, then CHARGING, then OUTOFORDER. Statuses are matched
     * exactly, so "available" or any other status is dropped. For example, statuses CHARGING,
     * AVAILABLE, AVAILABLE, FAULTED yield the available group with count 2 followed by the busy
     * group with count 1. Only the available group is built with true as its first argument.
     */
    public final ArrayList<WelteRenConnectorsData> getGroupedConnectors() {
        ArrayList<EvseStation> input = connectors;
        // Insertion-ordered buckets keyed by status; the value returned by putNewList serves as
        // the bucket for a status seen for the first time.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object element : input) {
            String status = ((EvseStation) element).getStatus();
            Object groupingKey = linkedHashMap.get(status);
            if (groupingKey == null) {
                groupingKey = GeneralUtils.putNewList(linkedHashMap, status);
            }
            ((List) groupingKey).add(element);
        }

        // Copying into a TreeMap sorts the statuses by String natural order. Connector statuses
        // must therefore be non-null here, since natural ordering rejects null keys.
        Map sortedByStatus = new TreeMap(linkedHashMap);
        ArrayList<WelteRenConnectorsData> welteRenConnectorsList = new ArrayList<>();
        for (Map.Entry it : (Set<Map.Entry>) sortedByStatus.entrySet()) {
            String key = (String) it.getKey();
            String displayName = "";
            if (key != null) {
                // The hash narrows the key and equals then confirms it, so a different string
                // whose hash collides gets no group.
                switch (key.hashCode()) {
                    case -2109435703:
                        if (key.equals("OUTOFORDER")) {
                            // Title is the localised label, a spaced dash and the bucket size, so
                            // three out-of-order connectors read as the label followed by " - 3".
                            displayName =
                                AppUtils.getResourceText(R.string.ML_View_Unavailable_Connector) + " - " +
                                        ((List) it.getValue()).size();
                            List<EvseStation> connectors = (List<EvseStation>) it.getValue();
                            Intrinsics.checkNotNullExpressionValue(
                                connectors,
                                "it.value"
                            );
                            // Items inside each group come back sorted by connector type, then
                            // status, from toConnectorItems.
                            ArrayList<ChargerConnector> connectorItems = toConnectorItems(connectors);
                            welteRenConnectorsList.add(new WelteRenConnectorsData(false, displayName, connectorItems));
                        }
                        break;
                    case -2076224911:
                        if (key.equals("CHARGING")) {
                            displayName =
                                AppUtils.getResourceText(R.string.ML_View_Busy_Connector) + " - " +
                                        ((List) it.getValue()).size();
                            List<EvseStation> connectors = (List<EvseStation>) it.getValue();
                            Intrinsics.checkNotNullExpressionValue(
                                connectors,
                                "it.value"
                            );
                            ArrayList<ChargerConnector> connectorItems = toConnectorItems(connectors);
                            welteRenConnectorsList.add(new WelteRenConnectorsData(false, displayName, connectorItems));
                        }
                        break;
                    case 2052692649:
                        if (key.equals("AVAILABLE")) {
                            displayName = AppUtils.getResourceText(R.string.ML_Select_Available_Connector) + " - " +
                                    ((List) it.getValue()).size();
                            List<EvseStation> connectors = (List<EvseStation>) it.getValue();
                            Intrinsics.checkNotNullExpressionValue(
                                connectors,
                                "it.value"
                            );
                            ArrayList<ChargerConnector> connectorItems = toConnectorItems(connectors);
                            welteRenConnectorsList.add(new WelteRenConnectorsData(true, displayName, connectorItems));
                        }
                        break;
                }
            }
        }
        return welteRenConnectorsList;
    }

    /**
     * Like getConnectorItems, but keeps only connectors whose schedule-booking flag is set, adds
     * no ALL entry, and sorts the items by connector type and then status. compareBy compares keys
     * by natural order with nulls first, and sortedWith is stable, so equal keys keep
     * connector-list order. With no flagged connectors the result is empty.
     */
    public final ArrayList<ChargerConnector> getFilteredConnectorItems() {
        ArrayList<ChargerConnector> billItems = new ArrayList();

        for (EvseStation connectorDetails : connectors) {
            if (connectorDetails.getScheduleBookingFlag()) {
                String connectorCode = connectorDetails.getConnectorCode();
                String connectorName = connectorDetails.getConnectorName();
                String gunName = connectorDetails.getConnectorCode();
                String connectorStandard = connectorDetails.getStandard();
                String evseCode = connectorDetails.getEvseCode();
                String evseName = connectorDetails.getEvseName();
                String connectorStatus = connectorDetails.getStatus();
                String selectionsData = new Gson().toJson(connectorDetails);
                Intrinsics.checkNotNullExpressionValue(
                    selectionsData,
                    "Gson().toJson(connectorDetails)"
                );
                ChargerConnector billItem = new SessionInfoData(
                    connectorCode,
                    connectorName,
                    gunName,
                    connectorStandard,
                    evseCode,
                    evseName,
                    connectorStatus,
                    selectionsData,
                    false,
                    true,
                    256
                );
                billItems.add(billItem);
            }
        }
        ArrayList<ChargerConnector> sortedBillingItems = new ArrayList();
        sortedBillingItems.addAll(
            CollectionsKt.sortedWith(
                billItems,
                ComparisonsKt.compareBy(
                    ConnectorTypeSelector.INSTANCE,
                    ConnectorStatusSelector.INSTANCE
                )
            )
        );
        return sortedBillingItems;
    }

    /**
     * Seven options starting from Sunday; each key is the English day name and each label is the
     * localised text. A new list is built on each call, so callers get their own copy to change.
     */
    public final ArrayList<OptionItem> getWeekdayOptions() {
        ArrayList<OptionItem> options = new ArrayList<>();
        options.add(new OptionItemImpl("Sunday", AppUtils.getResourceText(R.string.ML_Sundays), null, false, 28));
        options.add(new OptionItemImpl("Monday", AppUtils.getResourceText(R.string.ML_Mondays), null, false, 28));
        options.add(new OptionItemImpl("Tuesday", AppUtils.getResourceText(R.string.ML_Tuesdays), null, false, 28));
        options.add(new OptionItemImpl("Wednesday", AppUtils.getResourceText(R.string.ML_Wednesdays), null, false, 28));
        options.add(new OptionItemImpl("Thursday", AppUtils.getResourceText(R.string.ML_Thursdays), null, false, 28));
        options.add(new OptionItemImpl("Friday", AppUtils.getResourceText(R.string.ML_Fridays), null, false, 28));
        options.add(new OptionItemImpl("Saturday", AppUtils.getResourceText(R.string.ML_Saturdays), null, false, 28));
        return options;
    }

    public final String getAddressLine1() {
        String address = addressLine1;
        return address.length() > 0 ? address : "";
    }

    /**
     * Returns the straight-line distance in kilometres. The provider strings only label the two
     * Location objects; no location service is asked for a fix. currentLatLng must be non-null.
     */
    public final double distanceFrom(LatLng currentLatLng) {
        Location stationLocation = new Location("dummyLocation");
        stationLocation.setLatitude(latitude);
        stationLocation.setLongitude(longitude);
        Location userLocation = new Location("CurrentLocation");
        userLocation.setLongitude(currentLatLng.longitude);
        userLocation.setLatitude(currentLatLng.latitude);
        // distanceTo gives metres as a float, widened and divided by 1000, so 2500 m returns 2.5.
        return (double) (userLocation.distanceTo(stationLocation)) / 1000;
    }

    /**
     * Builds today's opening-hours text from openingTimes. It returns "24/7" when the group is
     * enabled. Otherwise it uses the first entry for today that has both a begin and an end time,
     * converted from the HH:mm pattern to the hh:mm aa pattern and joined with " - ". It returns
     * an empty string when nothing applies. Today is read from the device calendar at each call.
     */
    public final String getTodayHoursText() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        ArrayList<ChargerSummary> openingTimes;
        // Both openingTimes and its items must be non-null to collect entries; otherwise today's
        // list stays empty.
        if (this.openingTimes != null && this.openingTimes.items != null) {
            openingTimes = new ArrayList<>();
            for (ChargerSummary summary : this.openingTimes.items) {
                int it = summary.priority;
                // Weekday codes run from Monday (1) to Sunday (7)
                int selectedDay;
                // Calendar numbers Sunday 1 through Saturday 7, so only Sunday reaches default and
                // becomes 7; for example, Calendar.TUESDAY (3) becomes 2.
                switch (day) {
                    case Calendar.MONDAY:
                        selectedDay = 1;
                        break;
                    case Calendar.TUESDAY:
                        selectedDay = 2;
                        break;
                    case Calendar.WEDNESDAY:
                        selectedDay = 3;
                        break;
                    case Calendar.THURSDAY:
                        selectedDay = 4;
                        break;
                    case Calendar.FRIDAY:
                        selectedDay = 5;
                        break;
                    case Calendar.SATURDAY:
                        selectedDay = 6;
                        break;
                    default:
                        selectedDay = 7;
                        break;
                }
                // priority holds the Weekday value Parser read from RegularHours; every entry for
                // today is kept, in stored order.
                if (it == selectedDay) {
                    openingTimes.add(summary);
                }
            }
        } else {
            openingTimes = new ArrayList<>();
        }
        String hours = "";
        // The enabled flag wins whether or not today has entries.
        if (this.openingTimes != null && this.openingTimes.enabled) {
            hours = "24/7";
        } else if (!openingTimes.isEmpty()) {
            // Only the first of today's entries is used. A missing or empty begin or end leaves
            // the text empty rather than showing half a range.
            CharSequence displayName = openingTimes.get(0).displayName;
            if (displayName == null || displayName.length() == 0) ;
            else {
                CharSequence description = openingTimes.get(0).description;
                if (description == null || description.length() == 0) ;
                else {
                    DateUtils dateUtil = DateUtils.INSTANCE;
                    // Parser stores PeriodBegin in displayName and PeriodEnd in description, so
                    // these two fields are the start and end of the period.
                    String beginHour = openingTimes.get(0).displayName;
                    Intrinsics.checkNotNull(beginHour);
                    String endHour = openingTimes.get(0).description;
                    Intrinsics.checkNotNull(endHour);
                    hours = dateUtil.convertDateFormat(beginHour, "HH:mm", "hh:mm aa", false) +
                            " - " +
                            dateUtil.convertDateFormat(endHour, "HH:mm", "hh:mm aa", false);
                }
            }
        }
        return hours;
    }

    /**
     * Converts each connector with toSessionInfo and returns a new list sorted by connector type,
     * then status, with nulls first and ties kept in input order. getGroupedConnectors calls it
     * once per status group, and the input list is not modified.
     */
    public final ArrayList<ChargerConnector> toConnectorItems(List<EvseStation> connectorList) {
        ArrayList<ChargerConnector> spanningList = new ArrayList<>();

        for (EvseStation connectorDetails : connectorList) {
            spanningList.add(connectorDetails.toSessionInfo());
        }

        ArrayList<ChargerConnector> sortedBillingItems = new ArrayList<>();
        sortedBillingItems.addAll(
            CollectionsKt.sortedWith(spanningList, ComparisonsKt.compareBy(ConnectorTypeKeySelector.INSTANCE,
                ConnectorStatusKeySelector.INSTANCE
            ))
        );
        return sortedBillingItems;
    }

    /**
     * Maps the type, ignoring case, to a localised label for PUBLIC, CORPORATE, HOUSING_SOCIETY,
     * HOME or FLEET. Any other value, including empty, is returned unchanged, and a null type
     * yields null.
     */
    public final String getProfileLabel() {
        return StringsKt.equals(type, "PUBLIC", true) ? AppUtils.getResourceText(R.string.ML_Public_Profile) :
                StringsKt.equals(type, "CORPORATE", true) ? AppUtils.getResourceText(R.string.ML_Corporate) :
                        StringsKt.equals(type, "HOUSING_SOCIETY", true) ? AppUtils.getResourceText(R.string.ML_Housing_Society) :
                                StringsKt.equals(type, "HOME", true) ? AppUtils.getResourceText(R.string.ML_Home_Profile) :
                                        StringsKt.equals(type, "PUBLIC", true) ? AppUtils.getResourceText(R.string.ML_Public_Profile) :
                                                StringsKt.equals(type, "FLEET", true) ? AppUtils.getResourceText(R.string.ML_Fleet) : type;
    }

    /**
     * Setters store whatever they are given, null included. Parser passes only the non-null
     * strings that optString returns.
     */
    public final void setType(String str) {
        this.type = str;
    }

    public final void setLocationDisplayFlag(String str) {
        this.locationDisplayFlag = str;
    }

    public final void setStationName(String str) {
        this.stationName = str;
    }

    public final void setLandline(String str) {
        this.landline = str;
    }

    public final void setAddressLine1(String str) {
        this.addressLine1 = str;
    }

    public final void setAddressLine2(String str) {
        this.addressLine2 = str;
    }

    public final void setLandmark(String str) {
        this.landmark = str;
    }

    public final void setCity(String str) {
        this.city = str;
    }

    public final void setPostalCode(String str) {
        this.postalCode = str;
    }

    public final void setState(String str) {
        this.state = str;
    }

    public final void setCountry(String str) {
        this.country = str;
    }

    public final void setLatitude(double d) {
        this.latitude = d;
    }

    public final void setLongitude(double d) {
        this.longitude = d;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

    public final void setLocationId(String str) {
        this.locationId = str;
    }

    public final void setSimultaneousChargingFlag(String str) {
        this.simultaneousChargingFlag = str;
    }

    public final void setDirectionsData(StringListParcel str) {
        this.directionsData = str;
    }

    public final void setOpeningTimes(WalletGroup walletGroup) {
        this.openingTimes = walletGroup;
    }

    public final void setAvailableConnectorCount(int i11) {
        this.availableConnectorCount = i11;
    }

    /**
     * Field order here is the wire format: the Parcel constructor reads in exactly this sequence,
     * so any field added, removed or moved must change in both places together. The int count sits
     * between the flag string and the lists. The two nullable objects go last through
     * writeParcelable, which also records a null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(type);
        parcel.writeString(locationDisplayFlag);
        parcel.writeString(stationName);
        parcel.writeString(landline);
        parcel.writeString(addressLine1);
        parcel.writeString(addressLine2);
        parcel.writeString(landmark);
        parcel.writeString(city);
        parcel.writeString(postalCode);
        parcel.writeString(state);
        parcel.writeString(country);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeString(status);
        parcel.writeString(locationId);
        parcel.writeString(simultaneousChargingFlag);
        parcel.writeInt(availableConnectorCount);
        // writeList stores each element with its type, which is why readList needs the element
        // class loaders when reading back.
        parcel.writeList(facilities);
        parcel.writeList(connectors);
        parcel.writeParcelable(openingTimes, flags);
        parcel.writeParcelable(directionsData, flags);
    }

    /**
     * Mirrors writeToParcel step for step. this() first installs the defaults, then each string
     * read as null is replaced with empty so the getters keep returning non-null text.
     */
    public ChargingStation(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");

        String str = parcel.readString();
        type = str == null ? "" : str;

        String lDisplayFlag = parcel.readString();
        locationDisplayFlag = lDisplayFlag == null ? "" : lDisplayFlag;

        String sName = parcel.readString();
        stationName = sName == null ? "" : sName;

        String landline = parcel.readString();
        this.landline = landline == null ? "" : landline;

        String addl1 = parcel.readString();
        addressLine1 = addl1 == null ? "" : addl1;

        String addl2 = parcel.readString();
        addressLine2 = addl2 == null ? "" : addl2;

        String landmark = parcel.readString();
        this.landmark = landmark == null ? "" : landmark;

        String city = parcel.readString();
        this.city = city == null ? "" : city;

        String postalCode = parcel.readString();
        this.postalCode = postalCode == null ? "" : postalCode;

        String state = parcel.readString();
        this.state = state == null ? "" : state;

        String country = parcel.readString();
        this.country = country == null ? "" : country;
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();

        String statu = parcel.readString();
        status = statu == null ? "" : statu;

        String locationId = parcel.readString();
        this.locationId = locationId == null ? "" : locationId;

        String simultaneousChargingFlag = parcel.readString();
        this.simultaneousChargingFlag = simultaneousChargingFlag == null ? "" : simultaneousChargingFlag;
        availableConnectorCount = parcel.readInt();

        // readList fills the list it is given, so a fresh ArrayList is passed in and then cast
        // back to the field's type.
        List<Selection2> list2 = new ArrayList<>();
        ClassLoader loader2 = Selection2.class.getClassLoader();
        parcel.readList(list2, loader2);
        facilities = (ArrayList<Selection2>) list2;
        List<EvseStation> list = new ArrayList<>();
        ClassLoader loader = EvseStation.class.getClassLoader();
        parcel.readList(list, loader);
        connectors = (ArrayList<EvseStation>) list;
        // Null when a null openingTimes was written, so the no-hours case survives the round trip.
        openingTimes = parcel.readParcelable(WalletGroup.class.getClassLoader());
        directionsData = parcel.readParcelable(StringListParcel.class.getClassLoader());

    }

    /**
     * Builds a ChargingStation from station JSON and derives per-connector display data; all the
     * work happens in parse.
     */
    public static final class Parser {

        /**
         * Reads the plain fields with opt methods, so missing keys give empty strings and NaN
         * coordinates rather than errors. Then it keeps the selected facilities, parses the
         * connectors twice to compute peer-based strings, counts available connectors, and reads
         * the first opening-times group and the directions. getJSONObject throws JSONException
         * when an array element is not an object, and that exception leaves this method.
         */
        public final ChargingStation parse(JSONObject json) throws JSONException {
            ChargingStation chargingStation = new ChargingStation();
            String optString = json.optString("Type");
            Intrinsics.checkNotNullExpressionValue(
                optString,
                "innerJsonObject.optString(\"Type\")"
            );
            chargingStation.setType(optString);
            String optString2 = json.optString("LocationDisplayFlag");
            Intrinsics.checkNotNullExpressionValue(
                optString2,
                "innerJsonObject.optString(\"LocationDisplayFlag\")"
            );
            chargingStation.setLocationDisplayFlag(optString2);
            String optString3 = json.optString("StationName");
            Intrinsics.checkNotNullExpressionValue(
                optString3,
                "innerJsonObject.optString(\"StationName\")"
            );
            chargingStation.setStationName(optString3);
            String optString4 = json.optString("LandLine");
            Intrinsics.checkNotNullExpressionValue(
                optString4,
                "innerJsonObject.optString(\"LandLine\")"
            );
            chargingStation.setLandline(optString4);
            String optString5 = json.optString("AddressLine1");
            Intrinsics.checkNotNullExpressionValue(
                optString5,
                "innerJsonObject.optString(\"AddressLine1\")"
            );
            chargingStation.setAddressLine1(optString5);
            String optString6 = json.optString("AddressLine2");
            Intrinsics.checkNotNullExpressionValue(
                optString6,
                "innerJsonObject.optString(\"AddressLine2\")"
            );
            chargingStation.setAddressLine2(optString6);
            String optString7 = json.optString("Landmark");
            Intrinsics.checkNotNullExpressionValue(
                optString7,
                "innerJsonObject.optString(\"Landmark\")"
            );
            chargingStation.setLandmark(optString7);
            String optString8 = json.optString("City");
            Intrinsics.checkNotNullExpressionValue(
                optString8,
                "innerJsonObject.optString(\"City\")"
            );
            chargingStation.setCity(optString8);
            String optString9 = json.optString("PostalCode");
            Intrinsics.checkNotNullExpressionValue(
                optString9,
                "innerJsonObject.optString(\"PostalCode\")"
            );
            chargingStation.setPostalCode(optString9);
            String optString10 = json.optString("State");
            Intrinsics.checkNotNullExpressionValue(
                optString10,
                "innerJsonObject.optString(\"State\")"
            );
            chargingStation.setState(optString10);
            String optString11 = json.optString("Country");
            Intrinsics.checkNotNullExpressionValue(
                optString11,
                "innerJsonObject.optString(\"Country\")"
            );
            chargingStation.setCountry(optString11);
            // optDouble returns NaN for a missing or non-numeric value, so absent coordinates are
            // NaN, not 0.
            chargingStation.setLatitude(json.optDouble("Latitude"));
            chargingStation.setLongitude(json.optDouble("Longitude"));
            String optString12 = json.optString("Status");
            Intrinsics.checkNotNullExpressionValue(
                optString12,
                "innerJsonObject.optString(\"Status\")"
            );
            chargingStation.setStatus(optString12);
            String optString13 = json.optString("SimultaneousChargingFlag");
            Intrinsics.checkNotNullExpressionValue(
                optString13,
                "innerJsonObject.optStrin\u2026imultaneousChargingFlag\")"
            );
            chargingStation.setSimultaneousChargingFlag(optString13);

            // A missing Facilities array is treated as empty.
            JSONArray optJSONArray = json.optJSONArray("Facilities");
            if (optJSONArray == null) {
                optJSONArray = new JSONArray();
            }
            JSONArray facilities = optJSONArray;
            int length2 = facilities.length();
            for (int facilityCounter = 0; facilityCounter < length2; ++facilityCounter) {
                JSONObject innerJsonObject = facilities.getJSONObject(facilityCounter);

                Selection2 selectionItem = new Selection2();

                if (innerJsonObject == null) {
                    innerJsonObject = new JSONObject();
                }
                String optString14 = innerJsonObject.optString("Key");
                Intrinsics.checkNotNullExpressionValue(
                    optString14,
                    "innerJsonObject.optString(\"Key\")"
                );
                selectionItem.title = optString14;
                String optString15 = innerJsonObject.optString("Text");
                Intrinsics.checkNotNullExpressionValue(
                    optString15,
                    "innerJsonObject.optString(\"Text\")"
                );
                selectionItem.id = optString15;
                boolean optBoolean = innerJsonObject.optBoolean("Selected");
                selectionItem.selected = optBoolean;
                // Unselected facilities are read but discarded.
                if (optBoolean) {
                    chargingStation.getFacilities().add(selectionItem);
                }

            }
            JSONArray optJSONArray2 = json.optJSONArray("ConnectorDetails");

            if (optJSONArray2 == null) {
                optJSONArray2 = new JSONArray();
            }
            JSONArray connectors = optJSONArray2;
            // First pass: every connector is parsed into loadedGuns, the peer set that each
            // connector is compared against below. The second loop parses each JSON object again,
            // so the instances stored on the station are separate from these peers and are the
            // ones that receive the computed strings.
            List<EvseStation> loadedGuns = new ArrayList<>();
            int length5 = connectors.length();
            for (int connectionCounter = 0; connectionCounter < length5; ++connectionCounter) {
                loadedGuns.add(EvseStation.PARSER.parse(connectors.optJSONObject(connectionCounter)));
            }
            int length6 = connectors.length();
            for (int connectorCounter = 0; connectorCounter < length6; ++connectorCounter) {

                EvseStation innerJsonObject = EvseStation.PARSER.parse(connectors.optJSONObject(connectorCounter));
                ArrayList<EvseStation> filteredChargingGuns = new ArrayList<>();
                for (EvseStation gun : loadedGuns) {
                    // Peers share a standard when the text matches ignoring case.
                    if (StringsKt.equals(gun.getStandard(), innerJsonObject.getStandard(), true)) {
                        filteredChargingGuns.add(gun);
                    }
                }

                // Connector of the same standard with the lowest rate
                Iterator<EvseStation> gunIterator = filteredChargingGuns.iterator();
                EvseStation minimumRateEvse;
                if (!gunIterator.hasNext()) {
                    minimumRateEvse = null;
                } else {
                    // The strict greater-than test keeps the earliest peer on ties; for rates 12,
                    // 9.5, 9.5 the first 9.5 connector is chosen.
                    minimumRateEvse = gunIterator.next();
                    if (gunIterator.hasNext()) {
                        double minRate = app.util2.AppUtils.parseDoubleOrZero(minimumRateEvse.getRate());
                        do {
                            EvseStation candidate = gunIterator.next();
                            double candidateRate = app.util2.AppUtils.parseDoubleOrZero(candidate.getRate());
                            if (Double.compare(minRate, candidateRate) > 0) {
                                minimumRateEvse = candidate;
                                minRate = candidateRate;
                            }
                        } while (gunIterator.hasNext());
                    }
                }

                ArrayList<EvseStation> sameStandardGuns = new ArrayList<>();
                for (EvseStation gun : loadedGuns) {
                    if (StringsKt.equals(gun.getStandard(), innerJsonObject.getStandard(), true)) {
                        sameStandardGuns.add(gun);
                    }
                }

                // A HashSet of Double counts each distinct parsed rate once, so "10" and "10.0"
                // count as one value.
                HashSet<Double> seferanceSetObj = new HashSet<>();
                ArrayList<EvseStation> distinctRateGuns = new ArrayList<>();
                for (EvseStation gun : sameStandardGuns) {
                    if (seferanceSetObj.add(app.util2.AppUtils.parseDoubleOrZero(gun.getRate()))) {
                        distinctRateGuns.add(gun);
                    }
                }

                int numberOfConnectors = distinctRateGuns.size();
                String minimumRate = minimumRateEvse != null ? minimumRateEvse.getRate() : null;
                String formattedMinimumRate = minimumRate != null ? NumberFormatUtil.Formatter.formatAmount(minimumRate, 2) : null;
                // One distinct rate shows the formatted minimum alone. Any other count, such as
                // peers at 8 and 12, shows the Starts at label, a space and the formatted 8.
                String availableRateString = numberOfConnectors == 1 ? String.valueOf(formattedMinimumRate) :
                        AppUtils.getResourceText(R.string.ML_Starts_at) + ' ' + formattedMinimumRate;

                innerJsonObject.setRateDisplayString(availableRateString);

                // Tariff with the lowest rate
                Iterator<TariffRecord> tariffIterator = innerJsonObject.getTariffs().iterator();
                TariffRecord minimumRateTariff;
                if (!tariffIterator.hasNext()) {
                    minimumRateTariff = null;
                } else {
                    minimumRateTariff = tariffIterator.next();
                    if (tariffIterator.hasNext()) {
                        double minTariffRate = app.util2.AppUtils.parseDoubleOrZero(minimumRateTariff.getRate());
                        do {
                            TariffRecord candidate = tariffIterator.next();
                            double candidateRate = app.util2.AppUtils.parseDoubleOrZero(candidate.getRate());
                            if (Double.compare(minTariffRate, candidateRate) > 0) {
                                minimumRateTariff = candidate;
                                minTariffRate = candidateRate;
                            }
                        } while (tariffIterator.hasNext());
                    }
                }

                // With no tariffs the minimum is null, and String.valueOf turns the null into the
                // text "null" for both book-slot strings.
                String tariffRate = minimumRateTariff != null ? minimumRateTariff.getRate() : null;
                String formattedTariffRate = tariffRate != null ? NumberFormatUtil.Formatter.formatAmount(tariffRate, 2) : null;
                innerJsonObject.setRateDisplayStringBookSlot(String.valueOf(formattedTariffRate));
                // The book-slot price is the price of the lowest-rate tariff, which need not be
                // the lowest price; priceDisplayString below uses the lowest price instead.
                String tariffPrice = minimumRateTariff != null ? minimumRateTariff.getPrice() : null;
                String formattedTariffPrice = tariffPrice != null ? NumberFormatUtil.Formatter.formatAmount(tariffPrice, 2) : null;
                innerJsonObject.setPriceDisplayStringBookSlot(String.valueOf(formattedTariffPrice));

                // Same distinct-value count, now over this connector's own tariffs rather than its
                // peers.
                seferanceSetObj = new HashSet<>();
                List<TariffRecord> distinctTariffs = new ArrayList<>();
                for (TariffRecord tariff : innerJsonObject.getTariffs()) {
                    if (seferanceSetObj.add(app.util2.AppUtils.parseDoubleOrZero(tariff.getRate()))) {
                        distinctTariffs.add(tariff);
                    }
                }
                int minTariffRateEntryCount = distinctTariffs.size();

                String timeRateString;
                // With zero tariffs the count is 0, so the Starts at branch is taken.
                if (minTariffRateEntryCount == 1) {
                    timeRateString = String.valueOf(formattedTariffRate);
                } else {
                    timeRateString = AppUtils.getResourceText(R.string.ML_Starts_at) + ' ' + formattedTariffRate;
                }

                innerJsonObject.setRateDisplayString2(timeRateString);

                // Tariff with the lowest price
                tariffIterator = innerJsonObject.getTariffs().iterator();
                TariffRecord minPricingTariffRate;
                if (!tariffIterator.hasNext()) {
                    minPricingTariffRate = null;
                } else {
                    minPricingTariffRate = tariffIterator.next();
                    if (tariffIterator.hasNext()) {
                        double minPrice = app.util2.AppUtils.parseDoubleOrZero(minPricingTariffRate.getPrice());
                        do {
                            TariffRecord candidate = tariffIterator.next();
                            double candidatePrice = app.util2.AppUtils.parseDoubleOrZero(candidate.getPrice());
                            if (Double.compare(minPrice, candidatePrice) > 0) {
                                minPricingTariffRate = candidate;
                                minPrice = candidatePrice;
                            }
                        } while (tariffIterator.hasNext());
                    }
                }

                // Distinct prices choose between plain and Starts at text exactly as rates did
                // above.
                seferanceSetObj = new HashSet<>();
                distinctTariffs = new ArrayList<>();
                for (TariffRecord tariff : innerJsonObject.getTariffs()) {
                    boolean shouldAdd = seferanceSetObj.add(app.util2.AppUtils.parseDoubleOrZero(tariff.getPrice()));

                    if (shouldAdd) {
                        distinctTariffs.add(tariff);
                    }
                }

                int distinctTariffPriceCount = distinctTariffs.size();
                String minimumPrice = minPricingTariffRate != null ? minPricingTariffRate.getPrice() : null;
                String formattedMinimumPrice = minimumPrice != null ? NumberFormatUtil.Formatter.formatAmount(minimumPrice, 2) : null;

                String timePriceString;
                if (distinctTariffPriceCount == 1) {
                    timePriceString = String.valueOf(formattedMinimumPrice);
                } else {
                    timePriceString = AppUtils.getResourceText(R.string.ML_Starts_at) + ' ' + formattedMinimumPrice;
                }
                innerJsonObject.setPriceDisplayString(timePriceString);

                // Groups peers by exact standard text, unlike the case-insensitive matching above,
                // so standards that differ only in case are counted separately here.
                LinkedHashMap gunsByStandard = new LinkedHashMap();
                for (EvseStation gun : loadedGuns) {
                    String standard = gun.getStandard();
                    Object group = gunsByStandard.get(standard);
                    if (group == null) {
                        group = GeneralUtils.putNewList(gunsByStandard, standard);
                    }
                    ((List<EvseStation>) group).add(gun);
                }

                // Counts peers in this connector's exact standard group whose status is AVAILABLE
                // ignoring case; the count is 0 when no group has this exact standard.
                List<EvseStation> sameStandardGroup = (List<EvseStation>) gunsByStandard.get(innerJsonObject.getStandard());
                int count;
                if (sameStandardGroup != null) {
                    ArrayList<EvseStation> availableGuns = new ArrayList<>();
                    for (EvseStation gun : sameStandardGroup) {
                        if (StringsKt.equals(gun.getStatus(), "AVAILABLE", true)) {
                            availableGuns.add(gun);
                        }
                    }
                    count = availableGuns.size();
                } else {
                    count = 0;
                }

                innerJsonObject.setAvailableConnectorCount(count);

                // Regroups the same way; the group size becomes the number of connectors sharing
                // this exact standard.
                gunsByStandard = new LinkedHashMap();
                for (EvseStation gun : loadedGuns) {
                    String guns = gun.getStandard();
                    Object group = gunsByStandard.get(guns);
                    if (group == null) {
                        group = GeneralUtils.putNewList(gunsByStandard, guns);
                    }
                    ((List<EvseStation>) group).add(gun);
                }

                List gunsx = (List) gunsByStandard.get(innerJsonObject.getStandard());
                count = gunsx != null ? gunsx.size() : 0;
                innerJsonObject.setConnectorStandardCount(count);
                // Connectors are added in JSON order.
                chargingStation.getConnectors().add(innerJsonObject);
            }

            // The station-level count is taken after the loop so that it covers every parsed
            // connector, and it replaces any earlier value.
            ArrayList<EvseStation> availableConnectors = new ArrayList();
            for (EvseStation connector : chargingStation.getConnectors()) {
                if (StringsKt.equals(connector.getStatus(), "AVAILABLE", true)) {
                    availableConnectors.add(connector);
                }
            }

            int availableConnectorsCount = availableConnectors.size();
            chargingStation.setAvailableConnectorCount(availableConnectorsCount);
            JSONArray optJSONArray3 = json.optJSONArray("OpeningTimesList");
            if (optJSONArray3 == null) {
                optJSONArray3 = new JSONArray();
            }
            JSONArray openingTimes = optJSONArray3;
            // Only the first opening-times group is read; when the list is empty or absent,
            // openingTimes stays null.
            if (openingTimes.length() > 0) {
                JSONObject innerJsonObject = openingTimes.getJSONObject(0);
                WalletGroup walletGroup = new WalletGroup();
                if (innerJsonObject == null) {
                    innerJsonObject = new JSONObject();
                }
                boolean optInt = innerJsonObject.optBoolean("");
                walletGroup.enabled = optInt;
                String label = innerJsonObject.optString("");
                Intrinsics.checkNotNullExpressionValue(
                    label,
                    "innerJsonObject.optString(\"\")"
                );
                walletGroup.label = label;
                optJSONArray3 = innerJsonObject.optJSONArray("RegularHours");
                if (optJSONArray3 == null) {
                    optJSONArray3 = new JSONArray();
                }
                JSONArray innerJSONArray = optJSONArray3;
                int length = innerJSONArray.length();
                for (int i3 = 0; i3 < length; ++i3) {
                    ArrayList<ChargerSummary> items = walletGroup.items;
                    JSONObject innerJSONObjectOut = innerJSONArray.getJSONObject(i3);
                    ChargerSummary chargingStationSummary = new ChargerSummary();
                    if (innerJSONObjectOut == null) {
                        innerJSONObjectOut = new JSONObject();
                    }
                    // DayCode goes into connectorCode and the numeric Weekday into priority, which
                    // getTodayHoursText compares against its Monday-based day code. A missing
                    // Weekday reads as 0 and never matches.
                    chargingStationSummary.connectorCode = innerJSONObjectOut.optString("DayCode");
                    chargingStationSummary.priority = innerJSONObjectOut.optInt("Weekday");

                    JSONArray openingArray = innerJSONObjectOut.optJSONArray("TimingList");
                    if (openingArray == null) {
                        openingArray = new JSONArray();
                    }
                    int jsonArrayLength = openingArray.length();
                    // Only the first timing period of a day is kept, as its begin and end times.
                    if (jsonArrayLength > 0) {
                        chargingStationSummary.displayName = openingArray
                                .getJSONObject(0).optString("PeriodBegin");
                        chargingStationSummary.description = openingArray
                                .getJSONObject(0).optString("PeriodEnd");
                    }
                    items.add(chargingStationSummary);

                }
                chargingStation.setOpeningTimes(walletGroup);
            }
            // Directions are always set, even when absent, so directionsData is non-null after
            // parse. Language becomes code and each Text entry is appended to tags in order.
            JSONObject optJSONObject = json.optJSONObject("Directions");
            StringListParcel stringListParcel = new StringListParcel();
            if (optJSONObject == null) {
                optJSONObject = new JSONObject();
            }
            String optString29 = optJSONObject.optString("Language");
            Intrinsics.checkNotNullExpressionValue(
                optString29,
                "innerJSONObject.optString(\"Language\")"
            );
            stringListParcel.code = optString29;
            optJSONArray3 = optJSONObject.optJSONArray("Text");
            if (optJSONArray3 == null) {
                optJSONArray3 = new JSONArray();
            }
            JSONArray innerJSONArray = optJSONArray3;
            int jsonArrayLength = innerJSONArray.length();
            for (int i4 = 0; i4 < jsonArrayLength; ++i4) {
                String optString31 = innerJSONArray.optString(i4);
                stringListParcel.tags.add(optString31);
            }
            chargingStation.setDirectionsData(stringListParcel);
            return chargingStation;
        }
    }
}
