/*
 * Sends user-account API requests through ApiRequest.sendRequest, each with a request-type string
 * and an optional map of parameters; createApi supplies the DataResponseParser built through a
 * lazy wrapper. fetchUserDetails first blocks on loading the service address list and then sends
 * the user name, the first utility-7 account's user ID and the profile values. fetchUserId and
 * fetchUserSettings choose the endpoint by utility type before sending. fetchLanguages and
 * fetchCarousel pass the caller's user ID where the other calls pass a request-type string.
 */
package app.response;

import kotlin.text.StringsKt;
import app.account.UtilityAccount;

import app.address.ServiceAddressHelper;
import app.address.ServiceAddressListLoader;

import callback.ResultCallback;

import com.pelnelio.scm.application.utils.SharedUser;

import app.core2.Preconditions;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.support.types.Lazy2;

import app.maintenance.UserProfile;

import app.model3.BaseResponseParser;

import app.api2.ApiRequest;


import app.util2.CommonHelper;

public final class UserRepository extends ApiRequest {
    /**
     * Holds the response parser, which is built from UserServiceFactory when getValue is read.
     */
    public final Lazy2 service;

    public UserRepository(ResultCallback callback) {
        super(callback);
        service = Preconditions.lazy(UserServiceFactory.instance);
    }

    @Override
    public final BaseResponseParser createApi() {
        // The value is a DataResponseParser, the only type UserServiceFactory builds, so the cast
        // holds.
        return (BaseResponseParser) service.getValue();
    }

    public final void fetchUserDetails() {
        try {
            HashMap tags = new HashMap();

            // runBlocking makes the calling thread wait until the loader coroutine, run on the IO
            // dispatcher, returns the account list.
            Iterable accounts = (List) BuildersKt.runBlocking(Dispatchers.getIO(), new ServiceAddressListLoader(null));
            // Only accounts of utility 7 are considered.
            List<UtilityAccount> linkedAccounts = new ArrayList<>();
            // Each element is cast to UtilityAccount; an element of another type throws
            // ClassCastException, which the catch below rethrows.
            for (Object account : accounts) {
                if (((UtilityAccount) account).getUtilityId() == 7) {
                    linkedAccounts.add((UtilityAccount) account);
                }
            }

            UserProfile loginData = SharedUser.getLoginData();
            String profileType = "";
            String userName;
            // Missing login data and a null user name both give an empty name.
            if (loginData == null || (userName = loginData.userName) == null) {
                userName = "";
            }
            tags.put("UserName", userName);
            // For accounts with utility IDs 3, 7 and 7, the user ID comes from the second account,
            // the first with ID 7; with none it is empty.
            tags.put("UserID", !linkedAccounts.isEmpty() ? linkedAccounts.get(0).getUserId() : "");

            CommonHelper.Utils commonHelper = CommonHelper.Companion;
            app.account.UserProfile paymentConfig = commonHelper.getPaymentConfig();
            String profileId;
            // A missing payment config or a null profile ID gives an empty string.
            if (paymentConfig == null || (profileId = paymentConfig.getProfileId()) == null) {
                profileId = "";
            }
            tags.put("ProfileId", profileId);

            // The payment config is read a second time for the profile type, which stays empty if
            // either the config or its type is null.
            app.account.UserProfile typeConfig = commonHelper.getPaymentConfig();
            if (typeConfig != null) {
                String type = typeConfig.getProfileType();
                if (type != null) {
                    profileType = type;
                }
            }
            tags.put("ProfileType", profileType);

            ApiRequest.sendRequest(this, commonHelper.resolvePortalUrl("https://ev.utility.example/EVAPI/UserAccount/FetchUserDetails"),
                    "GET_USER_DETAILS", tags, null, null, false, false, 0, null, false, null, false, 4088, null
            );
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the compiler treat this path
            // as ending here, and checked exceptions pass through undeclared.
            throw sneakyThrow(thrown);
        }
    }

