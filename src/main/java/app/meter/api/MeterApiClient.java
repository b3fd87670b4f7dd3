/*
 * Builds request parameters for meter, location-search, control-detail and attachment-upload calls
 * and passes each to the inherited ApiRequest.sendRequest with a tag, so the ResultCallback given
 * to the constructor can tell the results apart. Each method uses a fixed tag, except
 * loadControlDetails, which uses the caller's tag. Account numbers come from the selected service
 * address or from the shared user profile. The login state decides which encryption key signs an
 * upload. The parser that reads responses comes from createApi, which takes it from apiHolder,
 * backed by MeterApiClientFactory.
 */
package app.meter.api;

import kotlin.text.StringsKt;
import app.account.AppConfig;

import app.api2.ApiRequest;

import app.core2.Preconditions;

import app.address.ServiceAddressHelper;

import app.maintenance.UserProfile;

import app.model3.BaseResponseParser;

import app.util2.CommonHelper;

import com.pelnelio.scm.application.utils.SharedUser;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.account.UtilityAccount;

import app.address.UtilityQuery;

import callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import app.support.types.Lazy2;


import logging.ErrorLogger;

public final class MeterApiClient extends ApiRequest {
    /**
     * createApi casts whatever this holder's get returns to BaseResponseParser, so the factory
     * must yield an object of that type or createApi throws ClassCastException.
     */
    public final Lazy2 apiHolder = Preconditions.lazy(MeterApiClientFactory.INSTANCE);

    public MeterApiClient(ResultCallback resultCallback) {
        super(resultCallback);
        Intrinsics.checkNotNullParameter(resultCallback, "callback");
    }

