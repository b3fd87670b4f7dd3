/*
 * Sends a file to the server as a notification attachment and hands the reply to a NotificationApi
 * parser. uploadAttachment picks the logged-in or pre-login encryption key, builds the encrypted
 * "q" query from the file name, an AUTH_TOKEN map and a file map, then blocks while a background
 * task loads the app configuration for the selected utility. The upload URL from that
 * configuration, or an empty string, is passed with the tag "UPLOAD_ATTACHMENT" to
 * ApiRequest.sendRequest. createApi supplies the parser that turns the reply into a result.
 */
package notifications;

import app.account.AppConfig;
import app.address.UtilityQuery;
import app.api2.ApiRequest;
import callback.ResultCallback;
import logging.ErrorLogger;
import app.model3.BaseResponseParser;
import app.util2.CommonHelper;

import app.core2.Preconditions;

import com.pelnelio.scm.application.utils.SharedUser;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

import app.support.types.Lazy2;

public final class AttachmentUploader extends ApiRequest {
    /**
     * createApi casts this provider's value to BaseResponseParser, so the factory behind it must
     * return a parser; NotificationApiFactory returns NotificationApi.
     */
    public final Lazy2 apiProvider =
            Preconditions.lazy(NotificationApiFactory.INSTANCE);

    public AttachmentUploader(ResultCallback callback) {
        super(callback);
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    public final BaseResponseParser createApi() {
        return (BaseResponseParser) this.apiProvider.getValue();
    }

    /**
     * Blocks the calling thread until the configuration lookup finishes, then starts the request;
     * the result reaches the callback given to the constructor.
     */
    public final void uploadAttachment(File attachmentFile) {
        HashMap hashMap2 = new HashMap();

        SharedUser sharedUser2 = SharedUser.INSTANCE;
        // The same key is used both to encrypt the query and as the AUTH_TOKEN value, so both
        // follow the current login state.
        String encryptionKey =
                SharedUser.isLoggedIn()
                        ? SharedUser.getEncryptionKey()
                        : SharedUser.getPreLoginEncryptionKey();

        CommonHelper.Utils utils = CommonHelper.helper;
        String name = attachmentFile.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");

        // The "Notification" argument sets the context of the encrypted query built from the file
        // name and key.
        hashMap2.put(
                "q", utils.buildEncryptedImageQuery(name, "Notification", encryptionKey));
        HashMap hashMap3 = new HashMap();
        hashMap3.put("AUTH_TOKEN", encryptionKey);
        HashMap hashMap4 = new HashMap();
        // The File object itself goes in the map, keyed by the form name "attachment".
        hashMap4.put("attachment", attachmentFile);

        int selectedUtility = SharedUser.getSelectedUtilityId();
        // The query targets the utility currently selected for the user.
        UtilityQuery query = new UtilityQuery(selectedUtility, 1);

        // Waits for the configuration lookup on a single background thread
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future appConfigResult = executor.submit(query);
        // shutdown stops the executor from taking new tasks but lets the submitted query finish,
        // so the thread ends after this one lookup.
        executor.shutdown();
        Object loadedConfig;
        try {
            // An interrupt or a failure inside the query is logged, and the method goes on with a
            // null configuration instead of throwing.
            loadedConfig = appConfigResult.get();
        } catch (InterruptedException e) {
            ErrorLogger.log(e);
            loadedConfig = null;
        } catch (ExecutionException e2) {
            ErrorLogger.log(e2);
            loadedConfig = null;
        }
        AppConfig result = (AppConfig) loadedConfig;
        String uploadUrl;
        // With no configuration or no upload URL, the request is still sent, to an empty URL.
        if (result == null || (uploadUrl = result.getUploadUrl()) == null) {
            uploadUrl = "";
        }
        // The tag "UPLOAD_ATTACHMENT" routes the reply to the status-code-only branch of
        // NotificationApi.parseResponse.
        ApiRequest.sendRequest(
                this,
                uploadUrl,
                "UPLOAD_ATTACHMENT",
                null,
                hashMap2,
                hashMap4,
                false,
                false,
                0,
                hashMap3,
                false,
                null,
                false,
                3812,
                null);
    }

    /**
     * Each call to invoke() builds a new NotificationApi.
     */
    public static final class NotificationApiFactory
            extends Lambda
            implements Function0 {
        /**
         * One shared instance is enough because invoke keeps no state.
         */
        public static final AttachmentUploader.NotificationApiFactory INSTANCE =
                new AttachmentUploader.NotificationApiFactory();

        public NotificationApiFactory() {
            // Declares an arity of 0 for the Kotlin Lambda base, matching Function0.
            super(0);
        }

        @Override
        public final Object invoke() {
            return new NotificationApi();
        }
    }
}
