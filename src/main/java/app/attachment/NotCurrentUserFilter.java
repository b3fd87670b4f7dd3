/*
 * Validator that fails when the entered value equals the logged-in user's name, compared
 * case-sensitively. The name is read fresh from SharedUser on each call and passed through
 * AppUtils.trimToEmpty.
 */
package app.attachment;

import app.maintenance.UserProfile;
import app.util2.AppUtils;
import app.validation.BaseValidator;
import com.pelnelio.scm.application.utils.SharedUser;
import kotlin.text.StringsKt;

public final class NotCurrentUserFilter extends BaseValidator {
    public NotCurrentUserFilter(String errorMessage) {
        super(errorMessage);
    }

    @Override
    public boolean validate(String value) {
        UserProfile loginData = SharedUser.getLoginData();
        return !StringsKt.equals(AppUtils.trimToEmpty(loginData != null ? loginData.userName : null), value, false);
    }
}
