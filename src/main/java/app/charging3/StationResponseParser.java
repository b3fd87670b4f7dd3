/*
 * Routes a raw response body to the parsing function that matches the tag of the request it
 * answers. Each known tag creates a new function object bound to this parser and passes it, with
 * the body and the status code, to parseStatusResultStrict from BaseResponseParser, which decides
 * when the function is applied. Tags that have no case go to buildError.
 */
package app.charging3;

import app.model3.BaseResponseParser;
import result.ApiResult;

public final class StationResponseParser extends BaseResponseParser {
    // Picks the parser for a response by the tag of the request that produced it.
    @Override
    public final ApiResult<Object> parseResponse(String response, String apiFor, int code) {
        // apiFor must not be null, because a switch on a null String throws NullPointerException.
        // Matching is exact and case-sensitive, so get_charging_stations, for example, falls
        // through to default.
        switch (apiFor) {
            case "ADD_ELECTRIC_VEHICLE":
            case "EDIT_EV":
            case "REMOVE_ELECTRIC_VEHICLE":
                // The add, edit and remove tags share one parser, which returns the body as it is.
                return parseStatusResultStrict(response, code, new ApiMessageParser(this));
            case "GET_CHARGING_STATION_DETAILS":
            case "GET_STATION_DETAILS_GUEST":
            case "REFRESH_CHARGING_STATION_DETAILS_DATA":
            case "REFRESH_STATION_DETAILS_DATA_GUEST":
                // These four tags are the same as those in stationDetailKeys in StationApi.
                return parseStatusResultStrict(response, code, new ChargingStationDetailsParser(this));
            case "GET_CHARGING_STATIONS":
            case "REFRESH_CHARGING_STATIONS":
                return parseStatusResultStrict(response, code, new ChargingStationListParser(this));
            case "GET_CONNECTOR_DETAILS":
            case "GET_CONNECTOR_DETAILS_BOOKING":
                return parseStatusResultStrict(response, code, new ConnectorDetailsParser(this));
            case "GET_ALL_ACTIVE_BOOKINGS":
            case "REFRESHED_ACTIVE_BOOKINGS_DATA":
                return parseStatusResultStrict(response, code, new AllActiveBookingsParser(this));
            case "GET_CHARGING_STATION_IMAGE":
                return parseStatusResultStrict(response, code, new StationImageParser(this));
            case "GET_CHARGING_STATION_USAGE":
                return parseStatusResultStrict(response, code, new UsageDetailsParser(this));
            case "GET_EV_MAKE_MODEL":
                return parseStatusResultStrict(response, code, new MakeModelParser(this));
            case "FETCH_FILTER_VEHICLE":
                return parseStatusResultStrict(response, code, new ElectricVehicleFilterParser(this));
            case "GET_ELECTRIC_VEHICLE":
                return parseStatusResultStrict(response, code, new ElectricVehicleParser(this));
            case "GET_TARRIF_DETAILS_FILTER":
                return parseStatusResultStrict(response, code, new TariffDetailsFilterParser(this));
            case "GET_PLACES_SEARCH":
                return parseStatusResultStrict(response, code, new PlacesParser(this));
            case "ENROUTE_DIRECTION":
                // The two direction tags behave differently: ENROUTE_DIRECTION builds a
                // DirectionRoute from the first route, while ENROUTE_DIRECTION_TRIP keeps the
                // whole object as text.
                return parseStatusResultStrict(response, code, new DirectionsParser(this));
            case "ENROUTE_DIRECTION_TRIP":
                return parseStatusResultStrict(response, code, new DirectionsPlanTripParser(this));
            case "GET_STATIONS_ALONG_ROUTE":
                return parseStatusResultStrict(response, code, new ChargingStationAlongRouteParser(this));
            default:
                // An unknown tag never reaches a parser; the status code and the body go to
                // buildError.
                return buildError(code, response);
        }
    }
}
