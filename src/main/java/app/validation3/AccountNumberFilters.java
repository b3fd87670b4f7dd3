/*
 * Builds validators for an account number field from its FieldSettings. addFilter adds the
 * account-number check and addFilters adds one length check chosen from minLength and maxLength,
 * where 0 means unset; both append to the caller's list and use the settings' error message.
 * isValidAccountNumber trims the input, removes every '0', '-', '/', '(' and ')', and returns
 * AppUtils.isEmptyValue of what remains. For "(0-0/0)" this leaves "(-/)" after the zeros go and
 * an empty string after the other characters go.
 */
package app.validation3;

import kotlin.text.StringsKt;
import app.validation.BaseValidator;
import app.validation2.LengthRangeValidator;
import app.validation2.MaxLengthValidator;
import app.validation2.MinLengthValidator;
import app.util2.AppUtils;
import registration.FieldSettings;

import java.util.ArrayList;

public final class AccountNumberFilters {
    /**
     * Used by the nested validator to reach isValidAccountNumber.
     */
    public static final AccountNumberFilters INSTANCE = new AccountNumberFilters();

    public static void addFilter(final FieldSettings settings, ArrayList<BaseValidator> filters) {
        filters.add(new AccountNumberFilter(settings, settings.errorMessage));
    }

    /** The validator addFilter adds, for callers that add it to their own list. */
    public static final class AccountNumberFilter extends BaseValidator {
        /**
         * Read on each accepts call, so isMandatory is checked at validation time.
         */
        private final FieldSettings settings;

        public AccountNumberFilter(FieldSettings settings, String errorMessage) {
            super(errorMessage);
            this.settings = settings;
        }

        @Override
        public final boolean accepts(String str) {
            // Mandatory fields return the negation of isValidAccountNumber; optional fields return
            // true for an empty value and otherwise the same negation.
            return settings.isMandatory()
            ? !INSTANCE.isValidAccountNumber(str)        // mandatory case
            : AppUtils.isEmptyValue(str)              // optional case
              || !INSTANCE.isValidAccountNumber(str);
        }
    }

    public static void addFilters(FieldSettings settings, ArrayList<BaseValidator> filters) {
        String errorMessage = settings.errorMessage;
        int maxLength = settings.maxLength;
        // Both lengths set gives a single LengthRangeValidator that also gets the mandatory flag,
        // and the early return keeps separate min and max validators out; min 10 and max 12 adds
        // only the range check.
        if (maxLength != 0) {
            int minLength = settings.minLength;
            if (minLength != 0) {
                filters.add(new LengthRangeValidator(minLength, maxLength, errorMessage, settings.isMandatory()));
                return;
            }
        }
        // With only one length set, min 10 and max 0 adds a MinLengthValidator(10), min 0 and max
        // 12 a MaxLengthValidator(12); both 0 adds nothing.
        int minLength2 = settings.minLength;
        if (minLength2 != 0) {
            filters.add(new MinLengthValidator(minLength2, errorMessage));
        } else if (maxLength != 0) {
            filters.add(new MaxLengthValidator(maxLength, errorMessage));
        }
    }

    public final boolean isValidAccountNumber(String phoneNumber) {
        try {
            // Every zero is removed, not just leading ones.
            String inputText = StringsKt.replace(StringsKt.trim(phoneNumber).toString(), "0", "", false);
            if (StringsKt.contains(inputText, "-", false)) {
                inputText = StringsKt.replace(inputText, "-", "", true);
            }
            if (StringsKt.contains(inputText, "/", false)) {
                inputText = StringsKt.replace(inputText, "/", "", true);
            }
            if (StringsKt.contains(inputText, "(", false)) {
                inputText = StringsKt.replace(inputText, "(", "", true);
            }
            if (StringsKt.contains(inputText, ")", false)) {
                inputText = StringsKt.replace(inputText, ")", "", true);
            }
            return AppUtils.isEmptyValue(inputText);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
