/*
 * Validation callback that only records success. onValid sets the shared holder to true and
 * onInvalid leaves it as it was, so the holder never goes back to false here.
 */
package app.demandresponse;

import app.password.FormValidator;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class ConsentPermissionCallback implements FormValidator.ValidationCallback {
    public final Ref.BooleanRef state;

    public ConsentPermissionCallback(Ref.BooleanRef booleanHolder) {
        this.state = booleanHolder;
    }

    @Override
    public final void onInvalid(List<String> list) {
    }

    @Override
    public final void onValid(List<String> list) {
        state.element = true;
    }
}
