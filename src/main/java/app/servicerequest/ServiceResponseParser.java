/*
 * Chooses how to parse a response from its action name. Each known action gets a fresh
 * function-reference parser bound to this instance, which the inherited parseWrappedResponse or
 * parseStatusResult applies to the body and status code. Unknown actions go straight to
 * buildError.
 */
package app.servicerequest;

import result.ApiResult;
import app.model3.BaseResponseParser;

public final class ServiceResponseParser extends BaseResponseParser {

    @Override
    public final ApiResult<Object> parseResponse(String responseData, String actionName, int statusCode) {
        // The String switch matches exact, case-sensitive names; a null action name throws
        // NullPointerException.
        switch (actionName) {
            case "GET_SERVICE_ADDRESS_BY_USER_ID":
                return parseWrappedResponse(responseData, statusCode, new ServiceAddressParser(this));
            case "POST_NICK_NAME":
                return parseWrappedResponse(responseData, statusCode, new NickNameParser(this));
            case "PUT_MAILING_ADDRESS":
                return parseWrappedResponse(responseData, statusCode, new MailingAddressParser(this));
            case "GET_STATE_LIST_FOR_MAILING":
                return parseWrappedResponse(responseData, statusCode, new StateListParser(this));
            case "PUT_DEFAULT_SERVICE_ADDRESS":
                return parseWrappedResponse(responseData, statusCode, new DefaultAccountParser(this));
            case "GET_ACCOUNT_BY_ID":
                return parseWrappedResponse(responseData, statusCode, new AccountOverviewParser(this));
            case "GET_WHATSAPP_PREFERENCE":
                // The only action routed through parseStatusResult rather than
                // parseWrappedResponse.
                return parseStatusResult(responseData, statusCode, new WhatsAppPreferenceParser(this));
            case "SET_WHATSAPP_PREFERENCE":
                return parseWrappedResponse(responseData, statusCode, new SetWhatsAppPreferenceParser(this));
            case "LINK_ACCOUNT":
            // Falls through, so both account actions share SuccessFailedParser.
            case "DELETE_ACCOUNT":
                return parseWrappedResponse(responseData, statusCode, new SuccessFailedParser(this));
            default:
                return buildError(statusCode, responseData);

        }
    }
}
