/*
 * Bound function reference for the get-saved-forms tag. Invoke parses the response as a JSON array
 * and lets SavedRequestList.parser build the list, which it returns inside ApiResult.Success.
 */
package app.data;

import app.profile.ProfileUtils;

import kotlin.jvm.internal.FunctionReference;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;

import org.json.JSONArray;

import support.SavedRequestList;

public final class SavedFormParser extends FunctionReference implements Function1 {
    public SavedFormParser(Object serviceDataProvider) {
        super(1,
                serviceDataProvider,
                ServiceDataProvider.class, "parseSavedFormData",
                "parseSavedFormData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;",
                0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");

        ServiceDataProvider serviceDataProvider = (ServiceDataProvider) this.receiver;
        Objects.requireNonNull(serviceDataProvider);
        ApiResult<Object> parseSavedFormData;
        try {
            // Both the JSONArray constructor and the list parser run inside the try. A body that
            // is not an array, or a parser exception, therefore yields the generic "Some Error
            // Occurred" result instead of throwing to the caller.
            SavedRequestList savedForms = SavedRequestList.parser.parse(new JSONArray(str));
            parseSavedFormData = new ApiResult.Success<Object>(savedForms);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return parseSavedFormData;
    }
}
