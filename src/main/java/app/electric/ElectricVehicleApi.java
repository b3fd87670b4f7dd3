/*
 * Turns raw electric-vehicle and charging-station response bodies into ApiResult values.
 * parseResponse picks a parser by request type and hands it to a base-class helper. The parsers
 * either map a top-level JSON array element by element into ChargingStation, ServiceLocation or
 * ChargingStationStatus lists, or read a "chargingStationData" array with Gson and set a price and
 * an availability colour on each entry. Every parser catches any exception and turns it into the
 * generic error result from ProfileUtils.
 */
package app.electric;

import app.model3.BaseResponseParser;
import app.profile.ProfileUtils;
import result.ApiResult;
import app.stations.ChargingStation;
import app.stations.ChargingStationStatus;
import app.stations.ServiceLocation;
import app.util2.AppUtils;
import com.google.gson.Gson;
import com.pelnelio.scm.module.electric_vehicle.model.ChargingStationUpdated;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ElectricVehicleApi extends BaseResponseParser {

	@Override
	public final ApiResult<Object> parseResponse(String responseBody, String requestType, int statusCode) {
		// Each request type gets one parser, passed as a method reference. The GPS search type
		// goes through parseStatusResult, and the other six go through parseWrappedResponse, both
		// inherited from BaseResponseParser.
		switch (requestType) {
			case "GET_GPS_CHARGING_STATION_SEARCH":
				return parseStatusResult(responseBody, statusCode, this::parseSearchedChargingStationData);

			case "SEARCH_CHARGING_STATIONS":
				return parseWrappedResponse(responseBody, statusCode, this::parseSearchChargingStationData);

			case "GET_CHARGING_STATIONS":
				return parseWrappedResponse(responseBody, statusCode, this::parseChargingStationData);

			case "GET_ALL_ELECTRIC_VEHICLE":
				return parseWrappedResponse(responseBody, statusCode, this::parseElectricVehicleMasterData);

			case "ADD_UPDATE_ELECTRIC_VEHICLE":
				return parseWrappedResponse(responseBody, statusCode, this::parseAddUpdateVehicleData);

			case "GET_GPS_CHARGING_STATION":
				return parseWrappedResponse(responseBody, statusCode, this::parseGPSStationData);

			case "GET_ELECTRIC_VEHICLE":
				return parseWrappedResponse(responseBody, statusCode, this::parseElectricVehicleData);
		}
		// Request types that match no case return buildError with the status code and body instead
		// of any parser's result.
		return buildError(statusCode, responseBody);
	}

	// -- parsers ----------------------------------------------------------------------

	private ApiResult<Object> parseElectricVehicleData(String raw) {
		try {
			// The body must be a top-level JSON array, and each element is mapped in order, so the
			// list keeps the server's order and length. An empty array gives an empty Success.
			JSONArray arr = new JSONArray(raw);
			ArrayList<ChargingStation> list = new ArrayList<>(arr.length());
			for (int i = 0, n = arr.length(); i < n; i++) list.add(ChargingStation.Factory.fromJson(arr.optJSONObject(i)));
			return new ApiResult.Success<>(list);
		} catch (Exception e) {
			// Any exception, including malformed JSON or a failure inside the factory, becomes an
			// error result with a generic message instead of propagating.
			return ProfileUtils.errorResult(e, "Some Error Occurred");
		}
	}

	/**
	 * Has the same array-mapping steps as parseElectricVehicleData but builds ServiceLocation
	 * items. It serves the GET_GPS_CHARGING_STATION request.
	 */
	private ApiResult<Object> parseGPSStationData(String raw) {
		try {
			JSONArray arr = new JSONArray(raw);
			ArrayList<ServiceLocation> list = new ArrayList<>(arr.length());
			for (int i = 0, n = arr.length(); i < n; i++) list.add(ServiceLocation.Factory.fromJson(arr.optJSONObject(i)));
			return new ApiResult.Success<>(list);
		} catch (Exception e) {
			return ProfileUtils.errorResult(e, "Some Error Occurred");
		}
	}

	/**
	 * Serves GET_ALL_ELECTRIC_VEHICLE, mapping each array element to a ChargingStationStatus.
	 */
	private ApiResult<Object> parseElectricVehicleMasterData(String raw) {
		try {
			JSONArray arr = new JSONArray(raw);
			ArrayList<ChargingStationStatus> list = new ArrayList<>(arr.length());
			for (int i = 0, n = arr.length(); i < n; i++) list.add(ChargingStationStatus.Factory.fromJson(arr.optJSONObject(i)));
			return new ApiResult.Success<>(list);
		} catch (Exception e) {
			return ProfileUtils.errorResult(e, "Some Error Occurred");
		}
	}

	private ApiResult<Object> parseAddUpdateVehicleData(String raw) {
		try {
			JSONObject o = new JSONObject(raw);
			// Status is read as a string and parsed. Only a value that parses to 1 counts as
			// success, so "1" returns Success with the message, and "0", a missing Status or a
			// non-numeric Status returns Error.
			if (AppUtils.parseIntOrDefault(o.optString("Status"), 0) == 1) {
				return new ApiResult.Success<>(o.optString("Message"));
			}
			// The Error carries the server's Message, which optString gives as an empty string
			// when the key is absent.
			return new ApiResult.Error(o.optString("Message"));
		} catch (Exception e) {
			return ProfileUtils.errorResult(e, "Some Error Occurred");
		}
	}

	/**
	 * Has the same element-by-element ServiceLocation mapping as parseGPSStationData, but is
	 * reached through parseStatusResult for the GPS search request.
	 */
	private ApiResult<Object> parseSearchedChargingStationData(String raw) {
		try {
			JSONArray arr = new JSONArray(raw);
			ArrayList<ServiceLocation> list = new ArrayList<>(arr.length());
			for (int i = 0, n = arr.length(); i < n; i++) {
				list.add(ServiceLocation.Factory.fromJson(arr.optJSONObject(i)));
			}
			return new ApiResult.Success<>(list);
		} catch (Exception e) {
			return ProfileUtils.errorResult(e, "Some Error Occurred");
		}
	}

	private ApiResult<Object> parseChargingStationData(String raw) {
		// The list is created outside the try so that the Success after the loop returns it. An
		// empty "chargingStationData" array therefore yields an empty Success.
		ArrayList<ChargingStationUpdated> list = new ArrayList<>();
		try {
			JSONObject json = new JSONObject(raw);
			// optJSONArray returns null when the key is missing or is not an array. The length()
			// call below then throws, and the catch turns that into the error result.
			JSONArray jsonArray = json.optJSONArray("chargingStationData");

			for (int i = 0; i < jsonArray.length(); i++) {
				// Each element is re-serialised and bound with a fresh Gson instance. An element
				// that is not a JSON object gives null here, and the resulting exception aborts
				// the whole list.
				ChargingStationUpdated chargingStationUpdated = new Gson().fromJson(jsonArray.optJSONObject(i).toString(), ChargingStationUpdated.class);
				// price depends on the charger type and on the position in the list
				if (chargingStationUpdated.getLevel1() != null && !chargingStationUpdated.getLevel1().isEmpty()) {
					if (i % 2 == 0) {
						chargingStationUpdated.setPrice("$0.2/kwh");
					} else {
						chargingStationUpdated.setPrice("$0.3/kwh");
					}
				}

				// The three checks run in this order and each one overwrites the price, so the
				// last charger type present wins. For example, index 3 with both level 1 and a DC
				// fast charger ends with "$0.39/kwh". An entry with none of the three keeps
				// whatever price Gson bound.
				if (chargingStationUpdated.getLevel2() != null && !chargingStationUpdated.getLevel2().isEmpty()) {
					if (i % 2 == 0) {
						chargingStationUpdated.setPrice("$0.25/kwh");
					} else {
						chargingStationUpdated.setPrice("$0.26/kwh");
					}
				}

				if (chargingStationUpdated.getDcFastCharger() != null && !chargingStationUpdated.getDcFastCharger().isEmpty()) {
					if (i % 2 == 0) {
						chargingStationUpdated.setPrice("$0.25/kwh");
					} else {
						chargingStationUpdated.setPrice("$0.39/kwh");
					}
				}

				// the last tenth of the list gets other availability colours
				if (i < jsonArray.length() * 0.9) {
					// The thresholds are fractions of the list length. With 20 entries, indices 0
					// to 17 get "g", index 18 gets "r" and index 19 gets "b". With 10 entries,
					// indices 0 to 8 get "g", index 9 gets "r" and none gets "b".
					chargingStationUpdated.setChargerAvailabilityColor("g");
				} else if (i >= jsonArray.length() * 0.9 && i < jsonArray.length() * 0.95) {
					chargingStationUpdated.setChargerAvailabilityColor("r");
				} else {
					chargingStationUpdated.setChargerAvailabilityColor("b");
				}

				// Entries are added only after both price and colour are set, and a later
				// exception discards the whole list.
				list.add(chargingStationUpdated);
			}

		} catch (Exception e) {
			return ProfileUtils.errorResult(e, "Some Error Occurred");
		}
		// Success is reached only when every element parsed.
		return new ApiResult.Success<>(list);
	}

	/**
	 * Repeats parseChargingStationData step for step, with the same key, prices and colour
	 * thresholds, for the SEARCH_CHARGING_STATIONS request.
	 */
	private ApiResult<Object> parseSearchChargingStationData(String raw) {
		ArrayList<ChargingStationUpdated> list = new ArrayList<>();
		try {
			JSONObject json = new JSONObject(raw);
			// A missing or non-array "chargingStationData" makes the loop throw, and the exception
			// is caught as an error result.
			JSONArray jsonArray = json.optJSONArray("chargingStationData");
			for (int i = 0; i < jsonArray.length(); i++) {
				// A non-object element makes toString throw, so one bad entry fails the whole
				// response.
				ChargingStationUpdated chargingStationUpdated = new Gson().fromJson(jsonArray.optJSONObject(i).toString(), ChargingStationUpdated.class);
				if (chargingStationUpdated.getLevel1() != null && !chargingStationUpdated.getLevel1().isEmpty()) {
					if (i % 2 == 0) {
						chargingStationUpdated.setPrice("$0.2/kwh");
					} else {
						chargingStationUpdated.setPrice("$0.3/kwh");
					}
				}

				if (chargingStationUpdated.getLevel2() != null && !chargingStationUpdated.getLevel2().isEmpty()) {
					if (i % 2 == 0) {
						chargingStationUpdated.setPrice("$0.25/kwh");
					} else {
						chargingStationUpdated.setPrice("$0.26/kwh");
					}
				}

				// The DC fast price is applied last and so overrides the level 1 and level 2
				// prices set above.
				if (chargingStationUpdated.getDcFastCharger() != null && !chargingStationUpdated.getDcFastCharger().isEmpty()) {
					if (i % 2 == 0) {
						chargingStationUpdated.setPrice("$0.25/kwh");
					} else {
						chargingStationUpdated.setPrice("$0.39/kwh");
					}
				}

				// Everything below 90% of the length is "g", the band from 90% to 95% is "r", and
				// the rest is "b".
				if (i < jsonArray.length() * 0.9) {
					chargingStationUpdated.setChargerAvailabilityColor("g");
				} else if (i >= jsonArray.length() * 0.9 && i < jsonArray.length() * 0.95) {
					chargingStationUpdated.setChargerAvailabilityColor("r");
				} else {
					chargingStationUpdated.setChargerAvailabilityColor("b");
				}

				list.add(chargingStationUpdated);
			}

		} catch (Exception e) {
			return ProfileUtils.errorResult(e, "Some Error Occurred");
		}
		return new ApiResult.Success<>(list);
	}
}
