/*
 * Builds the ApiResult for a customer-profile response. All ListAccountPorfile entries become
 * ServiceAddress accounts, and at most one contact is picked from CommunicationAddress; both are
 * set on a new AccountInfoParcel. Any exception during parsing gives ProfileUtils.errorResult
 * instead of a partial result. ProfileRepository picks this parser for LOAD_CUSTOMER_INFO_TAG
 * unless the utility type is five or six, and its selection logic is the same as
 * DelhiMumbaiProfileParser's.
 */
package profileservice;

import app.util2.CommonHelper;
import app.util2.AppUtils;
import app.profile.ProfileUtils;

import accountinfo.AccountContact;
import accountinfo.AccountInfoParcel;
import accountinfo.ServiceAddress;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;

import result.ApiResult;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProfileParser extends FunctionReference implements Function1 {
    public ProfileParser(Object receiver) {
        super(1, receiver, ProfileRepository.class, "parseMyProfileData", "parseMyProfileData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ApiResult result;
        try {
            ArrayList<ServiceAddress> serviceAddressList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(response);
            JSONArray prefArray = jsonObject.optJSONArray("ListAccountPorfile");
            // Without a ListAccountPorfile array the accounts list stays empty, and contacts are
            // still parsed.
            if (prefArray == null) {
                prefArray = new JSONArray();
            }

            int length = prefArray.length();
            for (int i = 0; i < length; ++i) {
                JSONObject item = prefArray.getJSONObject(i);
                serviceAddressList.add(ServiceAddress.CREATOR.parse(item));
            }

            ArrayList<AccountContact> communicationInfo = new ArrayList<>();
            JSONArray communicationInfoArray = jsonObject.optJSONArray("CommunicationAddress");
            if (communicationInfoArray == null) {
                communicationInfoArray = new JSONArray();
            }

            // With two or more entries the loop adds either the first type 2 entry that has a
            // non-empty ExpiryDate accepted by isDateInPast, or one fallback entry on its final
            // pass. Example: for [type 2 with no ExpiryDate, type 1] there is no match, so at
            // index 1 entry 0 is type 2, not 1, and entry 1 is added.
            if (communicationInfoArray.length() >= 2) {
                int count = communicationInfoArray.length();
                for (int singleObj = 0; singleObj < count; ++singleObj) {
                    // a type 2 address with an accepted expiry date is used on its own
                    if (communicationInfoArray.getJSONObject(singleObj).optInt("MailAddressType") == 2
                            && AppUtils.hasValue(communicationInfoArray.getJSONObject(singleObj).optString("ExpiryDate"))
                            && CommonHelper.Companion.isDateInPast(communicationInfoArray.getJSONObject(singleObj).optString("ExpiryDate"))) {
                        JSONObject item = communicationInfoArray.getJSONObject(singleObj);
                        communicationInfo.add(AccountContact.CREATOR.parse(item));
                        break;
                    }

                    // When no qualifying type 2 entry is found, the last pass adds entry 0 or 1
                    // once.
                    if (singleObj < count - 1) {
                        continue;
                    }
                    // With [type 3, type 1, type 1] and no match, entry 0 is not type 1, so entry
                    // 1 is chosen.
                    if (communicationInfoArray.getJSONObject(0).optInt("MailAddressType") == 1) {
                        JSONObject item = communicationInfoArray.getJSONObject(0);
                        communicationInfo.add(AccountContact.CREATOR.parse(item));
                    } else {
                        JSONObject item = communicationInfoArray.getJSONObject(1);
                        communicationInfo.add(AccountContact.CREATOR.parse(item));
                    }
                }
            } else if (communicationInfoArray.length() == 1) {
                // One entry is taken as is, and zero entries leave no contact.
                JSONObject item = communicationInfoArray.getJSONObject(0);
                communicationInfo.add(AccountContact.CREATOR.parse(item));
            }

            AccountInfoParcel accountInfo = new AccountInfoParcel();
            accountInfo.setAccounts(serviceAddressList);
            accountInfo.setMailingInfos(communicationInfo);
            result = new ApiResult.Success<>(accountInfo);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }

        return result;
    }
}
