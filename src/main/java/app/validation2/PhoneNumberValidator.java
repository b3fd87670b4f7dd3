/*
 * Checks a phone number string in the way the mode field selects. Modes 0 and 1 pass any value
 * AppUtils.isEmptyValue accepts when required is false. The no-argument and boolean constructors
 * both select mode 2 with a fixed message, and the (String, int) constructor maps every mode other
 * than 1 or 2 to 0.
 */
package app.validation2;

import app.util2.AppUtils;
import app.validation.BaseValidator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PhoneNumberValidator extends BaseValidator {

    public boolean required;
    // 0: area code check, 1: digits other than zero present, 2: not empty
    public int mode;

    public PhoneNumberValidator(String errorMessage, boolean required, int mode) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.mode = mode;
        this.required = required;
    }

    public PhoneNumberValidator() {
        this(true);
    }

    public PhoneNumberValidator(boolean required) {
        super("Value must not be empty");
        this.mode = 2;
        this.required = required;
    }

    public PhoneNumberValidator(String errorMessage, int mode) {
        this(errorMessage, true, mode == 1 ? 1 : mode == 2 ? 2 : 0);
    }

    @Override
    public final boolean validate(String value) {
        switch (this.mode) {
            case 0: {
                boolean valid = true;
                if (this.required || !AppUtils.isEmptyValue(value)) {
                    // Example: "(612) 555-0100" loses its "(" and gives area code 612, which
                    // passes because it exceeds 599. Fewer than three characters throw
                    // StringIndexOutOfBoundsException, and non-digits in the first three throw
                    // NumberFormatException.
                    String areaCode = StringsKt.replace(value, "(", "", false).substring(0, 3);
                    Intrinsics.checkNotNullExpressionValue(areaCode, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    valid = Integer.parseInt(areaCode) > 599;
                }
                return valid;
            }
            case 1:
                return this.required || !AppUtils.isEmptyValue(value)
                        ? !StringsKt.isBlank(StringsKt.replace(StringsKt.replace(value, "0", "", false), "() -", "", false))
                        : true;
            default:
                // Mode 2 trims whitespace first, so "  " fails when required is true.
                return StringsKt.trim(value).toString().length() > 0 || !this.required;
        }
    }
}
