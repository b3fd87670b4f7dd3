/*
 * Marks a caller-supplied shared boolean holder when a permission request is denied; a grant
 * leaves it unchanged.
 */
package app.demandresponse;

import java.util.List;

import kotlin.jvm.internal.Ref;
import app.permissions.PermissionRequester;

public final class PermissionCallback implements PermissionRequester.Callback {

    public final Ref.BooleanRef flag;

    public PermissionCallback(Ref.BooleanRef booleanHolder) {
        this.flag = booleanHolder;
    }

    @Override
    public final void onGranted(List<String> list) {
    }

    @Override
    public final void onDenied(List<String> list) {
        // The flag is only set, never cleared, so any denial stays recorded.
        this.flag.element = true;
    }
}
