/*
 * Accepts a value that regex matches in full, or any value AppUtils.isEmptyValue accepts when
 * required is false.
 */
package app.validation2;

import java.util.regex.Pattern;

import app.util2.AppUtils;
import app.validation.BaseValidator;

import kotlin.jvm.internal.Intrinsics;

public class RegexValidator extends BaseValidator {

    public boolean required;
    public String regex;

    public RegexValidator(String regex, String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(regex, "regex");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.regex = regex;
        this.required = true;
    }

    @Override
    public final boolean validate(String value) {
        // The pattern is compiled again on each call, and matches requires the whole value to fit,
        // not only a part of it.
        return (!this.required && AppUtils.isEmptyValue(value)) || Pattern.compile(this.regex).matcher(value).matches();
    }

    // Validates an e-mail address.
    public RegexValidator(String errorMessage, boolean required) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        // The domain must end in a two- or three-letter alphabetic label, so an address ending in
        // a longer top-level domain is rejected.
        this.regex = "^[\\w!#$%&'*+/=?`{|}~^-]+(?:\\.[\\w!#$%&'*+/=?`{|}~^-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,3}$";
        this.required = required;
    }
}
