/*
 * Parses the supported-language list and keeps the entries for the current utility in the shared
 * SharedUser.languageList. Next it runs AccountLoadTask with "10" and writes the pair with
 * TextPairTask. Each task runs on its own single-thread executor and is awaited before the next
 * starts. It then saves the shared list as JSON under "LANGUAGE_LIST". The success value is the
 * shared list object itself, so later changes to SharedUser.languageList show through it.
 */
package app.response;

import com.google.gson.Gson;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.settings_legal.model.LanguageData;

import app.account.TextPair;

import app.address.AccountLoadTask;

import app.config2.PreferenceStore;

import result.ApiResult;

import kotlin.jvm.functions.Function1;

import logging.ErrorLogger;

import kotlin.jvm.internal.FunctionReference;

import wc.TextPairTask;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SupportedLanguagesParser extends FunctionReference implements Function1 {
    public SupportedLanguagesParser(Object receiver) {
        super(1, receiver, DataResponseParser.class, "parseSupportedLanguages", "parseSupportedLanguages(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        String response = (String) p1;
        ApiResult result;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray array = jsonObject.optJSONArray("ObjGetAllLanguageList");
            if (array == null) {
                array = new JSONArray();
            }
            ArrayList list = new ArrayList<>(0);
            int length = array.length();
            for (int i = 0; i < length; i++) {
                // Entries that aren't JSON objects are skipped, so a mixed array yields only its
                // object entries.
                if (array.opt(i) instanceof JSONObject) {
                    JSONObject item = array.optJSONObject(i);
                    list.add(LanguageData.Companion.fromJson(item));
                }
            }
            ArrayList languages = SharedUser.languageList;
            // The shared list is cleared in place before it is refilled, and it stays empty when
            // no entry matches the current utility; an exception before this line leaves it
            // untouched.
            languages.clear();
            // Keep only the languages of the current utility
            ArrayList filtered = new ArrayList<>();
            for (Object item : list) {
                // For example, with utility id 3 and entries whose ids are 3, 5 and 3, two entries
                // are kept.
                if (((LanguageData) item).getUtilityID() == SharedUser.getUtilityId()) {
                    filtered.add(item);
                }
            }
            languages.addAll(filtered);
            TextPair pair = new TextPair();
            pair.first = "10";
            AccountLoadTask loadTask = new AccountLoadTask("10", 2);
            ExecutorService service = Executors.newSingleThreadExecutor();
            Future future = service.submit(loadTask);
            service.shutdown();
            Object value;
            try {
                // On interruption or failure the value falls back to an empty string so the pair
                // can still be written.
                value = future.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
                value = "";
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
                value = "";
            }
            pair.second = (String) value;
            TextPairTask pairTask = new TextPairTask(pair, 2);
            ExecutorService service1 = Executors.newSingleThreadExecutor();
            Future future1 = service1.submit(pairTask);
            service1.shutdown();
            try {
                future1.get();
            } catch (InterruptedException e) {
                ErrorLogger.log(e);
            } catch (ExecutionException e) {
                ErrorLogger.log(e);
            }
            // Copying into a HashSet drops entries that are equal as LanguageData and leaves the
            // stored order unspecified.
            AbstractCollection collection = new HashSet<>();
            ArrayList supported = SharedUser.languageList;
            collection.addAll(supported);
            // Gson writes the set as a JSON array string.
            PreferenceStore.putString("LANGUAGE_LIST", new Gson().toJson(collection));
            // The returned list is the shared one, which may still hold duplicates that the stored
            // copy dropped.
            result = new ApiResult.Success<>(supported);
        } catch (Exception e) {
            result = new ApiResult.Failure("Some Error Occurred");
        }
        return result;
    }
}
