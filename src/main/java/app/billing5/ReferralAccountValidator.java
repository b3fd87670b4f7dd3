/*
 * Compares the input with the logged-in user's account number, both passed through
 * AppUtils.trimToEmpty, ignoring case, and returns true only when the two differ. The error
 * message is fixed to the same-as-referral resource text rather than passed in.
 */
package app.billing5;

import app.validation.BaseValidator;
import app.maintenance.UserProfile;
import app.model2.LabelUtils;
import kotlin.text.StringsKt;
import app.util2.AppUtils;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

public final class ReferralAccountValidator extends BaseValidator {

   @Override
   public boolean validate(String inputText) {
      SharedUser instance = SharedUser.instance;
      UserProfile user = SharedUser.getLoginData();
      String trimmedValue = AppUtils.trimToEmpty(user != null ? user.accountNumber : null);
      String trimValue = AppUtils.trimToEmpty(inputText);
      return !StringsKt.equals(trimmedValue, trimValue, true);
   }

   @Override
   public String getErrorMessage() {
      return LabelUtils.getResourceText(R.string.ML_ACCOUNT_NUMBER_SAME_AS_REFERRAL);
   }
}
