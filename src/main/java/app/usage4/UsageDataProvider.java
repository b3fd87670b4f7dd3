/*
 * Dispatches usage-related API responses by method name to a matching parser, and holds the static
 * parsing routines that several of those parsers delegate to. parseResponse builds a Function1
 * parser for the method, with this provider as receiver. It hands the parser, body and HTTP status
 * to one of three BaseResponseParser helpers: parseStatusResult, parseStatusCodeResponse or
 * parseWrappedResponse. The weather case alone checks the status and invokes its parser directly,
 * and unknown methods go to buildError. The static methods turn reading arrays and comparison
 * objects into results and catch every exception into an error result.
 */
package app.usage4;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import app.profile.ProfileUtils;
import kotlin.jvm.internal.Intrinsics;
import app.model3.BaseResponseParser;
import result.ApiResult;
import sorting.DateComparators;
import app.usage2.ComparisonResponse;
import app.usage2.MeterReading;

public final class UsageDataProvider extends BaseResponseParser {

  /**
   * The returned ApiResult is an unchecked cast of whatever the chosen helper returns, so callers
   * must know what each method's parser produces, such as a list of meter readings for
   * GET_ELECTRIC.
   */
  @Override
  public final ApiResult<Object> parseResponse(String jsonResponse, String method,
      int statusCode) {
    switch (method) {

      // The eight cases from here through GET_USAGE_METER use parseStatusResult; how the status is
      // applied is decided in BaseResponseParser.
      case "GET_USAGE_SITES":
        return (ApiResult<Object>) parseStatusResult(jsonResponse, statusCode,
            new UsageSitesParser(this));
      case "GET_METER_TYPE":
        return (ApiResult<Object>) parseStatusResult(jsonResponse, statusCode,
            new MeterTypeParser(this));

      case "GET_USAGE_RATES":
        return (ApiResult<Object>) parseStatusResult(jsonResponse, statusCode,
            new UsageRatesParser(this));

      case "GET_HIGH_USAGE_DATA":
        return (ApiResult<Object>) parseStatusResult(jsonResponse, statusCode,
            new HighUsageParser(this));

      case "GET_USAGE":
        return (ApiResult<Object>) parseStatusResult(jsonResponse, statusCode,
            new UsageParser(this));
      case "GET_OPT_IN_CAMPAIGN":
        return (ApiResult<Object>) parseStatusResult(jsonResponse, statusCode,
            new OptInCampaignParser(this));
      case "GET_DEMAND_RESPONSE":
        return (ApiResult<Object>) parseStatusResult(jsonResponse, statusCode,
            new DemandResponseParser(this));
      case "GET_USAGE_METER":
        return (ApiResult<Object>) parseStatusResult(jsonResponse, statusCode,
            new UsageMeterParser(this));

      // Both demand cases reuse the graph parsers: GET_DEMAND_ELECTRIC yields the same sorted
      // electric readings as GET_ELECTRIC, and GET_DEMAND_WATER the same water readings as
      // GET_WATER.
      case "GET_DEMAND_ELECTRIC":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new DemandElectricParser(this));

      case "GET_DEMAND_WATER":

        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new DemandWaterParser(this));
      // All six neighbour comparison cases, by zip and by utility for each commodity, end in
      // parseCompareNeighbourData on the whole body. The three commodity compare cases below first
      // unwrap a nested compare object instead.
      case "GET_COMPARE_ZIP_ELECTRIC_NEIGHBOUR":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new CompareZipElectricNeighbourParser(this));
      case "GET_COMPARE_ZIP_WATER_NEIGHBOUR":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new CompareZipWaterNeighbourParser(this));
      case "GET_COMPARE_ZIP_GAS_NEIGHBOUR":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new CompareZipGasNeighbourParser(this));
      case "GET_COMPARE_UTILITY_ELECTRIC_NEIGHBOUR":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new CompareUtilityElectricNeighbourParser(this));
      case "GET_COMPARE_UTILITY_WATER_NEIGHBOUR":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new CompareUtilityWaterNeighbourParser(this));
      case "GET_COMPARE_UTILITY_GAS_NEIGHBOUR":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new CompareUtilityGasNeighbourParser(this));
      case "GET_COMPARE_ELECTRIC":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new CompareElectricParser(this));
      case "GET_COMPARE_WATER":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new CompareWaterParser(this));
      case "GET_COMPARE_GAS":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new CompareGasParser(this));
      // GET_COMPARE differs from its commodity variants: it uses parseStatusResult and yields a
      // UsageSummary2, not a comparison.
      case "GET_COMPARE":
        return (ApiResult<Object>) parseStatusResult(jsonResponse, statusCode,
            new CompareParser(this));


      // Only this method uses parseWrappedResponse, and its parser also inspects a Status and
      // Message envelope inside the body.
      case "GET_ENERGY_DISAGGREGATION":
        return (ApiResult<Object>) parseWrappedResponse(jsonResponse,
            statusCode, new EnergyDisaggregationParser(this));
      // Weather is handled inline. A status outside 200 to 299, such as 404, returns a fixed error
      // without reading the body, while 200 or 204 goes on to parsing.
      case "GET_WEATHER_DATA": {
        ApiResult<Object> weatherApiResult;
        WeatherDataParser parser = new WeatherDataParser(this);

        if (statusCode >= 200
            && statusCode < 300) {
          try {
            // The body must be a JSON array here. An object body throws and is mapped to the fixed
            // error message rather than going through ProfileUtils.errorResult.
            JSONArray responseJSON = new JSONArray(jsonResponse);
            if (statusCode >= 200
                && statusCode < 300) {
              // The array is serialised again and parsed a second time inside
              // WeatherDataParser.invoke, which turns each element into a WeatherDay.
              String json = responseJSON.toString();
              Intrinsics.checkNotNullExpressionValue(json,
                  "responseJSON.toString()");
              weatherApiResult = (ApiResult<Object>) parser.invoke(
                  json);
            } else {
              weatherApiResult = new ApiResult.Error("Some Error Occurred");
            }
          } catch (Exception e) {
            weatherApiResult = new ApiResult.Error("Some Error Occurred");
          }
        } else {
          weatherApiResult = new ApiResult.Error("Some Error Occurred");
        }

        return weatherApiResult;
      }

      case "GET_GAS":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new GasGraphParser(this));
      case "GET_WATER":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new WaterGraphParser(this));
      case "GET_NET_USAGE":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new NetUsageParser(this));
      case "GET_ELECTRIC":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new ElectricGraphParser(this));
      // GET_GENERATION, GET_DEMAND_SOLAR, GET_KPIS and GET_NET_USAGE all read the generationUsages
      // array through parseGenerationGraphData.
      case "GET_GENERATION":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new GenerationGraphParser(this));

      case "GET_DEMAND_SOLAR":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new GenerationGraphParser(this));
      case "GET_KPIS":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new GenerationGraphParser(this));
      // Each projected case pulls one named object; the electric one also depends on the customer
      // type of the selected address.
      case "GET_PROJECTED_ELECTRIC":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new ProjectedElectricParser(this));
      case "GET_PROJECTED_GAS":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new ProjectedGasParser(this));

      case "GET_PROJECTED_WATER":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new ProjectedWaterParser(this));

      case "PROJECTED_USAGE_ALL":
        return (ApiResult<Object>) parseStatusCodeResponse(jsonResponse,
            statusCode, new ProjectedUsageAllParser(this));
      case "SET_HIGH_USAGE_DATA":
        return (ApiResult<Object>) parseStatusResult(jsonResponse, statusCode,
            new SetHighUsageParser(this));



      // Any method string not listed above is passed with the status to buildError instead of
      // being parsed.
      default:
        return (ApiResult<Object>) buildError(statusCode, jsonResponse);
    }

  }

  /**
   * Parses the electricUsages array into MeterReading objects and sorts them with
   * DateComparators.ASCENDING. A missing array gives an empty list, and any exception, including a
   * non-object element failing the null check, becomes an error result through
   * ProfileUtils.errorResult.
   */
  public static final ApiResult parseELectricGraphData(UsageDataProvider provider,
      String jsonResponse) {
    ArrayList electricReadings;
    ApiResult result;
    try {
      JSONObject jsonObject = new JSONObject(jsonResponse);


      JSONArray jsonArray = jsonObject.optJSONArray("electricUsages");
      if (jsonArray == null) {
        jsonArray = new JSONArray();
      }

      electricReadings = new ArrayList();
      int i = 0;

      for (int len = jsonArray.length(); i < len; ++i) {

        MeterReading.MeterReadingParser parser = MeterReading.parser;
        JSONObject optJSONObject = jsonArray.optJSONObject(i);
        Intrinsics.checkNotNullExpressionValue(optJSONObject,
            "jsonArray.optJSONObject(i)");
        electricReadings.add(
            parser.parse(optJSONObject));

      }

      // Only this routine sorts; parseWaterGraphData and parseGenerationGraphData keep the
      // server's array order.
      java.util.Collections.sort(
          electricReadings, DateComparators.ASCENDING);
      result = new ApiResult.Success(electricReadings);
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }

    return result;
  }

  /**
   * Follows the same steps as the electric routine but reads waterUsages and does not sort; a
   * missing array gives a successful empty list.
   */
  public static final ApiResult parseWaterGraphData(UsageDataProvider provider,
      String jsonResponse) {
    ArrayList waterReadings;
    ApiResult result;
    try {
      JSONObject jsonObject = new JSONObject(jsonResponse);
      JSONArray jsonArray = jsonObject.optJSONArray("waterUsages");

      if (jsonArray == null) {
        jsonArray = new JSONArray();
      }


      waterReadings = new ArrayList();


      int i = 0;

      for (int len = jsonArray.length(); i < len; ++i) {
        MeterReading.MeterReadingParser parser = MeterReading.parser;
        JSONObject optJSONObject = jsonArray.optJSONObject(i);
        Intrinsics.checkNotNullExpressionValue(optJSONObject,
            "jsonArray.optJSONObject(i)");
        waterReadings.add(
            parser.parse(optJSONObject));

      }

      result = new ApiResult.Success(waterReadings);

    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }

    return result;
  }

  /**
   * Hands the entire body object to ComparisonResponse.parser.parseComparison, with no nested key,
   * for every neighbour comparison method.
   */
  public static final ApiResult parseCompareNeighbourData(
      UsageDataProvider provider, String jsonResponse) {


    ApiResult result;
    try {
      JSONObject jsonObject = new JSONObject(jsonResponse);

      result = new ApiResult.Success(
          ComparisonResponse.parser.parseComparison(jsonObject));

    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");

    }

    return result;
  }

  /**
   * Reads generationUsages into MeterReading objects in array order for the four methods that
   * route here. A non-object element fails the null check and turns the whole response into an
   * error result.
   */
  public static final ApiResult parseGenerationGraphData(UsageDataProvider provider,
      String jsonResponse) {
    ArrayList waterReadings;
    ApiResult result;
    try {
      JSONObject jsonObject = new JSONObject(jsonResponse);
      JSONArray jsonArray = jsonObject.optJSONArray("generationUsages");
      if (jsonArray == null) {
        jsonArray = new JSONArray();
      }

      waterReadings = new ArrayList();
      int i = 0;

      for (int len = jsonArray.length(); i < len; ++i) {
        MeterReading.MeterReadingParser parser = MeterReading.parser;
        JSONObject optJSONObject = jsonArray.optJSONObject(i);
        Intrinsics.checkNotNullExpressionValue(optJSONObject,
            "jsonArray.optJSONObject(i)");
        waterReadings.add(
            parser.parse(optJSONObject));


      }
      result = new ApiResult.Success(waterReadings);
    } catch (Exception e) {
      result = ProfileUtils.errorResult(e, "Some Error Occurred");
    }

    return result;
  }
}