    public final void fetchUserId() {
        String endpoint = "https://api.utility.example/LoginAPI/UserLogin/GetId";
        // The utility-type checks run only for a logged-in user, in the order four, six, five,
        // seven, and the first true check picks the endpoint.
        if (SharedUser.isLoggedIn()) {
            if (SharedUser.isUtilityTypeFour()) {
                endpoint = StringsKt.replace("https://api.utility.example/LoginAPI/UserLogin/GetId",
                        "https://api.utility.example/PortalAPI/", "https://api.utility.example/SolarAPI/", false);
            } else if (SharedUser.isUtilityTypeSix()) {
                endpoint = StringsKt.replace("https://api.utility.example/LoginAPI/UserLogin/GetId",
                        "https://api.utility.example/PortalAPI/", "https://api.utility.example/DivisionAPI/", false);
            } else if(SharedUser.isUtilityTypeFive()){
                endpoint=StringsKt.replace("https://api.utility.example/LoginAPI/UserLogin/GetId",
                        "https://api.utility.example/PortalAPI/", "https://api.utility.example/DistributionAPI/", false);
            } else if (SharedUser.isUtilityTypeSeven()) {
                endpoint = StringsKt.replace("https://api.utility.example/LoginAPI/UserLogin/GetId",
                        "https://api.utility.example/PortalAPI/", "https://ev.utility.example/EVAPI/", false);
            }
        }
        // Sent with request type "USERLOGIN_GETID" and no parameter map.
        ApiRequest.sendRequest(this, endpoint, "USERLOGIN_GETID",
                null, null, null, false, false, 0, null, false, null, false, 3580, null);
    }

    public final void fetchUserSettings(String userId, boolean refreshAddress) {
        HashMap tags = new HashMap();
        tags.put("UserID", userId);

        String endpoint;
        if (SharedUser.isUtilityTypeFour()) {
            endpoint = StringsKt.replace("https://api.utility.example/PortalAPI/UserLogin/GetUserSetting",
                    "https://api.utility.example/PortalAPI/", "https://api.utility.example/SolarAPI/", false);
        } else if (SharedUser.isUtilityTypeSix()) {
            endpoint = StringsKt.replace("https://api.utility.example/PortalAPI/UserLogin/GetUserSetting",
                    "https://api.utility.example/PortalAPI/", "https://api.utility.example/DivisionAPI/", false);
        } else if(SharedUser.isUtilityTypeFive()){
            endpoint=StringsKt.replace("https://api.utility.example/PortalAPI/UserLogin/GetUserSetting",
                    "https://api.utility.example/PortalAPI/", "https://api.utility.example/DistributionAPI/", false);
        }else if (SharedUser.isUtilityTypeSeven()) {
            endpoint = StringsKt.replace("https://api.utility.example/PortalAPI/UserLogin/GetUserSetting",
                    "https://api.utility.example/PortalAPI/", "https://ev.utility.example/EVAPI/", false);
        } else {
            endpoint = "https://api.utility.example/PortalAPI/UserLogin/GetUserSetting";
        }
        // The user ID is the only parameter; the request type is "GET_ACCOUNT_ADDRESS_TAG".
        ApiRequest.sendRequest(this, endpoint, "GET_ACCOUNT_ADDRESS_TAG", tags, null, null, false, false, 0, null, false, null, false, 4088, null);
        // The selected address is cleared only after sendRequest has been called, and only when
        // refreshAddress is true.
        if (refreshAddress) {
            ServiceAddressHelper.selectedAddress = null;
        }
    }

    public final void fetchLanguages(String userId) {
        HashMap tags = new HashMap();
        tags.put("IsAllUtility", Boolean.TRUE);
        // userId goes where the other calls put the request-type string, and IsAllUtility asks for
        // languages across all utilities.
        ApiRequest.sendRequest(this, "https://api.utility.example/PortalAPI/Common/GetAllLanguage", userId, tags, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    public final void fetchCarousel(String userId, String profileId) {
        HashMap tags = new HashMap();
        tags.put("utilityID", SharedUser.getSelectedUtilityId());
        tags.put("imageStructure", profileId);
        // The selected utility ID and the given profile ID are sent as utilityID and
        // imageStructure.
        ApiRequest.sendRequest(this, "https://api.utility.example/LoginAPI/Common/GetCarousel", userId, tags, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails and the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
