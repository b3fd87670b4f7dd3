/*
 * Parses the value as a JSON object and checks the length of its "answer" string against minLength
 * and maxLength, where Integer.MIN_VALUE and Integer.MAX_VALUE switch off either bound. A
 * validator that is not required lets a value AppUtils.isEmptyValue accepts skip the minimum. The
 * JSON is parsed first, so text that is not a JSON object still throws.
 */
package app.validation2;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;

import app.util2.AppUtils;
import app.validation.BaseValidator;

import kotlin.jvm.internal.Intrinsics;

public final class JsonAnswerLengthValidator extends BaseValidator {

    public int minLength;

    public boolean required;
    public int maxLength;

    public JsonAnswerLengthValidator(int minLength, int maxLength, String errorMessage, boolean required) {
        super(errorMessage);
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.required = required;
    }

    @Override
    public final boolean validate(String str) {
        boolean tooLong = true;
        try {
            int min = this.minLength;
            int max = this.maxLength;
            if (min > max) {
                Object[] copyOf = Arrays.copyOf(new Object[]{Integer.valueOf(min), Integer.valueOf(max)}, 2);
                String format = String.format(Locale.getDefault(), "'minLength' (%d) should be smaller than 'maxLength' (%d)", Arrays.copyOf(copyOf, copyOf.length));
                Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
                throw new IllegalStateException(format);
            }
            // optString yields an empty string when "answer" is missing, so a missing answer
            // counts as length 0.
            int length = new JSONObject(str).optString("answer").length();
            boolean minOk = !(this.minLength != Integer.MIN_VALUE && length < this.minLength);
            if (!this.required && AppUtils.isEmptyValue(str)) {
                minOk = true;
            }
            if (this.maxLength == Integer.MAX_VALUE || length <= this.maxLength) {
                tooLong = false;
            }
            return minOk && !tooLong;
        } catch (Throwable th) {
            // A JSONException from a value that is not a JSON object passes through rethrow
            // unchanged instead of being wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
