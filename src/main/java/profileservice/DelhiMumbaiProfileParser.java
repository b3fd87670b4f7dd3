/*
 * Parses a customer-profile response into an AccountInfoParcel and wraps it in ApiResult.Success.
 * The parcel holds every service account from ListAccountPorfile and at most one mailing contact
 * chosen from CommunicationAddress. Any exception while parsing returns ProfileUtils.errorResult
 * instead of a partial result. ProfileRepository uses it for LOAD_CUSTOMER_INFO_TAG when the
 * utility type is five or six, and its body matches ProfileParser's.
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

public final class DelhiMumbaiProfileParser extends FunctionReference implements Function1 {
    public DelhiMumbaiProfileParser(Object receiver) {
        super(1, receiver, ProfileRepository.class, "parseDelhiMumbaiMyProfileData", "parseDelhiMumbaiMyProfileData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ApiResult result;
        try {
            ArrayList<ServiceAddress> serviceAddressList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(response);
            // A missing or non-array ListAccountPorfile leaves the account list empty, and parsing
            // goes on to the contacts.
            JSONArray prefArray = jsonObject.optJSONArray("ListAccountPorfile");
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

            // With two or more entries exactly one contact is added: the first qualifying type 2
            // entry, or else the fallback on the last pass. Example: for [type 1, type 2 without
            // ExpiryDate, type 3] nothing qualifies, so at index 2 entry 0 is added because it is
            // type 1. For [type 3, type 2 whose date isDateInPast accepts], index 1 is added and
            // the loop stops.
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

                    // When no type 2 address qualifies, one address is added after the last
                    // entry: entry 0 if it is type 1.
                    if (singleObj < count - 1) {
                        continue;
                    }
                    // Only entry 0's type decides the fallback. A type 1 entry 0 is taken; any
                    // other type means entry 1, whatever later entries hold.
                    if (communicationInfoArray.getJSONObject(0).optInt("MailAddressType") == 1) {
                        JSONObject item = communicationInfoArray.getJSONObject(0);
                        communicationInfo.add(AccountContact.CREATOR.parse(item));
                    } else {
                        // Otherwise index 1 is added.
                        JSONObject item = communicationInfoArray.getJSONObject(1);
                        communicationInfo.add(AccountContact.CREATOR.parse(item));
                    }
                }
            } else if (communicationInfoArray.length() == 1) {
                // A single entry is used whatever its MailAddressType or ExpiryDate, and an empty
                // or missing array leaves no contact.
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
