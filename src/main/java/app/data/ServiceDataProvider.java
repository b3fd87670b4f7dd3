/*
 * Routes a raw response to a parser chosen by request tag. Each known tag pairs a function
 * reference bound to this provider with one of two base-class wrappers, parseWrappedResponse or
 * parseStatusResult. Any other tag goes to buildError.
 */
package app.data;

import app.model3.BaseResponseParser;

import result.ApiResult;

public final class ServiceDataProvider extends BaseResponseParser {
    @Override
    public final ApiResult<Object> parseResponse(String response, String tag, int requestCode) {
        // Tags must match exactly, including the TRCKING spelling; a null tag makes the string
        // switch throw a NullPointerException.
        switch(tag) {
            case "SERVICE_TRCKING_TAG":
                return parseWrappedResponse(response, requestCode, new TrackingDataParser(ServiceDataProvider.this));
            case "GET_SERVICE_TOPIC":
                return parseStatusResult(response, requestCode, new ServiceTopicsParser(ServiceDataProvider.this));
            case "SERVICE_TRACKING_DETAILS_TAG":
                return parseWrappedResponse(response, requestCode, new TrackingDetailParser(ServiceDataProvider.this));
            case "SERVICE_GET_SAVED_FORM_TAG":
                return parseStatusResult(response, requestCode, new SavedFormParser(ServiceDataProvider.this));
            case "DELETE_SAVED_FORMS_TAG":
                return parseStatusResult(response, requestCode, new DeleteFormParser(ServiceDataProvider.this));
            case "GET_CONNECT_ME_TOPIC":
                return parseStatusResult(response, requestCode, new ConnectMeTopicsParser(ServiceDataProvider.this));
            case "CHECK_IF_SAVED_FORM_EXIST":
                return parseWrappedResponse(response, requestCode, new ResponseStatusParser(ServiceDataProvider.this));
            case "PRELOGIN_SERVICE_SAVED_FORMS":
                return parseStatusResult(response, requestCode, new PreLoginFormParser(ServiceDataProvider.this));
            case "TRACK_REQUEST_COMMENT_BODY":
                return parseStatusResult(response, requestCode, new CommentBodyParser(ServiceDataProvider.this));

            default:
                // Unknown tags produce an error result built from the request code and raw
                // response rather than an exception.
                return buildError(requestCode, response);
        }
    }
}