    /**
     * Sends the selected address's account number, with the device number under the key gernr.
     * With no selected address, String.valueOf turns the null into the text "null", and that text
     * is sent as the account number.
     */
    public final void fetchMeterDetails(String deviceNumber) {
        HashMap params = new HashMap();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        params.put("utilityAccountNumber", String.valueOf(selectedAddress == null ? null : selectedAddress.getUtilityAccountNumber()));
        params.put("gernr", deviceNumber);
        ApiRequest.sendRequest(this, "https://utility-prod.example/MumbaiDist-API/Service/FetchMeterDetailsbyCA", "GET_METER_DETAILS_FOR_MUMBAI", params, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Handles the account number the same way as fetchMeterDetails but sends no device number; the
     * list arrives under GET_METER_LIST_FOR_MUMBAI.
     */
    public final void fetchMeterList() {
        HashMap params = new HashMap();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        params.put("utilityAccountNumber", String.valueOf(selectedAddress == null ? null : selectedAddress.getUtilityAccountNumber()));
        ApiRequest.sendRequest(this, "https://utility-prod.example/MumbaiDist-API/Service/GetSmartMeternumber", "GET_METER_LIST_FOR_MUMBAI", params, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Cities (searchFor "0") or states ("1") whose name begins with the typed text; the result
     * arrives under SEARCH_CITY_OR_STATE.
     */
    public final void searchCityOrState(String searchFor, String searchText) {
        HashMap params = new HashMap();
        params.put("SearchFor", searchFor);
        params.put("SearchText", searchText);
        ApiRequest.sendRequest(this, "https://utility-prod.example/PortalAPI/Service/SearchCityOrState", "SEARCH_CITY_OR_STATE", params, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /** Zip codes beginning with the typed digits; the result arrives under SEARCH_ZIP_CODE. */
    public final void searchZipId(String zipCode) {
        HashMap params = new HashMap();
        params.put("ZipCode", zipCode);
        ApiRequest.sendRequest(this, "https://utility-prod.example/PortalAPI/Service/SearchZipCode", "SEARCH_ZIP_CODE", params, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Sends the caller's requestData under the caller's tag. It adds an AccountNumber header from
     * the user profile, or an empty string when there is no profile or the profile has no number.
     */
    public final void loadControlDetails(String requestTag, HashMap<String, Object> requestData) {
        String authTokenKey;
        HashMap headers = new HashMap();
        UserProfile userProfile = SharedUser.getUserProfile();
        headers.put("AccountNumber", (userProfile == null || (authTokenKey = userProfile.accountNumber) == null) ? "" : authTokenKey);
        // Some utility types are served from a different API base path
        String url = "https://utility-prod.example/PortalAPI/Dynamic/GetControlDetailsByTemplate";
        // Only the first true check applies, tested in the order four, six, five, seven; if none
        // is true the portal path stays. Each replace is case-sensitive and swaps only the base
        // prefix, so the GetControlDetailsByTemplate tail is kept.
        if (SharedUser.isUtilityTypeFour()) {
            url = StringsKt.replace(url, "https://utility-prod.example/PortalAPI/", "https://utility-prod.example/SolarAPI/", false);
        } else if (SharedUser.isUtilityTypeSix()) {
            url = StringsKt.replace(url, "https://utility-prod.example/PortalAPI/", "https://utility-prod.example/MumbaiDist-API/", false);
        } else if (SharedUser.isUtilityTypeFive()) {
            url = StringsKt.replace(url, "https://utility-prod.example/PortalAPI/", "https://utility-prod.example/DelhiDist-API/", false);
        } else if (SharedUser.isUtilityTypeSeven()) {
            url = StringsKt.replace(url, "https://utility-prod.example/PortalAPI/", "https://utility-svc-v2.example/EVAPI/", false);
        }
        ApiRequest.sendRequest(this, url, requestTag, requestData, null, null, false, false, 0, headers, false, null, false, 3832, null);
    }

    /**
     * Uploads one file under the form key attachment. A logged-in user's encryption key is used,
     * otherwise the pre-login key. That key builds the q query value, together with the file name
     * and the Notification tag, and is also sent as the AUTH_TOKEN header.
     */
    public final void uploadAttachment(File file) {
        String preLoginEncryptionKey;
        HashMap queryParams = new HashMap();
        if (SharedUser.isLoggedIn()) {
            preLoginEncryptionKey = SharedUser.getEncryptionKey();
        } else {
            preLoginEncryptionKey = SharedUser.getPreLoginEncryptionKey();
        }
        CommonHelper.Utils utils = CommonHelper.helper;
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        queryParams.put("q", utils.buildEncryptedImageQuery(name, "Notification", preLoginEncryptionKey));
        HashMap headers = new HashMap();
        headers.put("AUTH_TOKEN", preLoginEncryptionKey);
        HashMap files = new HashMap();
        files.put("attachment", file);
        int selectedUtilityId = SharedUser.getSelectedUtilityId();
        // The upload endpoint comes from the selected utility's configuration
        UtilityQuery utilityQuery = new UtilityQuery(selectedUtilityId, 1);
        // UtilityQuery runs on a fresh single-thread executor, and future.get below blocks the
        // calling thread until it finishes. Calling shutdown right after submit lets the queued
        // query complete but accepts no further tasks, so the thread ends once the query is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future future = executor.submit(utilityQuery);
        executor.shutdown();
        AppConfig appConfig = null;
        // If the query is interrupted or throws, the error is only logged and appConfig stays
        // null.
        try {
            appConfig = (AppConfig) future.get();
        } catch (InterruptedException e) {
            ErrorLogger.log(e);
        } catch (ExecutionException e) {
            ErrorLogger.log(e);
        }
        // Both a null config and a config without an upload URL end up as an empty string, which
        // is still handed to sendRequest.
        String uploadUrl = appConfig == null ? null : appConfig.getUploadUrl();
        if (uploadUrl == null) {
            uploadUrl = "";
        }
        ApiRequest.sendRequest(this, uploadUrl, "UPLOAD_ATTACHMENT", null, queryParams, files, false, false, 0, headers, false, null, false, 3812, null);
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.apiHolder.get();
    }
}
