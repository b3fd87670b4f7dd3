/*
 * Builds and sends the notification fetch, update and clear requests through ApiRequest. Each
 * request is tagged with a flag that NotificationRequests later uses to pick the response parser.
 * Request fields come from the active profile, the selected service address and the stored login
 * data, with empty strings substituted for most missing values. The parser returned by createApi
 * comes from a lazy holder whose initializer is RequestsFactory.
 */
package notifications2;

import app.api2.ApiRequest;

import app.account.UserProfile;

import app.account.UtilityAccount;

import app.address.ServiceAddressHelper;

import app.core2.Preconditions;

import app.immutable.ProfileManager;


import app.model3.BaseResponseParser;

import callback.ResultCallback;

import app.support.types.Lazy2;

import com.pelnelio.scm.application.utils.SharedUser;

import java.util.HashMap;

/**
 * Sends notification requests through ApiRequest.
 */
public final class NotificationViewModel extends ApiRequest {

    /**
     * Holds the NotificationRequests parser that createApi returns; RequestsFactory is its
     * initializer.
     */
    public final Lazy2 requestProvider =
            Preconditions.lazy(RequestsFactory.INSTANCE);

    public NotificationViewModel(ResultCallback callback) {
        super(callback);
    }

    /**
     * Fetches all notifications for the active profile and logged-in user.
     */
    public final void fetchNotifications() {
        String endpoint =
                "https://service.example/EVAPI/EVNotification/FetchNotification";

        HashMap<String, String> payload = new HashMap<>();

        // The "" defaults keep every key present when there is no active profile or when the
        // profile lacks an id or a type.
        String profileId = "";
        String type = "";
        ProfileManager manager = ProfileManager.instance;
        UserProfile activeProfile = manager.getActiveProfile();
        if (activeProfile != null) {
            String id = activeProfile.getProfileId();
            profileId = id != null ? id : "";
        }
        payload.put("ProfileId", profileId);

        activeProfile = manager.getActiveProfile();
        if (activeProfile != null) {
            String t = activeProfile.getProfileType();
            type = t != null ? t : "";
        }
        payload.put("ProfileType", type);

        UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
        // String.valueOf turns a missing address or user id into the text "null" rather than an
        // empty string.
        payload.put("UserID", String.valueOf(account != null ? account.getUserId() : null));

        SharedUser sharedUser = SharedUser.instance;
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        String userName = "";
        if (loginData != null && loginData.userName != null) {
            userName = loginData.userName;
        }
        payload.put("UserName", userName);

        // The FETCH_ALL_NOTIFICATIONS flag routes the response to FetchResponseParser in
        // NotificationRequests; the remaining arguments are passed as they stand.
        ApiRequest.sendRequest(this, endpoint, "FETCH_ALL_NOTIFICATIONS", payload,
                null, null, false, false, 0, null, false,
                null, false, 4088, null);
    }

    /** Marks the notification of that id, or with all set every notification of the user, as read. */
    public final void updateNotification(boolean all, String id) {
        sendNotificationAction("https://service.example/EVAPI/EVNotification/UpdateNotification", "UPDATE_NOTIFICATION", all, id);
    }

    /** Deletes the notification of that id, or with all set every notification of the user. */
    public final void clearNotifications(boolean all, String id) {
        sendNotificationAction("https://service.example/EVAPI/EVNotification/ClearNotification", "CLEAR_NOTIFICATIONS", all, id);
    }

    /**
     * Shared body of the update and clear requests. Only ProfileId, UserName, NotificationId and
     * IsAll are sent, with no ProfileType or UserID. For example, all=true with id "42" gives
     * IsAll "true" and NotificationId "42".
     */
    private void sendNotificationAction(String endpoint, String flag, boolean all, String id) {
        HashMap<String, String> payload = new HashMap<>();
        UserProfile activeProfile = ProfileManager.instance.getActiveProfile();
        String profileId = activeProfile != null ? activeProfile.getProfileId() : null;
        payload.put("ProfileId", profileId != null ? profileId : "");
        app.maintenance.UserProfile loginData = SharedUser.getLoginData();
        payload.put("UserName", loginData != null && loginData.userName != null ? loginData.userName : "");
        // id is stored as given, null included, since HashMap accepts null values.
        payload.put("NotificationId", id);
        payload.put("IsAll", String.valueOf(all));
        ApiRequest.sendRequest(this, endpoint, flag, payload,
                null, null, false, false, 0, null, false,
                null, false, 4088, null);
    }

    @Override
    public final BaseResponseParser createApi() {
        // The cast is needed because the lazy holder is untyped here.
        return (BaseResponseParser) requestProvider.getValue();
    }
}
