/*
 * A validation rule for the referral field that rejects a code equal to the phone input's value. A
 * rejection reports a localized message saying the account number matches the referral.
 */
package app.help;

import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.tatapower.R;

import kotlin.text.StringsKt;
import app.account.model.InputItem;
import app.model2.ResourceStrings;
import app.util2.AppUtils;
import app.validation.BaseValidator;

public final class ReferralCodeValidator extends BaseValidator {

    public final LoginActivity activity;

    public ReferralCodeValidator(LoginActivity loginActivity) {
        super();
        this.activity = loginActivity;
    }

    @Override
    public final String getErrorMessage() {
        return ResourceStrings.getString(R.string.ML_ACCOUNT_NUMBER_SAME_AS_REFERRAL);
    }

    // Valid only when the text differs, ignoring case, from the phone input's value.
    @Override
    public final boolean validate(String str) {
        InputItem phoneInput = this.activity.getPhoneInput();
        // Both values go through AppUtils.trimToEmpty before a case-insensitive compare. For
        // example, phone "AB12" and referral "ab12" count as equal, so this returns false.
        return !StringsKt.equals(AppUtils.trimToEmpty(phoneInput != null ? phoneInput.getFilteredText() : null), AppUtils.trimToEmpty(str), true);
    }
}
