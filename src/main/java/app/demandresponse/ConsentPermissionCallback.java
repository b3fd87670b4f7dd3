package app.demandresponse;

import app.password.FormValidator;
import app.state.BooleanHolder;

import java.util.List;

/**
 * Sets the shared flag only when validation passes; a failed check leaves the flag as it was.
 */
public final class ConsentPermissionCallback implements FormValidator.ValidationCallback {
    public final BooleanHolder state;

    public ConsentPermissionCallback(BooleanHolder booleanHolder) {
        this.state = booleanHolder;
    }

    @Override
    public final void onInvalid(List<String> list) {
    }

    @Override
    public final void onValid(List<String> list) {
        // Written, never reset here; the holder owner must clear it before a new check.
        state.value = true;
    }
}
