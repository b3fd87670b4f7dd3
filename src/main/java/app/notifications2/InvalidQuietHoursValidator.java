/*
 * Checks that the two quiet-hours fields of QuietHoursFragment hold different times, reading both
 * fields straight from the fragment instead of using the text handed to validate.
 */
package app.notifications2;

import kotlin.text.StringsKt;
import app.account.model.InputItem;
import app.validation.BaseValidator;

// Fails when the start time equals the stop time.
public final class InvalidQuietHoursValidator extends BaseValidator {
    public final QuietHoursFragment fragment;

    public InvalidQuietHoursValidator(QuietHoursFragment quietHoursFragment, String str) {
        super(str);
        this.fragment = quietHoursFragment;
    }

    @Override
    public final boolean validate(String str) {
        // Passes only when a start text exists and differs from the stop text with case ignored:
        // "10:00 PM" against "10:00 pm" fails, and a missing start field or text fails too.
        InputItem inputItem = this.fragment.startTimeItem;
        if (inputItem != null) {
            CharSequence text = inputItem.getText();
            if (text != null) {
                String obj = text.toString();
                if (obj != null) {
                    InputItem inputItem2 = this.fragment.stopTimeItem;
                    CharSequence text2;
                    String str2;
                    // A missing stop field or text counts as empty, so any non-empty start passes
                    // against it.
                    if (inputItem2 == null || (text2 = inputItem2.getText()) == null || (str2 = text2.toString()) == null) {
                        str2 = "";
                    }
                    if (!StringsKt.equals(obj, str2, true)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
