/*
 * Routes each profile API response to a parser by the tag the request was sent with. Load tags get
 * their own FunctionReference parser. The update, e-mail, billing and delete tags fall through to
 * ResponseParser. Any other tag becomes an error through buildError.
 */
package profileservice;

import app.model3.BaseResponseParser;
import com.pelnelio.scm.application.utils.SharedUser;
import result.ApiResult;

public final class ProfileRepository extends BaseResponseParser {
    @Override
    public final ApiResult<Object> parseResponse(String response, String tag, int tid) {
        // Tags are compared exactly and case-sensitively, so senders must use the same spelling,
        // and a null tag throws NullPointerException.
        switch (tag) {
            case "UPDATE_USER_PROFILE_TAG":
                break;
            case "LOAD_ADDRESS_PROFILE":
                return this.parseStatusResult(response, tid, new AddressProfileParser(this));
            case "UPDATE_EMAIL_TAG":
                break;
            case "LOAD_CUSTOMER_INFO_TAG":
                // Utility types five and six get DelhiMumbaiProfileParser; all other types get
                // ProfileParser.
                if (!SharedUser.isUtilityTypeSix() && !SharedUser.isUtilityTypeFive()) {
                    return this.parseStatusResult(response, tid, new ProfileParser(this));
                }
                return this.parseStatusResult(response, tid, new DelhiMumbaiProfileParser(this));
            case "GET_TEMPLATE_ID_MY_HOME_TAG":
                return this.parseStatusResult(response, tid, new TemplateIdParser(this));
            case "UPDATE_BIllING_ADDRESS_TAG":
                break;
            case "GET_ACCOUNT_SETTING_INFO":
                return this.parseStatusResult(response, tid, new AccountSettingParser(this));
            case "DELETE_ACCOUNT_INFO_TAG":
                break;
            default:
                return this.buildError(tid, response);
        }

        // update and delete requests only report success or failure
        return this.parseStatusResult(response, tid, new ResponseParser(this));
    }
}
