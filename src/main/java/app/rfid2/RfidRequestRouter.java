/*
 * Maps each RFID action name to the parser that reads its response body. It then hands the body,
 * the status code and that parser to the base class's parseStatusResultStrict.
 */
package app.rfid2;

import app.model3.BaseResponseParser;
import result.ApiResult;

import kotlin.jvm.functions.Function1;

public final class RfidRequestRouter extends BaseResponseParser {

    @Override
    public final ApiResult<Object> parseResponse(String requestJson, String action, int statusCode) {
        Function1 parser;
        switch (action) {
            case "CAPTURE_RFID_DETAILS_DATA":
                parser = new RfidRegisterParser(this);
                break;
            case "VALIDATE_GST":
                parser = new GstValidationParser(this);
                break;
            // These three actions share RfidUpdateParser, which returns the body unchanged.
            case "UPDATE_RFID_WALLET":
            case "BLOCK_UNBLOCK_EZ_CARD":
            case "GET_RFID_OTP_VERIFICATION":
                parser = new RfidUpdateParser(this);
                break;
            case "GET_RFID_LIST":
                parser = new RfidListParser(this);
                break;
            case "GET_RFID_OTP":
                parser = new RfidOtpParser(this);
                break;
            case "FETCH_RFID_ORDER_ID":
                parser = new RfidOrderStatusParser(this);
                break;
            default:
                // Unknown actions skip parsing and go straight to buildError with the status code
                // and body.
                return buildError(statusCode, requestJson);
        }
        return parseStatusResultStrict(requestJson, statusCode, parser);
    }
}
