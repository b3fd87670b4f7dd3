package app.demandresponse;

import app.password.FormValidator;
import app.state.BooleanHolder;

import java.util.List;

/**
 * Sets the shared flag only when validation passes; a failed check leaves it unchanged.
 */
public final class StoragePermissionCallback implements FormValidator.ValidationCallback {
    public final BooleanHolder state;

    public StoragePermissionCallback(BooleanHolder booleanHolder) {
        this.state = booleanHolder;
    }

    @Override
    public final void onInvalid(List<String> list) {
    }

    @Override
    public final void onValid(List<String> list) {
        // Only ever set to true here; clearing it is left to whoever owns the holder.
        state.value = true;
    }
}
