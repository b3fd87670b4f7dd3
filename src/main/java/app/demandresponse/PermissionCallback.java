package app.demandresponse;

import java.util.List;

import app.holders.BooleanHolder;
import app.permissions.PermissionRequester;

public final class PermissionCallback implements PermissionRequester.Callback {

    public final BooleanHolder flag;

    public PermissionCallback(BooleanHolder booleanHolder) {
        this.flag = booleanHolder;
    }

    @Override
    public final void onGranted(List<String> list) {
    }

    @Override
    public final void onDenied(List<String> list) {
        this.flag.value = true;
    }
}
