/*
 * Handles the reply to verifying a two-factor token. A reply with a Table field is a login
 * payload: an optional Table2 label list is stored in the label database and a timestamp
 * preference is set, Table is parsed into UserProfile objects, those are handed to a CacheSyncTask
 * run on a one-off executor and awaited, and the first profile becomes the success value. A reply
 * without Table but with both Status and Message maps to success with a blank profile or to an
 * error; anything else is an error.
 */
package app.auth.api;

import com.pelnelio.scm.application.GlobalAccess;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.account.ControlResource;

import app.config2.PreferenceStore;

import app.database2.LabelDaoImpl;

import app.maintenance.UserProfile;

import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.text.StringsKt;

import app.sync.CacheSyncTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import logging.ErrorLogger;

import result.ApiResult;

import app.profile.ProfileUtils;

public final class VerifyUserTwoFactorAuthenticationTokenParser extends FunctionReferenceImpl implements Function1 {
    public VerifyUserTwoFactorAuthenticationTokenParser(Object obj) {
        super(1, obj, TwoFactorAuthApi.class, "parseVerifyUserTwoFactorAuthenticationToken", "parseVerifyUserTwoFactorAuthenticationToken(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;

        try {
            JSONObject dataJsonObj = new JSONObject(str);

            ApiResult resultData;
            if (dataJsonObj.has("Table")) {
                ArrayList loginDataEntities = new ArrayList();
                // The body is parsed again inside its own try, so failures below are printed and
                // swallowed rather than reaching the outer catch; the result then depends only on
                // whether any profile was collected before the failure.
                String strResponse = str;
                if (!StringsKt.equals(strResponse, "", true)) {
                    try {
                        JSONObject response = new JSONObject(strResponse);

                        /*Insert language if available*/
                        String strMultilingualData = response.optString("Table2");
                        // optString yields an empty string when Table2 is absent, which skips the
                        // label import entirely.
                        if (strMultilingualData.length() > 0) {
                            // Table2 is read as text and tokenized to check whether it holds an
                            // array; a string or object value leaves multilingualJsonArray null
                            // and no labels are stored.
                            Object obj = new JSONTokener(strMultilingualData).nextValue();
                            Objects.requireNonNull(GlobalAccess.instance);
                            JSONArray multilingualJsonArray = null;
                            if (obj instanceof JSONArray) {
                                multilingualJsonArray = new JSONArray(strMultilingualData);
                            }
                            if (multilingualJsonArray != null) {
                                if (multilingualJsonArray.length() > 0) {
                                    ArrayList<ControlResource> multilingualDataEntities = new ArrayList<ControlResource>();
                                    for (int i = 0; i < multilingualJsonArray.length(); i++) {
                                        multilingualDataEntities.add(ControlResource.parser
                                                .parse(multilingualJsonArray.optJSONObject(i)));
                                    }
                                    GlobalAccess.Companion companion = GlobalAccess.companion;
                                    LabelDaoImpl impl = (LabelDaoImpl) GlobalAccess.instance.getDatabase()
                                            .labelDao();
                                    // Labels are inserted before the preference is written, so the
                                    // multilingualupdate stamp (the current UTC time, formatted
                                    // MM/dd/yyyy hh:mm:ss with a 12-hour hour) is set only after
                                    // insertLabels returns normally.
                                    impl.insertLabels(multilingualDataEntities);
                                    PreferenceStore.put("multilingualupdate",
                                            DateUtils.instance.formatNowUtc("MM/dd/yyyy hh:mm:ss"));
                                    Objects.requireNonNull(GlobalAccess.instance);
                                }
                            }
                        }

                        // Table may hold an array of profile rows or a single object; both are
                        // parsed into UserProfile entries, and any other kind of value adds none.
                        String strData = response.getString("Table");
                        Object strDataType = new JSONTokener(strData).nextValue();
                        if (strDataType instanceof JSONArray) {
                            JSONArray loginJsonArray = new JSONArray(strData);
                            if (loginJsonArray.length() > 0) {
                                for (int i = 0; i < loginJsonArray.length(); i++) {
                                    // A non-object element makes getJSONObject throw; the
                                    // swallowed exception keeps the profiles parsed before it but
                                    // skips the cache sync.
                                    loginDataEntities.add(UserProfile.companion.parse(
                                            loginJsonArray.getJSONObject(i)));
                                }
                            }
                        } else if (strDataType instanceof JSONObject) {
                            JSONObject loginJsonObject = new JSONObject(strData);
                            loginDataEntities.add(UserProfile.companion.parse(loginJsonObject));
                        }

                        if (loginDataEntities.size() > 0) {
                            try {
                                // The profiles go to CacheSyncTask with argument 1 on a fresh
                                // single-thread executor; shutdown still lets the submitted task
                                // run, and future.get blocks this parser until the task ends, so
                                // the success value is returned only afterwards.
                                CacheSyncTask task = new CacheSyncTask(loginDataEntities, 1);
                                ExecutorService executor = Executors.newSingleThreadExecutor();
                                Future<?> future = executor.submit(task);
                                executor.shutdown();
                                try {
                                    // Interruption and task failures are only logged; the parse
                                    // still returns success if profiles were collected.
                                    future.get();
                                } catch (InterruptedException e) {
                                    ErrorLogger.log(e);
                                } catch (ExecutionException e2) {
                                    ErrorLogger.log(e2);
                                }
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                // The first parsed profile is the success value; an empty list, whether from an
                // empty Table or from a swallowed failure, becomes the generic error.
                if (loginDataEntities.size() > 0) {

                    resultData = new ApiResult.Success(loginDataEntities.get(0));
                } else {
                    resultData = new ApiResult.Error("Some Error Occurred");
                }
            } else if (dataJsonObj.has("Status") && dataJsonObj.has("Message")) {
                // A Status/Message reply with Status 1 yields success with an empty profile; any
                // other status is an error carrying the server's message.
                UserProfile profile = new UserProfile();
                int statusCode = dataJsonObj.optInt("Status");
                String statusMessage = dataJsonObj.optString("Message");
                resultData = statusCode == 1 ? new ApiResult.Success(profile) : new ApiResult.Error(statusMessage);
            } else {
                // Replies with neither Table nor both Status and Message end up here as the
                // generic error.
                resultData = new ApiResult.Error("Some Error Occurred");
            }

            return (ApiResult<Object>) resultData;
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
