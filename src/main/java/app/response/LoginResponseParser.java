/*
 * Handles the login response. On a nonzero "Status" it stores the multilingual labels from
 * "Data.Table2" in the label database. It then parses the user profiles in "Data.Table", caches
 * them with CacheSyncTask and returns one of them. A zero status returns an Error carrying the
 * server's "Message". A body that isn't JSON is rethrown from invoke rather than turned into a
 * result.
 */
package app.response;

import kotlin.text.StringsKt;
import com.pelnelio.scm.application.GlobalAccess;

import app.account.ControlResource;

import app.config2.PreferenceStore;

import result.ApiResult;

import app.database2.LabelDaoImpl;

import kotlin.jvm.functions.Function1;

import logging.ErrorLogger;

import app.maintenance.UserProfile;

import kotlin.jvm.internal.FunctionReference;

import app.sync.CacheSyncTask;


import app.util2.DateUtils;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class LoginResponseParser extends FunctionReference implements Function1 {
    public LoginResponseParser(Object receiver) {
        super(1, receiver, DataResponseParser.class, "parseLoginResponse", "parseLoginResponse(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            String response = (String) p1;
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = jsonObject.optJSONObject("Data");
            // optInt returns 0 when "Status" is missing or not numeric, so such a response takes
            // the error branch with its "Message" text.
            int status = jsonObject.optInt("Status");
            ArrayList list = new ArrayList<>();
            ApiResult result;
            if (!StringsKt.equals(response, "", true) && response != null && status != 0) {
                try {
                    // Label import has its own catch, so a bad "Table2", a missing "Data" object
                    // or an unset application instance is only printed and profile parsing still
                    // runs.
                    try {
                    // Table2 carries the multilingual labels
                    String multilingualString = data.optString("Table2");
                    if (multilingualString.length() > 0) {
                        // nextValue reveals the JSON type of the string, so labels are stored only
                        // when "Table2" holds an array; an object or plain text is skipped.
                        Object parsed = new JSONTokener(multilingualString).nextValue();
                        Objects.requireNonNull(GlobalAccess.instance);
                        boolean isArray = parsed instanceof JSONArray;
                        JSONArray array = null;
                        if (isArray) {
                            array = new JSONArray(multilingualString);
                        }
                        if (array != null && array.length() > 0) {
                            ArrayList<ControlResource> resources = new ArrayList<>();
                            int length = array.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject item = array.optJSONObject(i);
                                resources.add(ControlResource.parser.parse(item));
                            }
                            GlobalAccess global = GlobalAccess.instance;
                            Objects.requireNonNull(global);
                            ((LabelDaoImpl) global.getDatabase().labelDao()).insertLabels(resources);
                            // Records the time of this label refresh, formatted as month/day/year
                            // with a 12-hour clock.
                            PreferenceStore.putString("multilingualupdate", DateUtils.INSTANCE.getCurrentDate("MM/dd/yyyy hh:mm:ss"));
                            Objects.requireNonNull(GlobalAccess.instance);
                        }
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (data.has("Table")) {
                        String table = data.getString("Table");
                        // "Table" may hold one profile object or an array of them, and both forms
                        // end up in the same list.
                        Object parsedTable = new JSONTokener(table).nextValue();
                        if (parsedTable instanceof JSONArray) {
                            JSONArray array = new JSONArray(table);
                            if (array.length() > 0) {
                                int length = array.length();
                                for (int i = 0; i < length; i++) {
                                    // getJSONObject throws for a non-object entry, which ends
                                    // table parsing at the outer catch; profiles added before it
                                    // stay in the list.
                                    JSONObject item = array.getJSONObject(i);
                                    list.add(UserProfile.Companion.fromJson(item));
                                }
                            }
                        } else if (parsedTable instanceof JSONObject) {
                            list.add(UserProfile.Companion.fromJson(new JSONObject(table)));
                        }
                        if (list.size() > 0) {
                            try {
                                // The cache write runs on a single-thread executor, but invoke
                                // waits on future.get, so it returns only after caching finishes;
                                // shutting down right after submit lets the thread end once the
                                // task completes.
                                CacheSyncTask task = new CacheSyncTask(list, 1);
                                ExecutorService service = Executors.newSingleThreadExecutor();
                                Future future = service.submit(task);
                                service.shutdown();
                                try {
                                    future.get();
                                } catch (InterruptedException e) {
                                    // An interrupted or failed cache write is only logged, and
                                    // login still returns the parsed profile.
                                    ErrorLogger.log(e);
                                } catch (ExecutionException e) {
                                    ErrorLogger.log(e);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (list.size() > 0) {
                    // Prefer the user flagged as default, otherwise the first one
                    UserProfile selected = (UserProfile) list.get(0);
                    for (int i = 0; i < list.size(); i++) {
                        if (((UserProfile) list.get(i)).isDefaultAccount) {
                            selected = (UserProfile) list.get(i);
                            // Stopping at the first match means that when several profiles are
                            // flagged, the earliest one wins.
                            break;
                        }
                    }
                    return new ApiResult.Success<>(selected);
                }
                // Reached when the status was nonzero but no profile was parsed, for example when
                // "Table" is missing, empty or "Data" is absent.
                result = new ApiResult.Error("Some Error Occurred");
            } else {
                String message = jsonObject.optString("Message");
                result = new ApiResult.Error(message);
            }
            return result;
        } catch (Throwable thrown) {
            // Anything thrown, including the JSONException from the first parse, is rethrown as it
            // is and is not wrapped in an Error result.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked JSON exceptions pass through invoke unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
