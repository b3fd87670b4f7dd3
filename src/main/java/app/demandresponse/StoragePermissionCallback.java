/*
 * Validation callback that only records success. onValid sets the shared holder to true and
 * onInvalid does nothing, the same behaviour as ConsentPermissionCallback.
 */
package app.demandresponse;

import app.password.FormValidator;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class StoragePermissionCallback implements FormValidator.ValidationCallback {
    public final Ref.BooleanRef state;

    public StoragePermissionCallback(Ref.BooleanRef booleanHolder) {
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
