/*
 * Accepts a JSON object whose "questionId" string is non-empty. The only constructor sets required
 * to true, so a missing or empty id fails unless the public field is changed.
 */
package app.validation2;

import org.json.JSONObject;

import app.validation.BaseValidator;

import kotlin.jvm.internal.Intrinsics;

public final class JsonQuestionIdValidator extends BaseValidator {

    public boolean required;

    public JsonQuestionIdValidator(String errorMessage) {
        super(errorMessage);
        this.required = true;
    }

    @Override
    public final boolean validate(String value) {
        try {
            // Text that is not a JSON object throws JSONException, which is rethrown unchecked
            // instead of returning false.
            String optString = new JSONObject(value).optString("questionId");
            Intrinsics.checkNotNullExpressionValue(optString, "jsonObject.optString(\"questionId\")");
            boolean valid = false;
            if ((optString.length() > 0) || !this.required) {
                valid = true;
            }
            return valid;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
