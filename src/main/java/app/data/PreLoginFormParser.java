/*
 * Bound function reference for the pre-login saved-forms tag. Invoke reads the first row of the
 * Table1 array and copies its SaveID, as an int, and its TemplateTypeId into a new SavedRequest,
 * which it returns in ApiResult.Success. Every exception inside the try becomes the generic error
 * result.
 */
package app.data;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;

import org.json.JSONObject;

import support.SavedRequest;

public final class PreLoginFormParser extends FunctionReference implements Function1 {
    public PreLoginFormParser(Object serviceDataProvider) {
        super(1,
                serviceDataProvider,
                ServiceDataProvider.class, "parsePreLoginForm",
                "parsePreLoginForm(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
                0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");

        ServiceDataProvider serviceDataProvider = (ServiceDataProvider) this.receiver;
        Objects.requireNonNull(serviceDataProvider);
        ApiResult<Object> parsePreLoginForm;
        try {
            JSONObject json = new JSONObject(str);
            // An absent Table1 or an empty array leaves nothing to read, and the exception that
            // follows lands in the catch.
            JSONObject savedObj = json.optJSONArray("Table1").optJSONObject(0);
            SavedRequest savedRequest = new SavedRequest();
            int savedId = 0;
            String saveIdText = savedObj.optString("SaveID");
            if (saveIdText != null) {
                // optString returns an empty string for a missing key, so a missing or non-numeric
                // SaveID makes parseInt throw into the catch; for example, "42" gives savedId 42.
                savedId = Integer.parseInt(saveIdText);
            }
            savedRequest.setSavedId(savedId);
            String templateTypeId = savedObj.optString("TemplateTypeId");
            Intrinsics.checkNotNullExpressionValue(templateTypeId, "savedObj.optString(\"TemplateTypeId\")");
            savedRequest.setTemplateTypeId(templateTypeId);
            parsePreLoginForm = new ApiResult.Success<Object>(savedRequest);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return parsePreLoginForm;
    }
}
