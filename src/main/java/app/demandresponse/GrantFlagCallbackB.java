package app.demandresponse;

import app.lambda.BooleanHolder;
import app.password.FormValidator;

import java.util.List;

/**
 * Sets the shared flag to true when validation passes. It never sets the flag back to false.
 */
public final class GrantFlagCallbackB implements FormValidator.ValidationCallback {
    public final BooleanHolder flag;

    public GrantFlagCallbackB(BooleanHolder booleanHolder) {
        this.flag = booleanHolder;
    }

    @Override // app.password.FormValidator.ValidationCallback
    public final void onInvalid(List<String> list) {
    }

    @Override // app.password.FormValidator.ValidationCallback
    public final void onValid(List<String> list) {
        this.flag.value = true;
    }
}
