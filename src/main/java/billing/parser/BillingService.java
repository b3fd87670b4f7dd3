/*
 * Dispatches billing API responses by action name to the matching parser, and holds the payment
 * and PDF parsing that several parsers share. parseResponse switches on the action string; most
 * cases create a parser bound to this service and pass it, with the body and HTTP code, to an
 * inherited helper, parseWrappedResponse or parseStatusResult. Four cases unwrap inline instead:
 * after a 2xx HTTP check they cut a nested payload out of the body and call the parser's invoke
 * directly, and three of them also check a status code in the body and otherwise build an Error
 * from its message. Unknown actions and payment-detail failures go to the inherited buildError.
 */
package billing.parser;

import app.billing4.ResponseMessage;
import app.model3.BaseResponseParser;
import app.profile.ProfileUtils;
import app.util2.AppUtils;
import result.ApiResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Declares no fields of its own; each parser reaches it only as the bound receiver of a function
 * reference, and the two static helpers take it as an explicit argument.
 */
public final class BillingService extends BaseResponseParser {

    /**
     * Shared by four function-reference parsers for payment actions. It accepts a JSON object, or
     * a JSON array whose first element is that object; Status 1 yields Success with a
     * ResponseMessage whose message is TransactionID passed through AppUtils.trimToEmpty, and any
     * other status an Error with Message. The service is only null-checked, outside the try, so a
     * null service throws to the caller.
     */
    public static final ApiResult parseMakePaymentResponse(BillingService service, String result) {
        JSONObject jsonObject;
        Objects.requireNonNull(service);
        try {
            // nextValue reads only the first JSON value, which tells an object from an array
            // before a full parse; malformed text throws JSONException into the catch.
            Object nextValue = new JSONTokener(result).nextValue();
            boolean isObject = nextValue instanceof JSONObject;
            String message = null;
            if (isObject) {
                jsonObject = new JSONObject(result);
            } else if ((nextValue instanceof JSONArray) && ((JSONArray) nextValue).length() > 0) {
                jsonObject = ((JSONArray) nextValue).getJSONObject(0);
            } else {
                jsonObject = null;
            }
            // Example: [{"Status":"1","TransactionID":"TX1"}] takes the first element, passes this
            // check and returns Success with message "TX1"; {"Status":"0","Message":"Declined"}
            // returns Error("Declined").
            if (AppUtils.parseIntOrDefault(jsonObject == null ? null : jsonObject.optString("Status"), 0) == 1) {
                // Guards the TransactionID read below when there is no object; TransactionID then
                // comes from an empty object.
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                }
                ResponseMessage payments = new ResponseMessage();
                String transactionId = AppUtils.trimToEmpty(jsonObject.optString("TransactionID"));
                Intrinsics.checkNotNullParameter(transactionId, "<set-?>");
                payments.message = transactionId;
                return new ApiResult.Success<>(payments);
            }
            if (jsonObject != null) {
                message = jsonObject.optString("Message");
            }
            // When jsonObject is null and the status check fails, message is still null here, so
            // checkNotNull throws and the catch returns ProfileUtils.errorResult with the fallback
            // text.
            Intrinsics.checkNotNull(message);
            return new ApiResult.Error(message);
        } catch (Exception ex) {
            return ProfileUtils.errorResult(ex, "Some Error Occurred");
        }
    }

    /**
     * Returns the response text unchanged as Success; no JSON is parsed, so any body, even an
     * empty string, succeeds. The seven document actions and the solar PDF action reach it through
     * two function-reference parsers.
     */
    public static final ApiResult parsePdfData(BillingService service, String result) {
        Objects.requireNonNull(service);
        try {
            return new ApiResult.Success<>(result);
        } catch (Exception ex) {
            return ProfileUtils.errorResult(ex, "Some Error Occurred");
        }
    }

    @Override
    public final ApiResult<Object> parseResponse(String json, String action, int response) throws JSONException {
        switch (action) {
            case "GET_PAYMENT_CUSTOMER_DETAILS":
                // Each case builds a new parser with this service as receiver; which inherited
                // helper is used, parseWrappedResponse or parseStatusResult, differs per action
                // and must be kept when a case is edited.
                return parseWrappedResponse(json, response, new PaymentCustomerParser(this));
            case "BILLING_QUERIES":
                return parseWrappedResponse(json, response, new BillingQueriesParser(this));
            case "PRE_LOGIN_PAYMENTS":
                return parseStatusResult(json, response, new MakePaymentParser(this));
            case "GET_LEVEL_PAY_ACT_BILL":
                return parseWrappedResponse(json, response, new ActualBillParser(this));
            case "GET_BILL_SUMMARY":
                return parseStatusResult(json, response, new BillingSummaryParser(this));
            // "GET_BILL_SUMMERY" is a separate action from "GET_BILL_SUMMARY" above and goes to a
            // different parser, which returns a list of HeaderInfo instead of one BillSummary.
            case "GET_BILL_SUMMERY":
                return parseStatusResult(json, response, new BillingSummerParser(this));
            case "HOME_BILL_COMPARISION":
                return parseStatusResult(json, response, new HomeBillComparisonParser(this));
            case "CANCEL_SCHEDULED_PAYMENT":
                return parseStatusResult(json, response, new CancelScheduledPaymentParser(this));
            // All seven of these actions share one parser that returns the body unchanged.
            case "GET_CURRENT_BILL_PDF":
            case "GET_PAYMENT_RECEIPT_PDF_DELHI":
            case "GET_BILL_DOWNLOAD_MUMBAI":
            case "GET_PAYMENT_RECEIPT":
            case "GET_ACCOUNT_STATEMENT":
            case "GET_POST_PAYMENT_RECEIPT":
            case "GET_BILL_DOWNLOAD":
                return parseWrappedResponse(json, response, new PdfDataAltParser(this));
            case "GET_INVOICE_AMOUNT":
                return parseStatusResult(json, response, new InvoiceAmountParser(this));
            case "PRE_LOGIN_BILLING_AUTH":
            // The two pre-login auth actions share this inline unwrapping instead of an inherited
            // helper.
            case "PRE_LOGIN_BILLING_AUTH_PREPAID": {
                OneTimePaymentParser oneTimePaymentParser = new OneTimePaymentParser(this);
                ApiResult result;
                // Only HTTP codes 200 to 299 try the payload; 201 passes, while 302 or 404 go
                // straight to the message extraction in the else branch.
                if (200 <= response && response < 300) {
                    try {
                        JSONObject responseJSON = new JSONObject(json);
                        // This case reads "status_code", while the "CONVENIENCE FEE" and
                        // "GET_ACH_TYPE" cases read "statusCode"; the same 200 to 299 range
                        // applies.
                        int statusCode = AppUtils.parseIntOrDefault(responseJSON.optString("status_code"), 0);
                        if (200 <= statusCode && statusCode < 300) {
                            // The payload is result.objOneTimePaymentVerificationResponse[0],
                            // serialized back to text for the parser; without a "result" key the
                            // parser gets "{}". A non-object result, a missing inner array or an
                            // empty one throws and lands in the catch.
                            result = oneTimePaymentParser.invoke(responseJSON.has("result")
                                    ? new JSONObject(json).optJSONObject("result")
                                    .optJSONArray("objOneTimePaymentVerificationResponse").get(0).toString() : "{}");
                        } else {
                            // optString on an existing error object returns "" rather than null,
                            // so the top-level "message" is used only when "error" is absent:
                            // {"message":"Denied"} gives Error("Denied"), while {"error":{}} gives
                            // Error("").
                            JSONObject error = responseJSON.optJSONObject("error");
                            String message = error == null ? null : error.optString("message");
                            if (message == null) {
                                message = responseJSON.optString("message");
                            }
                            Intrinsics.checkNotNullExpressionValue(message, "error?.optString(\"messag\u2026JSON.optString(\"message\")");
                            result = new ApiResult.Error(message);
                        }
                    } catch (Exception e) {
                        // The body is parsed again here; if the first parse was what failed, this
                        // one throws the same JSONException out of parseResponse, which declares
                        // it.
                        JSONObject responseJSON = new JSONObject(json);
                        JSONObject error = responseJSON.optJSONObject("error");
                        String message = error == null ? null : error.optString("message");
                        if (message == null) {
                            message = responseJSON.optString("message");
                        }
                        Intrinsics.checkNotNullExpressionValue(message, "error?.optString(\"messag\u2026JSON.optString(\"message\")");
                        result = new ApiResult.Error(message);
                    }
                } else {
                    try {
                        // Non-2xx responses skip the payload and build the Error from the same
                        // error.message, then message, lookup.
                        JSONObject responseJSON = new JSONObject(json);
                        JSONObject error = responseJSON.optJSONObject("error");
                        String message = error == null ? null : error.optString("message");
                        if (message == null) {
                            message = responseJSON.optString("message");
                        }
                        Intrinsics.checkNotNullExpressionValue(message, "error?.optString(\"messag\u2026JSON.optString(\"message\")");
                        result = new ApiResult.Error(message);
                    } catch (Exception e) {
                        // This branch is reached when parsing the body failed above, so this
                        // repeated parse throws that failure out of the method.
                        JSONObject responseJSON = new JSONObject(json);
                        JSONObject error = responseJSON.optJSONObject("error");
                        String message = error == null ? null : error.optString("message");
                        if (message == null) {
                            message = responseJSON.optString("message");
                        }
                        Intrinsics.checkNotNullExpressionValue(message, "error?.optString(\"messag\u2026JSON.optString(\"message\")");
                        result = new ApiResult.Error(message);
                    }
                }
                return result;
            }
            case "PAYMENT_LOCATION":
                return parseWrappedResponse(json, response, new PaymentLocationParser(this));
            case "GET_SOLAR_PDF_DATA":
                return parseWrappedResponse(json, response, new PdfDataParser(this));
            case "GET_BILLING_HISTORY_PREPAID":
                return parseWrappedResponse(json, response, new BillingPrepaidParser(this));
            case "GET_BUDGET_MY_BILL_DATA":
                return parseWrappedResponse(json, response, new GetBudgetParser(this));
            // The action name holds a space, not an underscore, and must match exactly; the flow
            // mirrors the pre-login case except for the status key and the payload.
            case "CONVENIENCE FEE": {
                ConvenienceFeeParser convenienceFeeParser = new ConvenienceFeeParser(this);
                ApiResult result;
                if (200 <= response && response < 300) {
                    try {
                        JSONObject responseJSON = new JSONObject(json);
                        int statusCode = AppUtils.parseIntOrDefault(responseJSON.optString("statusCode"), 0);
                        if (200 <= statusCode && statusCode < 300) {
                            String content = "{}";
                            if (responseJSON.has("content")) {
                                // optString returns an object value as its JSON text, so an object
                                // under content reaches ConvenienceFeeParser as text that it
                                // parses again; without content the parser gets "{}".
                                content = new JSONObject(json).optString("content");
                            }
                            Intrinsics.checkNotNullExpressionValue(content, "if (responseJSON.has(\"co\u2026ring(\"content\") else \"{}\"");
                            result = convenienceFeeParser.invoke(content);
                        } else {
                            JSONObject error = responseJSON.optJSONObject("error");
                            String message = error == null ? null : error.optString("message");
                            if (message == null) {
                                message = responseJSON.optString("message");
                            }
                            Intrinsics.checkNotNullExpressionValue(message, "error?.optString(\"messag\u2026JSON.optString(\"message\")");
                            result = new ApiResult.Error(message);
                        }
                    } catch (Exception e) {
                        JSONObject responseJSON = new JSONObject(json);
                        JSONObject error = responseJSON.optJSONObject("error");
                        String message = error == null ? null : error.optString("message");
                        if (message == null) {
                            message = responseJSON.optString("message");
                        }
                        Intrinsics.checkNotNullExpressionValue(message, "error?.optString(\"messag\u2026JSON.optString(\"message\")");
                        result = new ApiResult.Error(message);
                    }
                } else {
                    try {
                        JSONObject responseJSON = new JSONObject(json);
                        JSONObject error = responseJSON.optJSONObject("error");
                        String message = error == null ? null : error.optString("message");
                        if (message == null) {
                            message = responseJSON.optString("message");
                        }
                        Intrinsics.checkNotNullExpressionValue(message, "error?.optString(\"messag\u2026JSON.optString(\"message\")");
                        result = new ApiResult.Error(message);
                    } catch (Exception e) {
                        JSONObject responseJSON = new JSONObject(json);
                        JSONObject error = responseJSON.optJSONObject("error");
                        String message = error == null ? null : error.optString("message");
                        if (message == null) {
                            message = responseJSON.optString("message");
                        }
                        Intrinsics.checkNotNullExpressionValue(message, "error?.optString(\"messag\u2026JSON.optString(\"message\")");
                        result = new ApiResult.Error(message);
                    }
                }
                return result;
            }
            case "GET_NET_CONFIGURE_BILLING":
                return parseStatusResult(json, response, new BillConfigParser(this));
            case "GET_E_BILL":
                return parseWrappedResponse(json, response, new EBillParser(this));
            case "DASHBOARD_BILL_COMPARISION":
                return parseStatusResult(json, response, new DashboardBillComparisonParser(this));
            case "GET_SCHEDULED_PAYMENT_LIST":
                return parseStatusResult(json, response, new ScheduledPaymentListParser(this));
            case "GET_BANNER_DATA":
                return parseWrappedResponse(json, response, new BannerDataParser(this));
            case "GET_BILLING_POPUP_DETAILS":
                return parseWrappedResponse(json, response, new BillingPopupParser(this));
            case "GET_VIOLATION_NOTICE":
                return parseWrappedResponse(json, response, new ViolationParser(this));
            case "ENROLL_AUTOPAY":
            case "DELETE_AUTOPAY":
                return parseStatusResult(json, response, new EnrollAutoPayParser(this));
            case "GET_CURRENT_BILL_DELHI":
                // Calls a different, three-argument parseResponse overload (body, HTTP code,
                // parser), not this method, so the call does not re-enter the switch.
                return parseResponse(json, response, new CurrentBillDelhiParser(this));
            case "LEVEL_PAY_ENROLL":
                return parseWrappedResponse(json, response, new EnrollLevelPayParser(this));
            case "MAKE_SCHEDULED_PAYMENT":
                return parseStatusResult(json, response, new MakePaymentLegacyParser(this));
            // Same unwrapping again; here content must be a JSON array, which AchTypeParser parses
            // into a list.
            case "GET_ACH_TYPE": {
                AchTypeParser achTypeParser = new AchTypeParser(this);
                ApiResult result;
                if (200 <= response && response < 300) {
                    try {
                        JSONObject responseJSON = new JSONObject(json);
                        int statusCode = AppUtils.parseIntOrDefault(responseJSON.optString("statusCode"), 0);
                        if (200 <= statusCode && statusCode < 300) {
                            String content;
                            if (responseJSON.has("content")) {
                                // If content is present but not an array, optJSONArray gives null
                                // and toString throws; the catch then builds the Error from the
                                // message fields.
                                content = new JSONObject(json).optJSONArray("content").toString();
                            } else {
                                // A 2xx response without content gives Success with an empty
                                // option list.
                                content = "[]";
                            }
                            Intrinsics.checkNotNullExpressionValue(content, "if (responseJSON.has(\"co\u2026   ).toString() else \"[]\"");
                            result = achTypeParser.invoke(content);
                        } else {
                            JSONObject error = responseJSON.optJSONObject("error");
                            String message = error == null ? null : error.optString("message");
                            if (message == null) {
                                message = responseJSON.optString("message");
                            }
                            Intrinsics.checkNotNullExpressionValue(message, "error?.optString(\"messag\u2026JSON.optString(\"message\")");
                            result = new ApiResult.Error(message);
                        }
                    } catch (Exception e) {
                        JSONObject responseJSON = new JSONObject(json);
                        JSONObject error = responseJSON.optJSONObject("error");
                        String message = error == null ? null : error.optString("message");
                        if (message == null) {
                            message = responseJSON.optString("message");
                        }
                        Intrinsics.checkNotNullExpressionValue(message, "error?.optString(\"messag\u2026JSON.optString(\"message\")");
                        result = new ApiResult.Error(message);
                    }
                } else {
                    try {
                        JSONObject responseJSON = new JSONObject(json);
                        JSONObject error = responseJSON.optJSONObject("error");
                        String message = error == null ? null : error.optString("message");
                        if (message == null) {
                            message = responseJSON.optString("message");
                        }
                        Intrinsics.checkNotNullExpressionValue(message, "error?.optString(\"messag\u2026JSON.optString(\"message\")");
                        result = new ApiResult.Error(message);
                    } catch (Exception e) {
                        JSONObject responseJSON = new JSONObject(json);
                        JSONObject error = responseJSON.optJSONObject("error");
                        String message = error == null ? null : error.optString("message");
                        if (message == null) {
                            message = responseJSON.optString("message");
                        }
                        Intrinsics.checkNotNullExpressionValue(message, "error?.optString(\"messag\u2026JSON.optString(\"message\")");
                        result = new ApiResult.Error(message);
                    }
                }
                return result;
            }
            case "MAKE_PAYMENT":
                return parseStatusResult(json, response, new MakePaymentRetryParser(this));
            case "SET_BILLING_INFO":
                return parseWrappedResponse(json, response, new EditEBillParser(this));
            case "LEVEL_PAY":
                return parseWrappedResponse(json, response, new AvgBillParser(this));
            case "GET_CURRENT_BILL":
                return parseWrappedResponse(json, response, new CurrentBillParser(this));
            case "GET_LEVEL_PAY_STATUS":
                return parseWrappedResponse(json, response, new LevelPayStatusParser(this));
            case "PAYMENT_EXTENSION":
                return parseWrappedResponse(json, response, new PaymentExtensionParser(this));
            case "GET_DIRECT_DEBIT":
                return parseWrappedResponse(json, response, new DirectDebitParser(this));
            case "GET_BILL_HISTORY":
                return parseStatusResult(json, response, new BillHistoryParser(this));
            case "LEVEL_PAY_UN_ENROLL":
                return parseWrappedResponse(json, response, new UnEnrollLevelPayParser(this));
            case "GET_CURRENT_BILL_MUMBAI":
                return parseWrappedResponse(json, response, new CurrentBillMumbaiParser(this));
            case "ONE_TIME_PAYMENT":
                return parseStatusResult(json, response, new ScheduledMakePaymentParser(this));
            case "SET_BUDGET_MY_BILL_DATA":
                return parseWrappedResponse(json, response, new SetBudgetParser(this));
            case "GET_AUTOPAY":
                return parseStatusResult(json, response, new AutoPayParser(this));
            case "GET_PAYMENT_DETAIL": {
                // Only unwraps the "content" object, with no status-code check and no message
                // extraction; both a failure and a non-2xx code go to the inherited buildError.
                PaymentDetailParser paymentDetailParser = new PaymentDetailParser(this);
                ApiResult result;
                if (200 <= response && response < 300) {
                    try {
                        JSONObject content = new JSONObject(json).optJSONObject("content");
                        // A missing or non-object content becomes "{}", so a 2xx body of {} still
                        // reaches PaymentDetailParser.
                        String requiredObject = (content == null ? new JSONObject() : content).toString();
                        Intrinsics.checkNotNullExpressionValue(requiredObject, "requiredObject.toString()");
                        result = paymentDetailParser.invoke(requiredObject);
                    } catch (Exception e) {
                        result = buildError(response, json);
                    }
                } else {
                    result = buildError(response, json);
                }
                return result;
            }
            case "GET_BANNERS":
                return parseWrappedResponse(json, response, new BannerParser(this));
            default:
                // Any action not listed above is passed to buildError with the HTTP code and body.
                return buildError(response, json);
        }
    }
}
