/*
 * Validates a form value in one of two ways, picked by mode. Mode 0 requires the JSON object's
 * "answer" string to be non-empty unless required is false, and any other mode checks the value as
 * a phone number. The two-argument constructor always sets required to true and maps every mode
 * other than 1 to 0. Parse failures are rethrown as they are.
 */
package app.validation2;

import org.json.JSONObject;

import app.util2.AppUtils;
import app.validation.BaseValidator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class JsonAnswerValidator extends BaseValidator {

    public boolean required;
    // 0: JSON answer present, 1: phone number
    public int mode;

    public JsonAnswerValidator(String errorMessage, int mode) {
        this(errorMessage, true, mode == 1 ? 1 : 0);
    }

    @Override
    public final boolean validate(String value) {
        try {
            switch (this.mode) {
                case 0: {
                    String optString = new JSONObject(value).optString("answer");
                    Intrinsics.checkNotNullExpressionValue(optString, "jsonObject.optString(\"answer\")");
                    return (optString.length() > 0) || !this.required;
                }
                default: {
                    boolean valid = true;
                    // A validator that is not required accepts an empty value without either
                    // check.
                    if (this.required || !AppUtils.isEmptyValue(value)) {
                        // numbers starting with 0 once formatting is removed are rejected
                        if (StringsKt.startsWith(StringsKt.replace(StringsKt.replace(StringsKt.replace(value, "(", "", false), ")", "", false), "-", "", false), "0", false)) {
                            valid = false;
                        } else {
                            // The literal "() -" is removed only as a whole sequence. The value
                            // passes when anything other than zeros remains non-blank, so "000"
                            // fails.
                            valid = !StringsKt.isBlank(StringsKt.replace(StringsKt.replace(value, "0", "", false), "() -", "", false));
                        }
                    }
                    return valid;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public JsonAnswerValidator(String errorMessage, boolean required, int mode) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.mode = mode;
        this.required = required;
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
