/*
 * Holds a shared list of the request tags used for station-details calls, reached through the
 * interface constant keys.
 */
package app.charging3;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public interface StationApi {

    StationApiKeys keys = StationApiKeys.INSTANCE;

    final class StationApiKeys {
        /**
         * This is the single shared instance; the tag list is static, so it can also be reached
         * without the instance.
         */
        public static final StationApiKeys INSTANCE = new StationApiKeys();
        // Request tags whose responses carry the details of a single charging station.
        public static final ArrayList<String> stationDetailKeys = CollectionsKt.arrayListOf(new String[]{
                "GET_CHARGING_STATION_DETAILS",
                "GET_STATION_DETAILS_GUEST",
                "REFRESH_STATION_DETAILS_DATA_GUEST",
                "REFRESH_CHARGING_STATION_DETAILS_DATA"});
    }
}
