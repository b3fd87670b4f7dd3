/*
 * Picks a parser by request type: "GET_BILL_DATA" goes to BillDataParser and
 * "GET_ENERGY_EFFICIENCY_REPORT" to EfficiencyDataParser, both through parseStatusResult with the
 * status code. Any other type gives an error with an empty message.
 */
package data.billing;

import kotlin.jvm.internal.Intrinsics;

import app.model3.BaseResponseParser;

import result.ApiResult;

public final class BillDataService extends BaseResponseParser {

    @Override
    public final ApiResult<Object> parseResponse(String data, String requestType, int statusCode) {

        if (Intrinsics.areEqual(requestType, "GET_BILL_DATA")) {
            return parseStatusResult(data, statusCode, new BillDataParser(this));
        } else if (Intrinsics.areEqual(requestType, "GET_ENERGY_EFFICIENCY_REPORT")) {
            return parseStatusResult(data, statusCode, new EfficiencyDataParser(this));
        } else {
            return new ApiResult.Error("");
        }
    }
}
