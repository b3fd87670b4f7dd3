/*
 * Holds shared lookup data for the charging screens: facility and connector filter lists, station
 * status groups, two timing intervals, and a resolver that maps a wallet ID to a limit string.
 * Every list is built once during static initialisation and exposed as a public mutable ArrayList,
 * so a caller that adds or removes entries changes them for every reader. Connector data is kept
 * three times, as an AC list, a DC list and a combined list, and each is built separately.
 */
package app.evcharging;

import java.util.ArrayList;

import app.booking3.FilterConnector;
import app.booking3.FilterFacilityType;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChargingConstants {

    /**
     * One shared resolver; it holds no state, so this single instance serves every caller.
     */
    public static final WalletLimitResolver walletLimitResolver = new WalletLimitResolver();

    public static final class WalletLimitResolver {

        /**
         * Returns "50" when walletID matches either listed ID ignoring case, and "100" otherwise;
         * a null ID is rejected with an exception. For example, an all-lowercase spelling of the
         * first ID gives "50", while an empty string gives "100". The limit comes back as text,
         * not as a number.
         */
        public final String resolveWalletLimit(String walletID) {
            Intrinsics.checkNotNullParameter(walletID, "walletID");
            String limit = "100";
            boolean equals = StringsKt.equals(walletID, "TATAEZWALLET", true);
            if (equals || StringsKt.equals(walletID, "Paytm", true)) {
                limit = "50";
            }
            return limit;
        }
    }

    /**
     * Twenty facility names offered as filter choices, in this fixed order.
     */
    public static final ArrayList<FilterFacilityType> amenityTypes = kotlin.collections.CollectionsKt.arrayListOf(new FilterFacilityType[]{new FilterFacilityType("AmusementPark"), new FilterFacilityType("Auto Service Center"), new FilterFacilityType("Chemist shop"), new FilterFacilityType("Food court"), new FilterFacilityType("Hospital"), new FilterFacilityType("Hotel"), new FilterFacilityType("Kids Activity Zone"), new FilterFacilityType("Mall"), new FilterFacilityType("Market"), new FilterFacilityType("Park/Garden"), new FilterFacilityType("Parking"), new FilterFacilityType("Pilgrimage Site"), new FilterFacilityType("Public Restrooms/Washrooms"), new FilterFacilityType("Restroom"), new FilterFacilityType("Restaurant/Cafeteria"), new FilterFacilityType("Retail Store"), new FilterFacilityType("Salon"), new FilterFacilityType("Spa"), new FilterFacilityType("Theatre/Cinema Hall"), new FilterFacilityType("Tourist Attraction Point")});
    /**
     * Four AC connector entries, each built from two strings.
     */
    public static final ArrayList<FilterConnector> connectorTypes = kotlin.collections.CollectionsKt.arrayListOf(new FilterConnector[]{new FilterConnector("AC Type-1", "Type 1"), new FilterConnector("Bharat AC001", "IEC 60309"), new FilterConnector("AC Type-2", "Type 2"), new FilterConnector("AC Plug Point", "Plug Point")});
    public static final ArrayList<FilterConnector> dcConnectorTypes;
    public static final ArrayList<FilterConnector> allConnectorTypes;
    public static final ArrayList<String> chargingStatuses;
    public static final ArrayList<String> unavailableStatuses;
    public static final ArrayList<String> inUseStatuses;
    public static final long pollIntervalMillis;
    public static final long refreshIntervalMillis;

    static {
        kotlin.collections.CollectionsKt.arrayListOf(new String[]{"Type 1", "IEC 60309", "Plug Point", "Type 2"});
        dcConnectorTypes = kotlin.collections.CollectionsKt.arrayListOf(new FilterConnector[]{new FilterConnector("Tesla Charger", "Tesla"), new FilterConnector("CCS-1", "Type 1 CCS Combo 1"), new FilterConnector("CCS-2", "Type 2 CCS Combo 2"), new FilterConnector("CHAdeMO", "CHAdeMO"), new FilterConnector("GB/T", "GB/T 20234.2"), new FilterConnector("Bharat DC001 GB/T", "Bharat DC001 GB/T 20234.3")});
        kotlin.collections.CollectionsKt.arrayListOf(new String[]{"Tesla", "Type 1 CCS Combo 1", "Type 2 CCS Combo 2", "CHAdeMO", "GB/T 20234.2", "Bharat DC001 GB/T 20234.3"});
        // Holds all four AC entries and all six DC entries, interleaved rather than appended. It
        // is built on its own, so an entry added to either list above must also be added here.
        allConnectorTypes = kotlin.collections.CollectionsKt.arrayListOf(new FilterConnector[]{new FilterConnector("AC Type-1", "Type 1"), new FilterConnector("CCS-1", "Type 1 CCS Combo 1"), new FilterConnector("AC Type-2", "Type 2"), new FilterConnector("CCS-2", "Type 2 CCS Combo 2"), new FilterConnector("Bharat DC001 GB/T", "Bharat DC001 GB/T 20234.3"), new FilterConnector("Tesla Charger", "Tesla"), new FilterConnector("Bharat AC001", "IEC 60309"), new FilterConnector("AC Plug Point", "Plug Point"), new FilterConnector("CHAdeMO", "CHAdeMO"), new FilterConnector("GB/T", "GB/T 20234.2")});
        // INUSE and CHARGING appear both here and in inUseStatuses, so one status can fall into
        // more than one group.
        chargingStatuses = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"CHARGING", "INUSE", "AVAILABLE"});
        unavailableStatuses = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"OUTOFORDER", "NOT AVAILABLE", "INACTIVE"});
        inUseStatuses = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"INUSE", "CHARGING"});
        kotlin.collections.CollectionsKt.arrayListOf(new String[]{"AVAILABLE", "CHARGING", "OUTOFORDER"});
        // 300000 ms is five minutes; the refresh interval below, 60000 ms, is one minute.
        pollIntervalMillis = 300000L;
        refreshIntervalMillis = 60000L;
    }
}
