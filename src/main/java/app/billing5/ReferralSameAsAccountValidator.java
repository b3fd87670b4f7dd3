/*
 * Rejects a referral account number that equals the signed-in user's own account number, comparing
 * both sides after trimToEmpty and ignoring case.
 */
package app.billing5;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import app.maintenance.UserProfile;
import resources.TextResources;
import kotlin.text.StringsKt;
import app.util2.AppUtils;
import app.validation.BaseValidator;

public final class ReferralSameAsAccountValidator extends BaseValidator {
    @Override
    public final boolean validate(String string) {
        SharedUser sharedUser = SharedUser.INSTANCE;
        UserProfile profile = SharedUser.loginData;
        // Returning false marks the input invalid. For example, an input of "ab12" against a
        // stored "AB12" fails, because the comparison ignores case.
        return !StringsKt.equals(AppUtils.trimToEmpty(profile != null ? profile.accountNumber : null),
                AppUtils.trimToEmpty(string), true);
    }

    @Override
    public final String getErrorMessage() {
        return TextResources.getResourceText(R.string.ML_ACCOUNT_NUMBER_SAME_AS_REFERRAL);
    }
}
